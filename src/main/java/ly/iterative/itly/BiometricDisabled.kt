/*
 * Builds the Biometric Disabled event, storing the chosen Type's display string under the "Type"
 * property key.
 */
package ly.iterative.itly

class BiometricDisabled(
  type: Type
) : Event(
    name = "Biometric Disabled",
    properties = mapOf("Type" to type.value),
    id = "67235ece-15bb-491a-ae82-962227697fba",
    version = "2.0.0",
) {
  enum class Type(val value: String) {
      FACE_ID("Face ID"),
      TOUCH_ID("Touch ID"),
      UNKNOWN("Unknown"),
  }
}
