/*
 * Builds a logout event carrying the Boolean "Forced" flag as its only property.
 */
package ly.iterative.itly

class UserLoggedOut(
    forced: Boolean,
) : Event(
    "User Logged Out",
    mapOf(
        "Forced" to forced,
    ),
    "472d94ad-1c79-4d44-92ea-7681b315c736",
    "2.0.0",
)
