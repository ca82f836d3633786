/*
 * Lists the users reported as having read a message, with timestamps, and the users reported as
 * unread.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.iqs

import ch.beekeeper.features.chat.xmpp.dto.MessageDetails

class MessageDetailsIQResult(
    val readList: List<MessageDetails.UserInfoItem>,
    val unreadList: List<MessageDetails.UserInfoItem>
) : BaseIQResult(MessageDetailsIQ.ELEMENT, MessageDetailsIQ.NAMESPACE)
