/*
 * Plain holder for a suggestion's key and value, plus optional url, extension and avatar.
 */
package ch.beekeeper.sdk.core.domains.shared.dto

class Suggestion {
    val key: String = ""
    val value: String = ""
    val url: String? = null
    val extension: String? = null
    val avatar: String? = null
}
