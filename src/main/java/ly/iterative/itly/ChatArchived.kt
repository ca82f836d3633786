/*
 * Builds the Chat Archived event from two enums. It stores each enum's display string under the
 * "Chat Version" and "Triggered From" keys, so callers pick a constant and never pass a raw
 * string.
 */
package ly.iterative.itly

class ChatArchived(
  chatVersion: ChatVersion,
  triggeredFrom: TriggeredFrom
) : Event(
    name = "Chat Archived",
    properties = mapOf("Chat Version" to chatVersion.value,
                "Triggered From" to triggeredFrom.value),
    id = "ca87b11a-456b-49b7-b1af-06e073774783",
    version = "1.0.0",
) {
  enum class ChatVersion(val value: String) {
      LEGACY("Legacy"),
      REPLATFORMED("Replatformed"),
  }
  enum class TriggeredFrom(val value: String) {
      CHAT_INFO_WINDOW("Chat Info Window"),
      INBOX("Inbox"),
      CHAT_VIEW("Chat View"),
  }
}
