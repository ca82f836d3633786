package ly.iterative.itly

/**
 * The attempt count is passed through unchanged as a Double.
 */
class AppUnlockWithPinCodeFailed(
  attempt: Double
) : Event(
    eventName = "App Unlock with Pin Code Failed",
    eventProperties = mapOf("Attempt" to attempt),
    schemaId = "95592c86-5650-44e4-85b9-1fc5d187c9b4",
    schemaVersion = "1.0.0",
)
