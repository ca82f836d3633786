/*
 * Builds the Biometric Set Up event, storing the chosen Type's display string under the "Type"
 * property key.
 */
package ly.iterative.itly

class BiometricSetUp(
  type: Type
) : Event(
    name = "Biometric Set Up",
    properties = mapOf("Type" to type.value),
    id = "57f09614-5abf-4b60-9cb7-02a91d8c97e8",
    version = "2.0.0",
) {
  enum class Type(val value: String) {
      FACE_ID("Face ID"),
      TOUCH_ID("Touch ID"),
      UNKNOWN("Unknown"),
  }
}
