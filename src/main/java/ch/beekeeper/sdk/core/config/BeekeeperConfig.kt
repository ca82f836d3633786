/*
 * Holds one CoreScope-wide mutable settings object; the app counts as self-service whenever
 * customAppTenantUrl is null.
 */
package ch.beekeeper.sdk.core.config

import android.net.Uri

import ch.beekeeper.sdk.core.dagger.scopes.CoreScope

import javax.inject.Inject

@CoreScope
class BeekeeperConfig @Inject constructor() {
    var isDebug: Boolean = false

    var customAppTenantUrl: Uri? = null

    val isSelfServiceApp: Boolean
        get() = customAppTenantUrl == null
}
