package ly.iterative.itly

/**
 * Schema version 2.0.0 goes with the single "Type" property built here.
 */
class BiometricDisabled(
  type: Type
) : Event(
    eventName = "Biometric Disabled",
    eventProperties = mapOf("Type" to type.value),
    schemaId = "67235ece-15bb-491a-ae82-962227697fba",
    schemaVersion = "2.0.0",
) {
  /**
   * Changing a value string changes the tracked data, not just the code.
   */
  enum class Type(val value: String) {
      FACE_ID("Face ID"),
      TOUCH_ID("Touch ID"),
      UNKNOWN("Unknown"),
  }
}
