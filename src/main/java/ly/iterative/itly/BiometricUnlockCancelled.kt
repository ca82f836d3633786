package ly.iterative.itly

/**
 * Only the "Type" key is sent, holding the chosen constant's display string.
 */
class BiometricUnlockCancelled(
  type: Type
) : Event(
    eventName = "Biometric Unlock Cancelled",
    eventProperties = mapOf("Type" to type.value),
    schemaId = "b34fdf43-f099-481d-9f43-d680df399ca6",
    schemaVersion = "2.0.0",
) {
  enum class Type(val value: String) {
      FACE_ID("Face ID"),
      TOUCH_ID("Touch ID"),
      UNKNOWN("Unknown"),
  }
}
