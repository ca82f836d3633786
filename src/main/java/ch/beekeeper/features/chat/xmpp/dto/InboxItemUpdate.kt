/*
 * Carries the archive, mute-until and read settings for one JID.
 */
package ch.beekeeper.features.chat.xmpp.dto

import java.util.Date

data class InboxItemUpdate(val jid: JID,
                      val archive: Boolean,
                      val mute: Date?,
                      val read: Boolean)
