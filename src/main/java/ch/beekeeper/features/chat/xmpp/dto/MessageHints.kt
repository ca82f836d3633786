/*
 * Per-message hint flag; receipts are shown unless hideReceipts is set true.
 */
package ch.beekeeper.features.chat.xmpp.dto

data class MessageHints(val hideReceipts: Boolean = false)
