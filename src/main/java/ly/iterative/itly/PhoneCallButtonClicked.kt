/*
 * Builds a phone call button click event whose two properties are the display strings of the
 * chosen ChatVersion and Source enums.
 */
package ly.iterative.itly

class PhoneCallButtonClicked(
  chatVersion: ChatVersion,
  source: Source
) : Event(
  "Phone Call Button Clicked",
  mapOf(
    "Chat Version" to chatVersion.value,
    "Source" to source.value
  ),
  "46fcbf1e-3d32-4cf7-944e-b8c07b688c70",
  "2.0.0"
) {
  enum class ChatVersion(val value: String) {
    LEGACY("Legacy"),
    REPLATFORMED("Replatformed")
  }

  enum class Source(val value: String) {
    CONVERSATION("Conversation"),
    PROFILE("Profile")
  }
}
