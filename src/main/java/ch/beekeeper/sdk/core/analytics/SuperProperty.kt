/*
 * Fixed super-property names, printed as identifier. DOMAIN and SUBDOMAIN share names with
 * PeopleProperty but are set separately.
 */
package ch.beekeeper.sdk.core.analytics

enum class SuperProperty(val identifier: String) {
    BUNDLE_ID("Bundle ID"),
    DOMAIN("Domain"),
    INSTALLED_FROM_STORE("Installed from Store"),
    LOCAL_TIME_ZONE("Local Time Zone"),
    SHORT_APP_VERSION("Short App Version"),
    SUBDOMAIN("Subdomain");

    override fun toString() = identifier
}
