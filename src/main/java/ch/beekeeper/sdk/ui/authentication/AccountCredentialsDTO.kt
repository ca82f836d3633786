/*
 * Holds a domain and a token bundle, and counts as valid only when the domain, token and public id
 * are all non-empty.
 */
package ch.beekeeper.sdk.ui.authentication

import ch.beekeeper.sdk.core.client.v2.dto.TokenBundle

internal data class AccountCredentialsDTO(
    val domainName: String,
    val tokenBundle: TokenBundle,
) {
    fun isValid(): Boolean {
        return domainName.isNotEmpty() && tokenBundle.token.isNotEmpty() && tokenBundle.publicId.isNotEmpty()
    }
}
