/*
 * Builds the pin-code unlock event. It takes no arguments and passes an empty property map.
 */
package ly.iterative.itly

class AppUnlockedWithPinCode : Event(
    name = "App Unlocked with Pin Code",
    properties = mapOf(),
    id = "0d521957-10c4-4af2-a64e-69b06aec59fd",
    version = "1.0.0",
)
