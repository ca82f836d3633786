/*
 * Exercises NotificationRepository and NotificationPaginator against a Realm store and an
 * in-process interceptor that plays the notification API. For GET requests, the interceptor keeps
 * the serverNotifications created before the before parameter, takes limit of them and returns
 * them as JSON. Any other method gets an empty object, with status 500 while failMarkAll is set.
 * setUp builds the app's Retrofit with that interceptor, an APIManager on top of it, and
 * Realm-backed notification and status repositories. storedIds and openedIds read the stored feed
 * back, and the last test instead starts the full application against the class-wide backend rule.
 */
package ch.beekeeper.sdk.core.domains.notifications

import ch.beekeeper.app.BeekeeperApplication
import ch.beekeeper.app.TryApp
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
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.domains.status.StatusRepository
import ch.beekeeper.sdk.core.domains.status.dbmodels.StatusRealmModel
import ch.beekeeper.sdk.ui.domains.notifications.usecases.ResetNotificationCountUseCase
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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
    /**
     * Holds every request the interceptor sees, in order. It is thread-safe because OkHttp may
     * call the interceptor off the test thread.
     */
    private val requests = CopyOnWriteArrayList<Request>()

    private val tenant = Interceptor { chain ->
        val request = chain.request()
        requests += request
        // Non-GET requests, such as the mark-all POST, skip the paging logic entirely.
        if (request.method() != "GET") return@Interceptor reply(request, if (failMarkAll) 500 else 200, "{}")
        // The !! means every GET must carry a limit parameter.
        val limit = request.url().queryParameter("limit")!!.toInt()
        val before = request.url().queryParameter("before")
        // The comparison is between strings, which follows time order because every created value
        // has the same fixed-width format. For example, limit 2 with id 4's created value as
        // before yields ids 3 and 2.
        val page = serverNotifications
            .filter { (_, created) -> before == null || created < before }
            .take(limit)
            .joinToString(",", "[", "]") { (id, created) ->
                "{\"id\":$id,\"created\":\"$created\",\"text\":\"n$id\",\"opened\":false,\"type\":\"uri\",\"uri\":\"beekeeper://streams/1/posts/$id\"}"
            }
        reply(request, 200, page)
    }
    /**
     * It is declared after the interceptor but only read while a request runs, so by then it holds
     * the value the test set.
     */
    private var failMarkAll = false

    private fun reply(request: Request, code: Int, body: String): Response =
        Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .code(code)
            .message("OK")
            .body(ResponseBody.create(MediaType.get("application/json"), body))
            .build()

    private lateinit var realmFactory: RealmFactory
    private lateinit var repository: NotificationRepository
    private lateinit var statusRepository: StatusRepository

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
        // The accepted token never gets a 401, so the fresh AuthenticationErrorManager stays
        // silent.
        val apiManager = APIManager(credentials, AuthenticationErrorManager(), CoreModule.provideTokenManager(retrofit))
        realmFactory = RealmFactory(context)
        // The repository gets both the Realm DAO and the remote service, so each fetch writes what
        // the interceptor returns into Realm.
        repository = NotificationRepository(
            CoreModule.provideNotificationDAO(realmFactory, RealmTransactionHandler(context)),
            NotificationServiceProvider(apiManager, BeekeeperClient(retrofit)),
        )
        statusRepository = StatusRepository(CoreModule.provideStatusDAO(realmFactory, RealmTransactionHandler(context)))
    }

    @Test
    fun pagesBackwardsUntilAShortPageThenAFreshFirstPageReplacesTheFeed() {
        // With a page size of 2 over five notifications, the pages hold ids 5 and 4, then 3 and 2,
        // then only 1.
        val paginator = NotificationPaginator(repository, 2)

        TryApp.await(paginator.fetchMore()!!)
        TryApp.await(paginator.fetchMore()!!)
        TryApp.await(paginator.fetchMore()!!)

        // The third page held one item, fewer than the page size, so fetchMore returns null
        // instead of a request.
        assertNull("a short page ends the paging", paginator.fetchMore())
        // Each before value is the created value of the oldest notification stored so far: none,
        // then id 4's, then id 2's.
        assertEquals(listOf(null, "2026-12-01T10:04:00", "2026-12-01T10:02:00"), requests.map { it.url().queryParameter("before") })
        assertEquals("application/vnd.io.beekeeper.notifications.v2+json", requests.first().header("Accept"))
        assertEquals(listOf(5, 4, 3, 2, 1), storedIds())

        // The server now has only two newer notifications, so a first-page fetch must remove ids 1
        // to 5 from the store.
        serverNotifications = listOf(7 to "2026-12-02T09:00:00", 6 to "2026-12-02T08:00:00")
        // stale rows are told apart by their cache timestamp (milliseconds): let the clock move on
        Thread.sleep(10)
        // Without a before parameter, this fetch counts as a first page and replaces the stored
        // feed.
        TryApp.await(repository.fetchNotifications(limit = 2))

        assertEquals(listOf(7, 6), storedIds())
    }

    // Job 17: one notification is marked read locally; "mark all" flags every stored one and tells
    // the server, and a failing server call fails it; opening the feed resets the badge count.
    @Test
    fun markOneAndAllAsReadAndResetTheBadgeCount() {
        // Stores all five notifications, none of them opened.
        TryApp.await(repository.fetchNotifications(limit = 5))

        TryApp.await(repository.markNotificationOpened(4))

        assertEquals(listOf(4), openedIds())

        // Marks every stored row opened and sends a POST that the interceptor answers with 200 at
        // this point.
        TryApp.await(repository.markAllNotificationsAsOpened())

        assertEquals(listOf(5, 4, 3, 2, 1), openedIds())
        val markAll = requests.last()
        assertEquals("POST", markAll.method())
        assertTrue(markAll.url().encodedPath().endsWith("/notifications/opened"))

        // The next POST gets 500, and the returned completable must fail.
        failMarkAll = true
        assertNotNull(runCatching { TryApp.await(repository.markAllNotificationsAsOpened()) }.exceptionOrNull())

        // Seeds a status row with a notification count of 3, so the reset has something to clear.
        TryApp.await(RealmTransactionHandler(RuntimeEnvironment.getApplication())
            .commit(CreateOrUpdateTransaction(StatusRealmModel().apply { setId(1); setNotifications(3) })))
        TryApp.await(ResetNotificationCountUseCase(statusRepository)())

        // findFirst()!! assumes the seeded status row still exists after the reset.
        assertEquals(0, realmFactory.createInstance().use { realm -> realm.where(StatusRealmModel::class.java).findFirst()!!.getNotifications() })
    }

    // Job 17: Mark all as read in the Notifications tab; the launcher badge, which follows the server's pushes
    // (the stand-in's, on port 80), drops to 0.
    @Test
    @Config(application = BeekeeperApplication::class, qualifiers = "w360dp-h720dp",
        shadows = [TryApp.HostAccountManager::class, TryApp.HostActivity::class, TryApp.HostContext::class])
    /**
     * Starts the real application and signs in. A comment posted with another user's token should
     * raise the badge to 1. Marking all as read through the menu should bring it back to 0.
     */
    fun markAllAsReadInTheTabClearsTheLauncherBadge() {
        val host = TryApp.Host().also { it.signIn("anna", "anna123") }
        // Posting this comment through the backend API under another token is what raises the
        // badge.
        assertEquals(200, backend.api("token-ben", "POST", "posts/101/comments", "{\"text\":\"Hi\"}").responseCode)
        // Settles the host on each poll until the newest badge broadcast reads 1.
        TryApp.waitUntil(20_000) { host.settle(); badge() == 1 }
        // The commands run in order: open the tab, its overflow menu, the mark-all entry and then
        // the confirmation.
        listOf("click Notifications", "click More options", "click Mark all as read", "click Yes").forEach(host::command)
        TryApp.waitUntil(20_000) { host.settle(); badge() == 0 }
        assertEquals(0, badge())
    }

    /**
     * Runs after every test in this class, not only after the one that starts the application.
     */
    @After
    fun endProcess() = TryApp.endProcess()

    /**
     * Returns the badge_count of the newest broadcast that carries it, or null until any such
     * broadcast has been sent.
     */
    private fun badge(): Int? = shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.lastOrNull { it.hasExtra("badge_count") }?.getIntExtra("badge_count", -1)

    /**
     * Each helper opens its own Realm instance and closes it through use.
     */
    private fun openedIds(): List<Int> =
        realmFactory.createInstance().use { realm -> NotificationQueries.getNotifications(realm).findAll().filter { it.isOpened }.map { it.id } }

    private fun storedIds(): List<Int> =
        realmFactory.createInstance().use { realm -> NotificationQueries.getNotifications(realm).findAll().map { it.id } }

    companion object {
        @ClassRule @JvmField val backend = TryApp.Backend()
    }
}
