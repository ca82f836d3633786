/*
 * Calls fragment.loadConversation with the retry count fixed at construction and returns its
 * Completable.
 */
package ch.beekeeper.sdk.ui.fragments

import io.reactivex.Completable

internal class ConversationFragmentSetupConversationLoading12(private val fragment: ConversationFragment, private val retryCount: Int) : Function0<Completable> by { fragment.loadConversation(retryCount) }
