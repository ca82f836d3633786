/*
 * Checks how ProfileRepository fetches, stores and reads profiles, with every HTTP call answered
 * inside the process by the tenant interceptor from a fixed set of user ids. setUp copies the
 * app's Retrofit, appends that interceptor to its OkHttp client, and builds a new repository from
 * a Realm-backed profile DAO and a service provider on that Retrofit. Each test drives the
 * repository directly, or through ProfilePaginatorFactory, ShowProfileUseCase or a
 * UserDirectoryViewModel. It then reads back the stored profiles and inspects the requests the
 * interceptor recorded.
 */
package ch.beekeeper.sdk.core.domains.profiles

import ch.beekeeper.app.TryApp
import android.app.Application
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.client.v2.APIManager
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient
import ch.beekeeper.sdk.core.client.v2.dto.ProfileWrapper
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.core.utils.gson.GsonUtil
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.domains.profiles.usecases.ShowProfileUseCase
import ch.beekeeper.sdk.core.dagger.components.CoreComponentProvider
import ch.beekeeper.sdk.ui.domains.profiles.usecases.ClearFilteredProfilesUseCase
import ch.beekeeper.sdk.ui.domains.profiles.usecases.ObserveProfilesUseCase
import ch.beekeeper.sdk.ui.domains.profiles.usecases.ShowInviteButtonUseCase
import ch.beekeeper.sdk.ui.domains.profiles.utils.ProfileListItemsMapper
import ch.beekeeper.sdk.ui.domains.profiles.utils.ProfilePaginatorFactory
import ch.beekeeper.sdk.ui.domains.profiles.viewmodels.UserDirectoryViewModel
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// Job 20 (people: names and avatars of user ids): unknown ids are fetched in chunks of 50, ids the
// server does not know are kept as deleted users, and ids already known are not fetched again.
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class SimpleProfilesTest {

    // the tenant knows u1..u55
    private val knownUserIds = (1..55).map { "u$it" }.toSet()
    /**
     * The interceptor appends from OkHttp worker threads while the test thread reads, so a
     * copy-on-write list is used; JUnit builds a new instance per test, so each test starts with
     * an empty list.
     */
    private val requests = CopyOnWriteArrayList<Request>()

    /**
     * Never calls chain.proceed, so no request leaves the process; every answer is 200 with a JSON
     * array of profiles.
     */
    private val tenant = Interceptor { chain ->
        val request = chain.request()
        requests += request
        val url = request.url()
        val query = url.queryParameter("q")
        // With user_ids, only the listed ids that are known come back: "u1,u99" yields just u1.
        // Without user_ids, the known ids ending in q are used, all of them when q is absent; q=5
        // gives u5, u15 … u55, six ids. Offset and limit then page the list: offset 0 with limit
        // 40 over all 55 gives u1..u40. Each profile gets id "p-" plus its user id and display
        // name "Name " plus its user id.
        val profiles = (url.queryParameter("user_ids")?.split(",") ?: knownUserIds.filter { query == null || it.endsWith(query) })
            .filter { it in knownUserIds }
            .drop(url.queryParameter("offset")?.toInt() ?: 0)
            .take(url.queryParameter("limit")?.toInt() ?: Int.MAX_VALUE)
            .joinToString(",", "[", "]") { "{\"id\":\"p-$it\",\"user_id\":\"$it\",\"display_name\":\"Name $it\"}" }
        // OkHttp's Response.Builder refuses to build without a request, protocol and message, so
        // all three are set.
        Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .code(200)
            .message("OK")
            .body(ResponseBody.create(MediaType.get("application/json"), profiles))
            .build()
    }

    /**
     * Rebuilt in setUp before each test, so no test shares repository state with another.
     */
    private lateinit var repository: ProfileRepository

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        val credentials = BeekeeperCredentials(BeekeeperConfig()).apply {
            domainName = "demo.bkpr.link"
            https = false
            token = "token-anna"
        }
        // The app's own Retrofit, so requests are built and converted exactly as in the app.
        val appRetrofit = CoreModule.provideRetrofit(APIAuthenticationInterceptor(context, credentials))
        // A copy whose client has tenant appended after the interceptors the app's client already
        // holds, so those still run before the answer is made.
        val retrofit = appRetrofit.newBuilder()
            .client((appRetrofit.callFactory() as OkHttpClient).newBuilder().addInterceptor(tenant).build())
            .build()
        // The token manager is built from the same intercepted Retrofit.
        val apiManager = APIManager(credentials, AuthenticationErrorManager(), CoreModule.provideTokenManager(retrofit))
        repository = ProfileRepository(
            CoreModule.provideProfileDAO(RealmFactory(context), RealmTransactionHandler(context)),
            ProfileServiceProvider(apiManager, BeekeeperClient(retrofit)),
        )
    }

    // Job 20: searching the directory asks the server with the query and keeps the hits apart
    // from the browsed list; a profile opens by its link, a deleted user's profile does not open.
    @Test
    fun searchKeepsHitsInMemoryAndOpensOnlyKnownProfiles() {
        // the directory watches the search results while it fetches them (an in-memory realm lives as long as that)
        val shown = CopyOnWriteArrayList<List<String>>()
        // Each emission of the filtered profiles is recorded as its list of user ids; the
        // subscription is disposed once something has been seen.
        val watching = repository.getObservableFilteredProfiles().subscribe { profiles -> shown += profiles.map { it.userId } }
        // fetchMore returns a nullable value; the !! fails the test if no first page is started.
        TryApp.await(ProfilePaginatorFactory(repository)("5", true).fetchMore()!!)
        // The results arrive asynchronously, so this polls for up to 2 s for the first emission.
        TryApp.waitUntil(2_000) { shown.isNotEmpty() }
        watching.dispose()

        // single() also asserts that the search made exactly one request.
        val search = requests.single().url()
        assertEquals(listOf("5", "0", "40"), listOf(search.queryParameter("q"), search.queryParameter("offset"), search.queryParameter("limit")))
        // All six ids ending in 5 fit within the limit of 40.
        assertEquals(setOf("u5", "u15", "u25", "u35", "u45", "u55"), shown.last().toSet())
        // The hits were not written into the browsed, unfiltered list.
        assertTrue(TryApp.await(repository.getProfiles(null, false)).isEmpty())

        // u7 is known to the tenant; u99 is not, so it is stored as a deleted user.
        TryApp.await(repository.fetchAndStoreSimpleProfilesIfNeeded(setOf("u7", "u99")))
        val showProfile = ShowProfileUseCase(repository)

        // For a known profile the use case yields a HandleLink event pointing at the profile's
        // URL.
        val opened = TryApp.await(showProfile(ShowProfileUseCase.Params("u7"))) as BaseActivityEvent.HandleLink
        assertEquals(UrlRepository.profileUrl("u7"), opened.url)
        // For the deleted user it yields null and nothing opens.
        assertNull(TryApp.await(showProfile(ShowProfileUseCase.Params("u99"))))
    }

    @Test
    fun missingIdsAreFetchedInChunksAndUnknownOnesKeptAsDeletedUsers() {
        // 60 ids against an empty store, 55 of them known to the tenant, so all 60 are missing.
        val wanted = (1..60).map { "u$it" }.toSet()

        TryApp.await(repository.fetchAndStoreSimpleProfilesIfNeeded(wanted))

        // 60 missing ids in chunks of 50 give one request of 50 and one of 10; the sizes are
        // sorted so the check does not depend on which chunk was recorded first.
        assertEquals(listOf(10, 50), requests.map { it.url().queryParameter("user_ids")!!.split(",").size }.sorted())
        val stored = TryApp.await(repository.getSimpleProfiles(wanted)).associateBy { it.userId }
        // The five unknown ids are stored as well, so all 60 come back.
        assertEquals(wanted, stored.keys)
        assertEquals("Name u7", stored.getValue("u7").displayName)
        assertFalse(stored.getValue("u55").isDeleted)
        assertTrue((56..60).all { stored.getValue("u$it").isDeleted })

        // Every id, deleted ones included, is now stored, so this call must not reach the tenant.
        TryApp.await(repository.fetchAndStoreSimpleProfilesIfNeeded(wanted))

        // Still the two requests of the first call.
        assertEquals(2, requests.size)
    }

    // Job 20: a profile opened by an admin is one they manage (its QR login button); the
    // directory's list, which does not tell, keeps that when it is fetched afterwards.
    @Test
    fun directoryListKeepsTheManagedFlagOfAnOpenedProfile() {
        val context = RuntimeEnvironment.getApplication()
        // Parsed like a single-profile answer, whose self block marks the profile as managed by
        // the signed-in user.
        val opened = GsonUtil.gson.fromJson(
            "{\"user\":{\"id\":\"p-u7\",\"user_id\":\"u7\",\"display_name\":\"Name u7\"},\"self\":{\"is_managed_by_me\":true}}",
            ProfileWrapper::class.java,
        ).extractProfile()
        // Stored through a separate DAO on the same Realm, bypassing the repository.
        TryApp.await(CoreModule.provideProfileDAO(RealmFactory(context), RealmTransactionHandler(context)).storeProfile(opened))

        // The tenant's list entries carry no self block, so this page cannot say whether u7 is
        // managed.
        TryApp.await(ProfilePaginatorFactory(repository)("", false).fetchMore()!!)

        val stored = TryApp.await(repository.getProfiles(null, false)).single { it.userId == "u7" }
        // The stored flag survives the list fetch writing u7 again.
        assertEquals(true, stored.isManagedByMe)
    }

    // Job 20: after a search is cleared, scrolling down the directory pages on through all users.
    @Test
    fun clearedSearchPagesOnThroughTheWholeDirectory() {
        val directory = userDirectory()
        // Null means no search: the first browsed page of 40 is loaded.
        directory.initialize(null)
        // 40 is the limit of one page.
        TryApp.waitUntil(4_000) { TryApp.await(repository.getProfiles(null, false)).size == 40 }
        directory.onSearchQueryTyped("5")
        // The six ids ending in 5 land in the filtered list.
        TryApp.waitUntil(4_000) { TryApp.await(repository.getProfiles(null, true)).size == 6 }
        directory.onSearchQueryTyped("")

        // the person keeps scrolling at the bottom of the list
        TryApp.waitUntil(4_000) { directory.onScrolledCloseToBottom(); TryApp.await(repository.getProfiles(null, false)).size == 55 }

        assertEquals(knownUserIds, TryApp.await(repository.getProfiles(null, false)).map { it.userId }.toSet())
    }

    // Job 20: the directory, browsed before, opened again with a search shows that search's hits.
    @Test
    fun directoryOpenedWithASearchShowsItsHits() {
        // Browses the first page first, so 40 unfiltered profiles are already stored.
        TryApp.await(ProfilePaginatorFactory(repository)("", false).fetchMore()!!)

        val directory = userDirectory()
        // Starts the directory with query 5 instead of null.
        directory.initialize("5")
        TryApp.waitUntil(4_000) { TryApp.await(repository.getProfiles(null, true)).isNotEmpty() }

        // The filtered list holds exactly the six hits, none of the browsed profiles.
        assertEquals(setOf("u5", "u15", "u25", "u35", "u45", "u55"), TryApp.await(repository.getProfiles(null, true)).map { it.userId }.toSet())
    }

    /**
     * Builds the view model by hand on the test's repository, so its calls reach the tenant
     * interceptor; only the invite-button use case takes its dependencies from the app's core
     * component.
     */
    private fun userDirectory(): UserDirectoryViewModel {
        val application = RuntimeEnvironment.getApplication()
        val core = CoreComponentProvider.get(application)
        return UserDirectoryViewModel(
            application,
            ObserveProfilesUseCase(repository),
            ProfileListItemsMapper(),
            ClearFilteredProfilesUseCase(repository),
            ProfilePaginatorFactory(repository),
            ShowInviteButtonUseCase(core.configRepository(), core.featureFlags()),
        )
    }
}
