package ly.iterative.itly

/**
 * Sends the enum's string value, not its Kotlin name, under "User".
 */
class ProfileQrLoginButtonClicked(
    user: User,
) : Event(
    "Profile QR Login Button Clicked",
    mapOf(
        "User" to user.value,
    ),
    "a868b5fe-f78e-4bee-9eb0-6adcacf22201",
    "1.0.0",
) {
    /**
     * The string values are what gets recorded; renaming constants leaves them unchanged.
     */
    enum class User(val value: String) {
        SELF("self"),
        OTHER("other"),
    }
}
