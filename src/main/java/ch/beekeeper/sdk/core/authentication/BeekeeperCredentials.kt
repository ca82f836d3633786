/*
 * Keeps one mutable set of session credentials per core scope: the token, its public id, the PIN
 * hash and salt, the failed PIN count, and the tenant host and scheme. reset clears these and
 * fills the domain and https again from the configured custom tenant URL.
 */
package ch.beekeeper.sdk.core.authentication

import ch.beekeeper.sdk.core.config.BeekeeperConfig
import ch.beekeeper.sdk.core.dagger.scopes.CoreScope
import ch.beekeeper.sdk.core.utils.extensions.isHttps

import javax.inject.Inject

@CoreScope
class BeekeeperCredentials @Inject constructor(
    val beekeeperConfig: BeekeeperConfig,
) {
    var token = ""
    var tokenPublicId = ""
    var pinCodeHash: String? = null
    var pinCodeHashSalt: String? = null
    var pinCodeInvalidTries = 0

    var tenantFQDN: String? = null
    var https: Boolean = true
    var domainName = ""

    fun hasToken(): Boolean = token.isNotEmpty()

    fun hasTokenPublicId(): Boolean = tokenPublicId.isNotEmpty()

    fun hasDomainName(): Boolean = domainName.isNotEmpty()

    /**
     * With no custom tenant URL, https goes back to true and domainName to empty, so hasDomainName
     * then returns false.
     */
    fun reset() {
        https = beekeeperConfig.customAppTenantUrl?.isHttps() ?: true
        domainName = beekeeperConfig.customAppTenantUrl?.host ?: ""
        token = ""
        tokenPublicId = ""
        pinCodeHash = null
        pinCodeHashSalt = null
        pinCodeInvalidTries = 0
    }
}
