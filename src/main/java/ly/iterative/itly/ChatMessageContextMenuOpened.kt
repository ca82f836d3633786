/*
 * Builds the event for a message context menu being opened, handing Event a fixed name, id and
 * version and a properties map. Enum arguments are stored as their display strings and the string
 * array as given. Conversation ID is spread in only when conversationId is not null, so a null
 * leaves the key out rather than storing null.
 */
package ly.iterative.itly

/**
 * Message context menu opened.
 */
class ChatMessageContextMenuOpened(
    admin: Boolean,
    bodyLength: Int,
    chatsFormattingAdded: ChatsFormattingAdded,
    chatsFormattingType: Array<String>,
    chatVersion: ChatVersion,
    containsFile: Boolean,
    containsImage: Boolean,
    containsVoiceRecording: Boolean,
    conversationType: String,
    isMessageSender: Boolean,
    isReply: Boolean,
    linkCount: Int,
    mentionCount: Int,
    muted: Boolean,
    openMethod: OpenMethod,
    conversationId: Int? = null,
) : Event(
    name = "Chat Message Context Menu Opened",
    properties = mapOf(
        "Admin" to admin,
        "Body Length" to bodyLength,
        "Chats Formatting Added" to chatsFormattingAdded.value,
        "Chats Formatting Type" to chatsFormattingType,
        "Chat Version" to chatVersion.value,
        "Contains File" to containsFile,
        "Contains Image" to containsImage,
        "Contains Voice Recording" to containsVoiceRecording,
        *if (conversationId != null) arrayOf("Conversation ID" to conversationId) else emptyArray(),
        "Conversation Type" to conversationType,
        "Is Message Sender" to isMessageSender,
        "Is Reply" to isReply,
        "Link Count" to linkCount,
        "Mention Count" to mentionCount,
        "Muted" to muted,
        "Open Method" to openMethod.value
    ),
    id = "2c8451c4-c564-4455-b03d-9027fce41fbc",
    version = "5.0.0"
) {
    /**
     * This enum is nested in this class, so callers must pass this class's ChatVersion and not the
     * like-named enum of another event class. Only its value string is recorded.
     */
    enum class ChatVersion(val value: String) {
        LEGACY("Legacy"),
        REPLATFORMED("Replatformed")
    }

    /**
     * The string is what lands under Open Method, for example "Long Press" for LONG_PRESS.
     */
    enum class OpenMethod(val value: String) {
        LONG_PRESS("Long Press"),
        ELLIPSIS("Ellipsis")
    }

    enum class ChatsFormattingAdded(val value: String) {
        RICH("Rich"),
        PLAIN("Plain")
    }
}
