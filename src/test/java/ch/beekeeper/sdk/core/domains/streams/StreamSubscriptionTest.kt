/*
 * Checks that StreamRepository changes a subscription locally before the server answers, rolls it
 * back when the server refuses, and keeps it when the server accepts. The tenant interceptor
 * serves stream 3 and holds the subscribe request on a latch, so the test can inspect the local
 * state while the call is still pending. It then releases the latch with status 500, checks the
 * rollback, switches to 200 and subscribes again. setUp wires the repository like
 * SimpleProfilesTest, with the interceptor appended to a copy of the app's OkHttp client.
 */
package ch.beekeeper.sdk.core.domains.streams

import ch.beekeeper.app.TryApp
import android.app.Application
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.client.v2.APIManager
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient
import ch.beekeeper.sdk.core.client.v2.BeekeeperServiceException
import ch.beekeeper.sdk.core.client.v2.interceptors.APIAuthenticationInterceptor
import ch.beekeeper.sdk.core.config.BeekeeperConfig
import ch.beekeeper.sdk.core.dagger.modules.CoreModule
import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.database.RealmTransactionHandler
import ch.beekeeper.sdk.core.network.AuthenticationErrorManager
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.FeatureFlags
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// Job 16: subscribing to a stream shows at once; when the server refuses, the stream is set back,
// when it accepts, the server's stream is kept.
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class StreamSubscriptionTest {

    /**
     * Counted down by the test once it has seen the local change; afterwards the count stays at
     * zero, so later subscribe requests pass straight through.
     */
    private val subscribeAnswered = CountDownLatch(1)
    @Volatile
    private var subscribeCode = 500

    private val tenant = Interceptor { chain ->
        val request = chain.request()
        // Routing is on the encoded path, so query parameters do not matter; any other path gets
        // 404.
        val (code, body) = when (request.url().encodedPath()) {
            "/api/2/streams/3" -> 200 to stream(subscribed = false)
            "/api/2/streams/3/subscribe" -> {
                // Blocks the OkHttp thread, for at most 5 s, until the test releases it.
                subscribeAnswered.await(5, TimeUnit.SECONDS)
                // At 500 the body is an error object; at 200 it is stream 3 with subscribed true.
                subscribeCode to if (subscribeCode == 200) stream(subscribed = true) else "{\"error\":\"Not allowed\"}"
            }
            else -> 404 to "{\"error\":\"Not found\"}"
        }
        Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .code(code)
            .message(if (code == 200) "OK" else "Error")
            .body(ResponseBody.create(MediaType.get("application/json"), body))
            .build()
    }

    /**
     * Stream 3 with read and write permission; only self.subscribed differs between the two
     * answers.
     */
    private fun stream(subscribed: Boolean) =
        "{\"id\":3,\"name\":\"General\",\"self\":{\"subscribed\":$subscribed,\"permission\":[\"read\",\"write\"]}}"

    private lateinit var repository: StreamRepository

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        val credentials = BeekeeperCredentials(BeekeeperConfig()).apply {
            domainName = "demo.bkpr.link"
            https = false
            token = "token-anna"
        }
        val appRetrofit = CoreModule.provideRetrofit(APIAuthenticationInterceptor(context, credentials))
        val retrofit = appRetrofit.newBuilder()
            .client((appRetrofit.callFactory() as OkHttpClient).newBuilder().addInterceptor(tenant).build())
            .build()
        val apiManager = APIManager(credentials, AuthenticationErrorManager(), CoreModule.provideTokenManager(retrofit))
        repository = StreamRepository(
            CoreModule.provideStreamDAO(RealmFactory(context), RealmTransactionHandler(context)),
            StreamServiceProvider(apiManager, BeekeeperClient(retrofit), FeatureFlags(UserPreferences(context))),
        )
    }

    @Test
    fun subscriptionShowsAtOnceIsSetBackWhenRefusedAndKeptWhenAccepted() {
        // Stores stream 3 as not subscribed.
        TryApp.await(repository.fetchStream(3))
        assertFalse(isSubscribed())

        // test() subscribes at once, so the request is now waiting in the interceptor.
        val refused = repository.changeStreamSubscription(3, subscribe = true).test()
        // Polls for up to 5 s until the local write shows.
        TryApp.waitUntil(5_000) { isSubscribed() }
        assertTrue("subscribed locally while the server answers", isSubscribed())
        subscribeAnswered.countDown()
        // The 500 answer surfaces as a BeekeeperServiceException once the call ends.
        TryApp.awaitDone(refused, 5_000).assertError(BeekeeperServiceException::class.java)
        // The refused change has been rolled back.
        assertFalse(isSubscribed())

        // The next subscribe request is answered with 200.
        subscribeCode = 200
        TryApp.await(repository.changeStreamSubscription(3, subscribe = true))
        assertTrue(isSubscribed())
    }

    /**
     * Reads the stored stream, so it shows the local state rather than the server's.
     */
    private fun isSubscribed() = TryApp.await(repository.getStream(3)).isSubscribed
}
