package ly.iterative.itly

/**
 * Tracked after a user opens a chat.
 */
class ChatOpened(
    /**
     * If the participant is an admin
     */
    admin: Boolean,
    /**
     * If the conversation is archived
     */
    archived: Boolean,
    /**
     * The version of the chat service being used.
     */
    chatVersion: ChatVersion,
    /**
     * The type of chat conversation
     */
    conversationType: String,
    /**
     * If the conversation is muted
     */
    muted: Boolean,
    /**
     * If the conversation is unread
     */
    unread: Boolean
) : Event(
    "Chat Opened",
    mapOf(
        "Admin" to admin,
        "Archived" to archived,
        "Chat Version" to chatVersion.value,
        "Conversation Type" to conversationType,
        "Muted" to muted,
        "Unread" to unread
    ),
    "dd0188ff-80fa-40e5-b573-212ac1107497",
    "3.0.0"
) {
    /**
     * All possible values that can be assigned to the "Chat Version" property.
     */
    enum class ChatVersion(val value: String) {
        /**
         * This enum is separate from the one in ChatMessageTranslationHidden; changing one set of
         * strings does not change the other.
         */
        LEGACY("Legacy"),
        REPLATFORMED("Replatformed"),
    }
}
