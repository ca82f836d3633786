package ly.iterative.itly

class BiometricEnabled(
  type: Type
) : Event(
    eventName = "Biometric Enabled",
    eventProperties = mapOf("Type" to type.value),
    schemaId = "64a4073a-cfff-4dc5-92f4-ed19a3d18306",
    schemaVersion = "2.0.0",
) {
  enum class Type(val value: String) {
      FACE_ID("Face ID"),
      TOUCH_ID("Touch ID"),
      UNKNOWN("Unknown"),
  }
}
