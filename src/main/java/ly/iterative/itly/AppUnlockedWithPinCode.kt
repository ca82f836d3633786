package ly.iterative.itly

/**
 * Carries no properties; only the event name and schema identify it.
 */
class AppUnlockedWithPinCode : Event(
    eventName = "App Unlocked with Pin Code",
    eventProperties = mapOf(),
    schemaId = "0d521957-10c4-4af2-a64e-69b06aec59fd",
    schemaVersion = "1.0.0",
)
