/*
 * Builds the event for the convert-to-task action on a message, handing Event a fixed name, id and
 * version and a properties map. The Conversation ID pair is spread from a one-element array when
 * conversationId is set and from an empty array otherwise, so that key is absent rather than null.
 * Enums are stored by their value strings.
 */
package ly.iterative.itly

/**
 * Converting the message to a task was clicked.
 */
class ChatMessageToTaskClicked(
    admin: Boolean,
    bodyLength: Int,
    chatsFormattingAdded: ChatsFormattingAdded,
    chatsFormattingType: Array<String>,
    chatVersion: ChatVersion,
    containsFile: Boolean,
    containsImage: Boolean,
    containsVoiceRecording: Boolean,
    conversationType: String,
    isReply: Boolean,
    linkCount: Int,
    mentionCount: Int,
    muted: Boolean,
    conversationId: Int? = null,
) : Event(
    name = "Chat Message to Task Clicked",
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
        "Is Reply" to isReply,
        "Link Count" to linkCount,
        "Mention Count" to mentionCount,
        "Muted" to muted
    ),
    id = "6a73801f-807e-4c35-a6c2-c65381ae57eb",
    version = "5.0.0"
) {
    /**
     * A new constant needs a display string, since the map stores value and not the constant's
     * name.
     */
    enum class ChatsFormattingAdded(val value: String) {
        RICH("Rich"),
        PLAIN("Plain")
    }

    /**
     * LEGACY is recorded as "Legacy".
     */
    enum class ChatVersion(val value: String) {
        LEGACY("Legacy"),
        REPLATFORMED("Replatformed")
    }
}
