/*
 * Collects authentication failures, each identified by HTTP method and request path, and
 * republishes them as one stream that passes through the project's debounce extension with a
 * five-second window. Reporters call notifyAboutAuthenticationError, and subscribers read
 * authenticationErrors.
 */
package ch.beekeeper.sdk.core.network

import ch.beekeeper.sdk.core.dagger.scopes.CoreScope
import ch.beekeeper.sdk.core.utils.extensions.debounce
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds

@CoreScope
class AuthenticationErrorManager @Inject constructor() {

    /**
     * A PublishSubject keeps no history, so errors reported before anyone subscribes are never
     * replayed.
     */
    private val authenticationErrorsSubject = PublishSubject.create<AuthenticationError>()

    val authenticationErrors: Observable<AuthenticationError> by lazy {
        authenticationErrorsSubject.debounce(DEBOUNCE_TIME)
    }

    fun notifyAboutAuthenticationError(method: String, path: String) {
        authenticationErrorsSubject.onNext(AuthenticationError(method, path))
    }

    data class AuthenticationError(val method: String, val path: String)

    companion object {
        private val DEBOUNCE_TIME = 5.seconds
    }
}
