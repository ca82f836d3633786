/*
 * Identifier of the form local@domain; construction fails for any text the regex rejects.
 */
package ch.beekeeper.features.chat.xmpp.dto

import kotlin.text.Regex

data class JID(val jidString: String) {
    companion object {
        /**
         * Requires exactly one @ with no slash on either side; the local part also excludes < > '
         * and ".
         */
        val JID_REGEX = Regex("^[^@/<>'\\\"]+@[^@/]+$")
    }

    init {
        require(JID_REGEX.matches(jidString)) { "Invalid JID: $jidString" }
    }

    /**
     * For example, ("user", "host") becomes "user@host", which init still validates.
     */
    constructor(xmppUsername: String, xmppDomain: String): this("$xmppUsername@$xmppDomain")

    override fun toString() = jidString
}
