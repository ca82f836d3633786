/*
 * Builds the Chat Created event from two enums. It stores each enum's display string under the
 * "Chat Version" and "Conversation Type" keys, so only the listed constants can reach the
 * properties.
 */
package ly.iterative.itly

class ChatCreated(
  chatVersion: ChatVersion,
  conversationType: ConversationType
) : Event(
    name = "Chat Created",
    properties = mapOf("Chat Version" to chatVersion.value,
                "Conversation Type" to conversationType.value),
    id = "094b7ea1-7868-48c3-a9da-01e3f4bdf6d8",
    version = "2.0.0",
) {
  enum class ChatVersion(val value: String) {
      LEGACY("Legacy"),
      REPLATFORMED("Replatformed"),
  }
  enum class ConversationType(val value: String) {
      ONE_ON_ONE("One-on-One"),
      GROUP("Group"),
  }
}
