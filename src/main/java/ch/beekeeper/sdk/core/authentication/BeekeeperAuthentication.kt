/*
 * Builds an Authentication from a URI's path segments, and reads the account type string from app
 * resources.
 */
package ch.beekeeper.sdk.core.authentication

import android.content.Context
import android.net.Uri

import ch.beekeeper.sdk.core.R

object BeekeeperAuthentication {

    /**
     * Segments are used by position: for the path /acme/tok, the domain is acme, the token is tok
     * and publicId is null, and a missing segment becomes an empty string.
     */
    fun extractAuthentication(url: Uri): Authentication {
        return Authentication(
            domainName = url.pathSegments.getOrNull(0) ?: "",
            authenticationToken = url.pathSegments.getOrNull(1) ?: "",
            publicId = url.pathSegments.getOrNull(2)
        )
    }

    fun getAccountType(context: Context): String {
        return context.getString(R.string.beekeeper_account_type)
    }
}
