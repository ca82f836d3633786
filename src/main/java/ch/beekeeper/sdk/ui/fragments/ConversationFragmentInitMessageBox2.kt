/*
 * Forwards each RawMessage it is invoked with to fragment.sendMessage.
 */
package ch.beekeeper.sdk.ui.fragments

import ch.beekeeper.sdk.ui.domains.legacy_chats.dto.RawMessage

internal class ConversationFragmentInitMessageBox2(private val fragment: ConversationFragment) : Function1<RawMessage, Unit> by { message -> fragment.sendMessage(message) }
