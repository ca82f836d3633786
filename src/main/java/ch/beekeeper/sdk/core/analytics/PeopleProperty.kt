/*
 * Fixed people-property names. toString returns identifier, so the enum's string form is the exact
 * name that is buffered and sent by the tracker.
 */
package ch.beekeeper.sdk.core.analytics

enum class PeopleProperty(val identifier: String) {
    APP_TYPE("App Type"),
    BIOMETRICS_ENABLED("Biometrics Enabled"),
    DOMAIN("Domain"),
    FIRST_LOGIN("First Login"),
    FREE_TRIAL("Free Trial"),
    LANGUAGE("Language"),
    LAST_LOGIN("Last Login"),
    PIN_CODE_ENABLED("Pin Code Enabled"),
    ROLE("Role"),
    SUBDOMAIN("Subdomain"),
    USER_ID("User ID");

    override fun toString() = identifier
}
