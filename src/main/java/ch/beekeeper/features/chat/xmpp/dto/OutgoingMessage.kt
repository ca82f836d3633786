package ch.beekeeper.features.chat.xmpp.dto

/**
 * A message as it is sent over XMPP. A message with a body or an attachment is stored on the
 * server; one without a body needs a store hint for that, as servers archive only messages
 * with a body by default.
 */
class OutgoingMessage(
    val queryId: String?,
    val body: String?,
    val reply: Reply?,
    val attachment: Attachment?,
    outgoingChatStateAddons: List<ChatStateAddon>?,
    outgoingMessageAddons: List<MessageAddon>?
) {
    val chatStateAddons: List<ChatStateAddon>? = outgoingChatStateAddons

    val messageAddons: List<MessageAddon>? = outgoingMessageAddons

    val shouldBeStored: Boolean
        get() = !body.isNullOrEmpty() || attachment != null

    val needsStoreHint: Boolean
        get() = shouldBeStored && body.isNullOrEmpty()
}
