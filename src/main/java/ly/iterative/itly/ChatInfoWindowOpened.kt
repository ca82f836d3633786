/*
 * Builds the Chat Info Window Opened event. The admin flag goes into the properties as a raw
 * Boolean, while the chat version and the opening point are stored as their enums' display
 * strings.
 */
package ly.iterative.itly

class ChatInfoWindowOpened(
  admin: Boolean,
  chatVersion: ChatVersion,
  openedFrom: OpenedFrom
) : Event(
    name = "Chat Info Window Opened",
    properties = mapOf("Admin" to admin,
                "Chat Version" to chatVersion.value,
                "Opened From" to openedFrom.value),
    id = "990d5fbe-bc4d-4c64-9827-0f9b857a3166",
    version = "1.0.0",
) {
  enum class ChatVersion(val value: String) {
      LEGACY("Legacy"),
      REPLATFORMED("Replatformed"),
  }
  enum class OpenedFrom(val value: String) {
      DROPDOWN_INFO_ICON("Dropdown / Info Icon"),
      CHAT_NAME("Chat Name"),
  }
}
