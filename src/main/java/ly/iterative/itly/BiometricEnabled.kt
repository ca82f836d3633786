/*
 * Builds the Biometric Enabled event, storing the chosen Type's display string under the "Type"
 * property key.
 */
package ly.iterative.itly

class BiometricEnabled(
  type: Type
) : Event(
    name = "Biometric Enabled",
    properties = mapOf("Type" to type.value),
    id = "64a4073a-cfff-4dc5-92f4-ed19a3d18306",
    version = "2.0.0",
) {
  enum class Type(val value: String) {
      FACE_ID("Face ID"),
      TOUCH_ID("Touch ID"),
      UNKNOWN("Unknown"),
  }
}
