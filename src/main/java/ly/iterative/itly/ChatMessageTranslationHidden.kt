package ly.iterative.itly

/**
 * A chat message translation was hidden.
 */
class ChatMessageTranslationHidden(
    /**
     * If the participant is an admin
     */
    admin: Boolean,
    bodyLength: Int,
    /**
     * The type of formatted chat added (if any)
     */
    chatsFormattingAdded: ChatsFormattingAdded,
    /**
     * The types of chat formatting used (if any)
     */
    chatsFormattingType: Array<String>,
    /**
     * Which version of chat the message was sent over
     */
    chatVersion: ChatVersion,
    /**
     * If the chat message contains a file
     */
    containsFile: Boolean,
    /**
     * If the chat message contains an image
     */
    containsImage: Boolean,
    /**
     * If the chat messages contains a voice recording
     */
    containsVoiceRecording: Boolean,
    /**
     * The type of conversation the translation was in
     */
    conversationType: String,
    /**
     * If the author of the message is the sender
     */
    isMessageSender: Boolean,
    /**
     * If the message is a reply to another message
     */
    isReply: Boolean,
    linkCount: Int,
    mentionCount: Int,
    /**
     * If the conversation is muted
     */
    muted: Boolean,
    /**
     * The target language of the translation
     */
    targetLanguage: String,
    /**
     * The ID of the conversation, only sent when known
     */
    conversationId: Int? = null
) : Event(
    "Chat Message Translation Hidden",
    mapOf(
        "Admin" to admin,
        "Body Length" to bodyLength,
        "Chats Formatting Added" to chatsFormattingAdded.value,
        "Chats Formatting Type" to chatsFormattingType,
        "Chat Version" to chatVersion.value,
        "Contains File" to containsFile,
        "Contains Image" to containsImage,
        "Contains Voice Recording" to containsVoiceRecording,
        *listOfNotNull(conversationId?.let{"Conversation ID" to conversationId}).toTypedArray(),
        "Conversation Type" to conversationType,
        "Is Message Sender" to isMessageSender,
        "Is Reply" to isReply,
        "Link Count" to linkCount,
        "Mention Count" to mentionCount,
        "Muted" to muted,
        "Target Language" to targetLanguage
    ),
    "b7040d07-0926-4218-80e1-25c38e254254",
    "5.0.0"
) {
    /**
     * All possible values that can be assigned to the "Chats Formatting Added" property.
     */
    enum class ChatsFormattingAdded(val value: String) {
        /**
         * The string value, not the constant name, is what goes into the "Chats Formatting Added"
         * property; these are capitalised, unlike the lowercase values in CommentCreated.
         */
        RICH("Rich"),
        PLAIN("Plain"),
    }

    /**
     * All possible values that can be assigned to the "Chat Version" property.
     */
    enum class ChatVersion(val value: String) {
        /**
         * Only the value string is sent as "Chat Version", so renaming a constant changes nothing
         * on the wire but editing its string does.
         */
        LEGACY("Legacy"),
        REPLATFORMED("Replatformed"),
    }
}
