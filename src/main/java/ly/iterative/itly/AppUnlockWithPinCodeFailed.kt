/*
 * Builds the pin-code unlock failure event, passing the attempt value as a Double under "Attempt".
 */
package ly.iterative.itly

class AppUnlockWithPinCodeFailed(
  attempt: Double
) : Event(
    name = "App Unlock with Pin Code Failed",
    properties = mapOf("Attempt" to attempt),
    id = "95592c86-5650-44e4-85b9-1fc5d187c9b4",
    version = "1.0.0",
)
