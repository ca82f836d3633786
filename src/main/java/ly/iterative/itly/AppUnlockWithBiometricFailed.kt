/*
 * Builds the App Unlock with Biometric Failed event, storing the chosen Type's display string
 * under the "Type" property key.
 */
package ly.iterative.itly

class AppUnlockWithBiometricFailed(
  type: Type
) : Event(
    name = "App Unlock with Biometric Failed",
    properties = mapOf("Type" to type.value),
    id = "64d213da-1b13-40c7-acd0-3ef7ba6baf98",
    version = "2.0.0",
) {
  enum class Type(val value: String) {
      FACE_ID("Face ID"),
      TOUCH_ID("Touch ID"),
      UNKNOWN("Unknown"),
  }
}
