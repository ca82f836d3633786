package ly.iterative.itly

/**
 * Admin is sent as a raw Boolean, while the two enums send display strings.
 */
class ChatInfoWindowOpened(
  admin: Boolean,
  chatVersion: ChatVersion,
  openedFrom: OpenedFrom
) : Event(
    eventName = "Chat Info Window Opened",
    eventProperties = mapOf("Admin" to admin,
                "Chat Version" to chatVersion.value,
                "Opened From" to openedFrom.value),
    schemaId = "990d5fbe-bc4d-4c64-9827-0f9b857a3166",
    schemaVersion = "1.0.0",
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
