/*
 * Builds a pin-reset event with a fixed name and no properties.
 */
package ly.iterative.itly

class PinCodeResetInitiated : Event(
  "Pin Code Reset Initiated",
  emptyMap(),
  "441a1fee-802d-48d9-b5e1-dd4d574b491f",
  "1.0.0"
)
