/*
 * Two nullable strings settable only inside the class, so Gson fills them reflectively.
 */
package ch.beekeeper.sdk.core.client.v2.dto

class NameValuePair {
    var name: String? = null
        private set
    var value: String? = null
        private set
}
