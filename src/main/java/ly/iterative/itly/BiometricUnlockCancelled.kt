/*
 * Builds the Biometric Unlock Cancelled event, storing the chosen Type's display string under the
 * "Type" property key.
 */
package ly.iterative.itly

class BiometricUnlockCancelled(
  type: Type
) : Event(
    name = "Biometric Unlock Cancelled",
    properties = mapOf("Type" to type.value),
    id = "b34fdf43-f099-481d-9f43-d680df399ca6",
    version = "2.0.0",
) {
  enum class Type(val value: String) {
      FACE_ID("Face ID"),
      TOUCH_ID("Touch ID"),
      UNKNOWN("Unknown"),
  }
}
