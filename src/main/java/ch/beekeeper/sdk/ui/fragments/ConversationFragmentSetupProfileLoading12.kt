/*
 * Calls fragment.loadProfile and returns the Completable it produces.
 */
package ch.beekeeper.sdk.ui.fragments

import io.reactivex.Completable

internal class ConversationFragmentSetupProfileLoading12(private val fragment: ConversationFragment) : Function0<Completable> by { fragment.loadProfile() }
