package ch.beekeeper.sdk.core.domains.notifications

import android.app.Application
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.client.v2.APIManager
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient
import ch.beekeeper.sdk.core.client.v2.interceptors.APIAuthenticationInterceptor
import ch.beekeeper.sdk.core.config.BeekeeperConfig
import ch.beekeeper.sdk.core.dagger.modules.CoreModule
import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.database.RealmTransactionHandler
import ch.beekeeper.sdk.core.network.AuthenticationErrorManager
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// Job 17: the notifications feed is paged backwards by the oldest stored date; the first page
// replaces what is stored, later pages are appended, a short page ends the paging.
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class NotificationPagingTest {

    // id to created date (UTC, the API's format), newest first as the server sends them
    private var serverNotifications = listOf(
        5 to "2026-12-01T10:05:00",
        4 to "2026-12-01T10:04:00",
        3 to "2026-12-01T10:03:00",
        2 to "2026-12-01T10:02:00",
        1 to "2026-12-01T10:01:00",
    )
    private val requests = CopyOnWriteArrayList<Request>()

    private val tenant = Interceptor { chain ->
        val request = chain.request()
        requests += request
        val limit = request.url().queryParameter("limit")!!.toInt()
        val before = request.url().queryParameter("before")
        val page = serverNotifications
            .filter { (_, created) -> before == null || created < before }
            .take(limit)
            .joinToString(",", "[", "]") { (id, created) ->
                "{\"id\":$id,\"created\":\"$created\",\"text\":\"n$id\",\"opened\":false,\"type\":\"uri\",\"uri\":\"beekeeper://streams/1/posts/$id\"}"
            }
        Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .code(200)
            .message("OK")
            .body(ResponseBody.create(MediaType.get("application/json"), page))
            .build()
    }

    private lateinit var realmFactory: RealmFactory
    private lateinit var repository: NotificationRepository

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
        realmFactory = RealmFactory(context)
        repository = NotificationRepository(
            CoreModule.provideNotificationDAO(realmFactory, RealmTransactionHandler(context)),
            NotificationServiceProvider(apiManager, BeekeeperClient(retrofit)),
        )
    }

    @Test
    fun pagesBackwardsUntilAShortPageThenAFreshFirstPageReplacesTheFeed() {
        val paginator = NotificationPaginator(repository, 2)

        paginator.fetchMore()!!.blockingAwait()
        paginator.fetchMore()!!.blockingAwait()
        paginator.fetchMore()!!.blockingAwait()

        assertNull("a short page ends the paging", paginator.fetchMore())
        assertEquals(listOf(null, "2026-12-01T10:04:00", "2026-12-01T10:02:00"), requests.map { it.url().queryParameter("before") })
        assertEquals("application/vnd.io.beekeeper.notifications.v2+json", requests.first().header("Accept"))
        assertEquals(listOf(5, 4, 3, 2, 1), storedIds())

        serverNotifications = listOf(7 to "2026-12-02T09:00:00", 6 to "2026-12-02T08:00:00")
        // stale rows are told apart by their cache timestamp (milliseconds): let the clock move on
        Thread.sleep(10)
        repository.fetchNotifications(limit = 2).blockingGet()

        assertEquals(listOf(7, 6), storedIds())
    }

    private fun storedIds(): List<Int> =
        realmFactory.createInstance().use { realm -> NotificationQueries.getNotifications(realm).findAll().map { it.id } }
}
