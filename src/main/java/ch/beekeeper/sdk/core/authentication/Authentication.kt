/*
 * Holds a domain, a token and an optional public id; isValid needs only the domain and the token
 * to be non-empty.
 */
package ch.beekeeper.sdk.core.authentication

data class Authentication(
    val domainName: String,
    val authenticationToken: String,
    val publicId: String? = null,
) {
    fun isValid() = domainName.isNotEmpty() && authenticationToken.isNotEmpty()
}
