/*
 * Ignores the conversation and returns true only while the fragment has no initial message id.
 */
package ch.beekeeper.sdk.ui.fragments

import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Conversation

internal class ConversationFragmentSetupConversationLoading11(private val fragment: ConversationFragment) : Function1<Conversation, Boolean> by { _ -> fragment.initialMessageId == null }
