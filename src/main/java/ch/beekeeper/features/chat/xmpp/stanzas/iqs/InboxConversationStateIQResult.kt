/*
 * Holds a conversation's archived, read and muted-until state; a null mutedUntil means not muted.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.iqs

import java.util.Date

class InboxConversationStateIQResult(
    val archived: Boolean,
    val mutedUntil: Date?,
    val read: Boolean
) : BaseIQResult(InboxConversationStateIQ.ELEMENT, InboxConversationStateIQ.NAMESPACE)
