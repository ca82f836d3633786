/*
 * Builds a pin-creation event with a fixed name and no properties.
 */
package ly.iterative.itly

class PinCodeCreated : Event(
  "Pin Code Created",
  emptyMap(),
  "9042de79-1e06-4d2a-94dc-3c0deb929f2f",
  "1.0.0"
)
