/*
 * Builds the App Unlocked with Biometric event, storing the chosen Type's display string under the
 * "Type" property key.
 */
package ly.iterative.itly

class AppUnlockedWithBiometric(
  type: Type
) : Event(
    name = "App Unlocked with Biometric",
    properties = mapOf("Type" to type.value),
    id = "e53465a6-1bed-4d73-9bea-b94e6e1f1d4c",
    version = "2.0.0",
) {
  enum class Type(val value: String) {
      FACE_ID("Face ID"),
      TOUCH_ID("Touch ID"),
      UNKNOWN("Unknown"),
  }
}
