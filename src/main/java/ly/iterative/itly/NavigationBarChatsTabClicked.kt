/*
 * Builds a chats-tab click event whose only property, Chat Version, is the chosen enum's display
 * string.
 */
package ly.iterative.itly

class NavigationBarChatsTabClicked(chatVersion: ChatVersion) : Event(
  "Navigation Bar Chats Tab Clicked",
  mapOf("Chat Version" to chatVersion.value),
  "dba13a52-420d-4c1e-b26d-e1adf62d9938",
  "2.0.0"
) {
  enum class ChatVersion(val value: String) {
    LEGACY("Legacy"),
    REPLATFORMED("Replatformed")
  }
}
