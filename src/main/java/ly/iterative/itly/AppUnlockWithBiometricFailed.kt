package ly.iterative.itly

/**
 * Sends the enum's display string, not its constant name, under the key "Type".
 */
class AppUnlockWithBiometricFailed(
  type: Type
) : Event(
    eventName = "App Unlock with Biometric Failed",
    eventProperties = mapOf("Type" to type.value),
    schemaId = "64d213da-1b13-40c7-acd0-3ef7ba6baf98",
    schemaVersion = "2.0.0",
) {
  enum class Type(val value: String) {
      FACE_ID("Face ID"),
      TOUCH_ID("Touch ID"),
      UNKNOWN("Unknown"),
  }
}
