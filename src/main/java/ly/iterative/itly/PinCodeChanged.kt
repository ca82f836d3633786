/*
 * Builds a pin-change event with a fixed name and no properties.
 */
package ly.iterative.itly

class PinCodeChanged : Event(
  "Pin Code Changed",
  emptyMap(),
  "69c47a9c-d66b-4ecf-9124-c5245d9ef065",
  "1.0.0"
)
