/*
 * Wires the app's Retrofit stack to an in-process interceptor that answers every request, so the
 * notifications call goes through APIManager's 401 handling without any network. The interceptor
 * records each request and answers token/check with the current tokenStatus. Otherwise it returns
 * 200 only for the one accepted token and 401 for every other token. setUp copies the app's
 * OkHttpClient, adds this interceptor, and builds APIManager and the notification service on top
 * of it. The computation scheduler is routed to a TestScheduler, which the tests advance by hand
 * and tearDown resets.
 */
package ch.beekeeper.sdk.core.client.v2

import ch.beekeeper.app.TryApp
import android.app.Application
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.client.v2.interceptors.APIAuthenticationInterceptor
import ch.beekeeper.sdk.core.config.BeekeeperConfig
import ch.beekeeper.sdk.core.dagger.modules.CoreModule
import ch.beekeeper.sdk.core.domains.notifications.NotificationServiceProvider
import ch.beekeeper.sdk.core.network.AuthenticationErrorManager
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// Job 4: an authenticated REST call that gets a 401 asks `token/check`; an invalid token is reported
// once to the session (forced logout) and the call stays pending, a valid one fails the call.
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class APIManagerTest {

    /**
     * Copy-on-write, because OkHttp may run the interceptor on another thread while the test
     * thread reads the list.
     */
    private val requests = CopyOnWriteArrayList<Request>()
    /**
     * This is what token/check reports; a test changes it before making its call.
     */
    private var tokenStatus = "invalid"

    // The tenant's answers: only token-anna is signed in.
    private val tenant = Interceptor { chain ->
        val request = chain.request()
        requests += request
        // token/check is matched first, so it gets an answer whatever Authorization header it
        // carries.
        val (code, body) = when {
            request.url().encodedPath() == "/api/2/token/check" -> 200 to "{\"token_status\":\"$tokenStatus\"}"
            request.header("Authorization") == "Token token-anna" -> 200 to "[]"
            else -> 401 to "{\"error\":\"Authentication credentials were not provided or are invalid.\"}"
        }
        // The interceptor builds a complete response itself and never calls chain.proceed, so no
        // request leaves the process.
        Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .code(code)
            .message(if (code == 200) "OK" else "Unauthorized")
            .body(ResponseBody.create(MediaType.get("application/json"), body))
            .build()
    }

    private val computation = TestScheduler()
    private lateinit var credentials: BeekeeperCredentials
    private lateinit var authenticationErrorManager: AuthenticationErrorManager
    private lateinit var notificationService: NotificationServiceProvider

    @Before
    fun setUp() {
        // Work scheduled on the computation scheduler now waits for advanceTimeBy. This has to be
        // set up before any call is made.
        RxJavaPlugins.setComputationSchedulerHandler { computation }
        val context = RuntimeEnvironment.getApplication()
        // With https = false, the built URLs use plain http, which the first test checks.
        credentials = BeekeeperCredentials(BeekeeperConfig()).apply {
            domainName = "demo.bkpr.link"
            https = false
        }
        authenticationErrorManager = AuthenticationErrorManager()
        val appRetrofit = CoreModule.provideRetrofit(APIAuthenticationInterceptor(context, credentials))
        // Keeps the app's Retrofit setup but rebuilds its client with the tenant interceptor added
        // after the interceptors the client already has.
        val retrofit = appRetrofit.newBuilder()
            .client((appRetrofit.callFactory() as OkHttpClient).newBuilder().addInterceptor(tenant).build())
            .build()
        // The token manager uses the same patched Retrofit, so its token/check request also
        // reaches the tenant.
        val apiManager = APIManager(credentials, authenticationErrorManager, CoreModule.provideTokenManager(retrofit))
        notificationService = NotificationServiceProvider(apiManager, BeekeeperClient(retrofit))
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
    }

    @Test
    fun signedInCallGoesToTheTenantWithTheToken() {
        credentials.token = "token-anna"

        // The tenant answers the accepted token with an empty JSON array, so the result is an
        // empty list.
        val notifications = TryApp.await(notificationService.fetchNotifications(null, 30))

        assertEquals(emptyList<Any>(), notifications)
        // single() also proves that no token/check request was made for the accepted token.
        assertEquals("demo.bkpr.link", requests.single().url().host())
        assertEquals("http", requests.single().url().scheme())
    }

    @Test
    fun unauthorizedCallWithInvalidTokenReportsTheSessionErrorAndStaysPending() {
        credentials.token = "token-expired"
        // The test subscribes before making the call, so the emitted error cannot be missed.
        val authenticationErrors = authenticationErrorManager.authenticationErrors.test()

        val call = notificationService.fetchNotifications(null, 30).test()
        // Gives the request and the token/check round trip time to run; the call itself is
        // expected never to finish.
        TryApp.awaitDone(call, 2_000)
        // Moves the test scheduler five seconds ahead, so any delayed step on the computation
        // scheduler has fired before the assertions.
        computation.advanceTimeBy(5, TimeUnit.SECONDS)

        // The call has no value, no error and no completion: it stays pending after the invalid
        // token is reported.
        call.assertNotComplete().assertNoErrors().assertNoValues()
        // One token/check follows the rejected call, and the call is not retried.
        assertEquals(listOf("/api/2/notifications", "/api/2/token/check"), requests.map { it.url().encodedPath() })
        authenticationErrors.assertValue(AuthenticationErrorManager.AuthenticationError("GET", "/api/2/notifications"))
    }

    @Test
    fun unauthorizedCallWithValidTokenFailsWithoutSessionError() {
        // With a valid status, the 401 is not treated as a lost session.
        tokenStatus = "valid"
        credentials.token = "token-stale"
        val authenticationErrors = authenticationErrorManager.authenticationErrors.test()

        val call = notificationService.fetchNotifications(null, 30).test()
        TryApp.awaitDone(call, 5_000)
        computation.advanceTimeBy(5, TimeUnit.SECONDS)

        // The call fails with IOException, and the session sees no error.
        call.assertError(IOException::class.java)
        authenticationErrors.assertNoValues()
    }
}
