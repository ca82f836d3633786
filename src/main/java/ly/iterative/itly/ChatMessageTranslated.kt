/*
 * Builds the event for a message being translated, passing Event a fixed name, id and version and
 * a properties map. Beyond the shared message fields it records Is Message Sender and Target
 * Language, the latter as the caller's string unchanged. Enums are stored as their value strings.
 * Conversation ID is present only when conversationId is not null, so leaving it at its default
 * drops the key.
 */
package ly.iterative.itly

/**
 * A message was translated into a target language.
 */
class ChatMessageTranslated(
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
    targetLanguage: String,
    conversationId: Int? = null,
) : Event(
    name = "Chat Message Translated",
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
        "Target Language" to targetLanguage
    ),
    id = "5d465fdd-ce53-4771-8b85-0288e8674973",
    version = "5.0.0"
) {
    /**
     * Only value is recorded, for example "Rich" for RICH.
     */
    enum class ChatsFormattingAdded(val value: String) {
        RICH("Rich"),
        PLAIN("Plain")
    }

    /**
     * This enum is nested per class, so ChatMessageTranslated.ChatVersion must be used here.
     */
    enum class ChatVersion(val value: String) {
        LEGACY("Legacy"),
        REPLATFORMED("Replatformed")
    }
}
