/*
 * Builds a failed pin-repeat event with a fixed name and no properties.
 */
package ly.iterative.itly

class PinCodeRepeatFailed : Event(
  "Pin Code Repeat Failed",
  emptyMap(),
  "8a4073d1-a1d7-4af3-b928-1037859d2255",
  "1.0.0"
)
