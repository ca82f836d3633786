/*
 * Read and unread user lists, both empty by default; each entry has a nullable timestamp and Jid.
 */
package ch.beekeeper.features.chat.xmpp.dto

import java.util.Date
import org.jxmpp.jid.Jid

data class MessageDetails(
    val readList: List<UserInfoItem> = emptyList(),
    val unreadList: List<UserInfoItem> = emptyList()
) {

    data class UserInfoItem(
        val timestamp: Date?,
        val userJid: Jid?
    )
}
