/*
 * Builds the Biometric Not Set Up event, storing the chosen Type's display string under the "Type"
 * property key.
 */
package ly.iterative.itly

class BiometricNotSetUp(
  type: Type
) : Event(
    name = "Biometric Not Set Up",
    properties = mapOf("Type" to type.value),
    id = "8134ace5-2866-47ac-9e05-908c58c44132",
    version = "2.0.0",
) {
  enum class Type(val value: String) {
      FACE_ID("Face ID"),
      TOUCH_ID("Touch ID"),
      UNKNOWN("Unknown"),
  }
}
