/*
 * Stands in for the app's wrapper around the Zendesk Support SDK, which is not served: it keeps
 * the identity of the registered user, which ZendeskBuilder uses to contact support.
 */
package ch.beekeeper.sdk.ui.utils.zendesk

import android.app.Application
import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel
import io.reactivex.Completable

object ZendeskUtils {

    var isInitialized: Boolean = false
        private set

    /**
     * Name and email of the user registered for support, with the tenant domain.
     */
    var identity: Triple<String, String?, String>? = null
        private set

    fun initZendesk(application: Application) {
        isInitialized = true
    }

    fun registerUser(user: UserRealmModel, domainName: String): Completable = Completable.fromAction {
        identity = Triple(user.displayName, user.email, domainName)
    }
}
