/*
 * Checks the More tab's entry list by calling GetMoreAdapterItemsUseCase directly against the
 * process's core component, with Rx work run on the test thread. The first test turns the invite
 * flag on in the tenant config, stores a plain user and then an admin with an avatar in Realm, and
 * compares the action ids of the first list the use case emits. The second test gives the
 * extension repository a Retrofit client whose every request gets a fixed JSON array back. It
 * syncs that array into Realm and checks which extensions the list keeps and where they sit. Both
 * tests store the user before reading the list.
 */
package ch.beekeeper.sdk.ui.domains.more

import ch.beekeeper.app.TryApp
import android.app.Application
import ch.beekeeper.sdk.core.dagger.components.CoreComponentProvider
import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel
import ch.beekeeper.sdk.ui.dagger.components.UIComponentProvider
import ch.beekeeper.sdk.ui.domains.more.models.ActionId
import ch.beekeeper.sdk.ui.domains.more.models.MoreItem
import ch.beekeeper.sdk.ui.domains.more.usecases.GetMoreAdapterItemsUseCase
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.client.v2.APIManager
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient
import ch.beekeeper.sdk.core.client.v2.interceptors.APIAuthenticationInterceptor
import ch.beekeeper.sdk.core.config.BeekeeperConfig
import ch.beekeeper.sdk.core.dagger.modules.CoreModule
import ch.beekeeper.sdk.core.database.RealmTransactionHandler
import ch.beekeeper.sdk.core.domains.navigationextensions.NavigationExtensionRepository
import ch.beekeeper.sdk.core.domains.navigationextensions.NavigationExtensionServiceProvider
import ch.beekeeper.sdk.core.network.AuthenticationErrorManager
import ch.beekeeper.sdk.ui.domains.more.usecases.FetchNavigationExtensionsUseCase
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// Job: the More tab. Its entries: account section (profile when the user has an avatar, user
// directory, invite only for global admins with the flag, settings), the general section and
// logout last.
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class MoreTabItemsTest {

    @Before
    fun runRxOnTheTestThread() {
        // With these handlers, work on the io, computation and main-thread schedulers runs inline
        // on the calling thread.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun resetRx() {
        // This puts back the default schedulers, so no later test in the same process inherits the
        // trampolines.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun inviteIsOfferedOnlyToGlobalAdminsAndLogoutComesLast() {
        val application = RuntimeEnvironment.getApplication()
        // Both components are built once per process; the test works through their context.
        val context = UIComponentProvider.get(application).context()
        val core = CoreComponentProvider.get(application)
        // The invite flag is on for every user here, so the test below tells the role rule apart
        // from the flag.
        core.userPreferences().tenantConfigJson = """{"feature_flags":{"invite_user_more_tab":true}}"""
        // This drops flags cached earlier, so the next read uses the JSON set above.
        core.featureFlags().clearCachedFlags()
        val useCase = GetMoreAdapterItemsUseCase(
            core.featureFlags(),
            core.configRepository(),
            core.navigationExtensionRepository(),
            core.schedulerProvider()
        )

        // A plain role with no avatar leaves out both PROFILE and INVITE_USER, even though the
        // flag is on.
        storeUser(context, UserRealmModel(id = "u1", displayName = "Anna", role = "user"))
        val userItems = actionIds(useCase)
        assertFalse(ActionId.INVITE_USER in userItems)
        assertFalse(ActionId.PROFILE in userItems)
        assertTrue(userItems.containsAll(listOf(ActionId.USER_DIRECTORY, ActionId.SETTINGS, ActionId.SUPPORT, ActionId.INFORMATION)))
        assertEquals(ActionId.LOGOUT, userItems.last())

        // The id is the same, u1, so copyToRealmOrUpdate replaces the row stored above rather than
        // adding a second user.
        storeUser(context, UserRealmModel(id = "u1", displayName = "Anna", role = UserRealmModel.ROLE_ADMIN, avatar = "https://demo.bkpr.link/a.png"))
        val adminItems = actionIds(useCase)
        assertEquals(ActionId.PROFILE, adminItems.first())
        assertTrue(ActionId.INVITE_USER in adminItems)
        assertEquals(ActionId.LOGOUT, adminItems.last())
    }

    // Job 19: the extensions sync (what the background worker runs) stores the tenant's extensions;
    // the More tab then shows top-level sections and the links under them, and drops the rest.
    @Test
    fun syncedNavigationExtensionsAreListedBeforeTheGeneralSection() {
        val application = RuntimeEnvironment.getApplication()
        val context = UIComponentProvider.get(application).context()
        val core = CoreComponentProvider.get(application)
        // There are three entries: section s1, link l1 whose parent is s1, and link l2 with no
        // parent. Only l1 is expected to come out as a NavigationExtension.
        val extensions = """[{"id":"s1","title":"Tools","type":"section"},
            {"id":"l1","parent_id":"s1","title":"Canteen","type":"url","url":"https://canteen.example.com","icon":"https://demo.bkpr.link/i.png"},
            {"id":"l2","title":"Orphan link","type":"url","url":"https://orphan.example.com","icon":"https://demo.bkpr.link/i.png"}]"""
        // This interceptor never calls proceed, so each request gets this 200 answer and nothing
        // reaches the network.
        val tenant = Interceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.get("application/json"), extensions)).build()
        }
        val credentials = BeekeeperCredentials(BeekeeperConfig()).apply { domainName = "demo.bkpr.link"; https = false; token = "token-anna" }
        val appRetrofit = CoreModule.provideRetrofit(APIAuthenticationInterceptor(context, credentials))
        // This keeps the app's Retrofit setup and its authentication interceptor, and adds the
        // fixed tenant answer to a copy of its OkHttp client.
        val retrofit = appRetrofit.newBuilder()
            .client((appRetrofit.callFactory() as OkHttpClient).newBuilder().addInterceptor(tenant).build())
            .build()
        // The token manager and the client share the rebuilt Retrofit, so every call goes through
        // the fixed answer.
        val apiManager = APIManager(credentials, AuthenticationErrorManager(), CoreModule.provideTokenManager(retrofit))
        val repository = NavigationExtensionRepository(
            CoreModule.provideNavigationExtensionDAO(RealmFactory(context), RealmTransactionHandler(context)),
            NavigationExtensionServiceProvider(apiManager, BeekeeperClient(retrofit)),
        )
        storeUser(context, UserRealmModel(id = "u1", displayName = "Anna", role = "user"))

        // The sync must finish first, so the extensions are already in Realm when the list is
        // built below.
        TryApp.await(FetchNavigationExtensionsUseCase(repository)())

        val items = firstList(GetMoreAdapterItemsUseCase(core.featureFlags(), core.configRepository(), repository, core.schedulerProvider()))
        assertEquals(listOf("l1"), items.filterIsInstance<MoreItem.NavigationExtension>().map { it.id })
        val settings = items.indexOfFirst { it is MoreItem.IconButton && it.actionId == ActionId.SETTINGS }
        val support = items.indexOfFirst { it is MoreItem.IconButton && it.actionId == ActionId.SUPPORT }
        // The range is inclusive. With settings at index 3 and support at 6, for example, the
        // first extension must sit at an index from 3 to 6.
        assertTrue(items.indexOfFirst { it is MoreItem.NavigationExtension } in settings..support)
    }

    private fun storeUser(context: android.content.Context, user: UserRealmModel) {
        // use closes the Realm instance once the write transaction has committed.
        RealmFactory(context).createInstance().use { realm ->
            realm.executeTransaction { it.copyToRealmOrUpdate(user) }
        }
    }

    /**
     * The first list the use case emits; the stored extensions arrive through the main looper.
     */
    private fun actionIds(useCase: GetMoreAdapterItemsUseCase): List<ActionId> =
        firstList(useCase).filterIsInstance<MoreItem.IconButton>().map { it.actionId }

    private fun firstList(useCase: GetMoreAdapterItemsUseCase): List<MoreItem> {
        // The subscriber may add lists on another thread while waitUntil reads, so the list is
        // copy-on-write.
        val lists = java.util.concurrent.CopyOnWriteArrayList<List<MoreItem>>()
        val subscription = useCase().subscribe { lists.add(it) }
        TryApp.waitUntil(4_000) { lists.isNotEmpty() }
        // Disposing drops any later emissions, so only the first list is returned and no
        // subscription outlives the call.
        subscription.dispose()
        // If nothing was emitted, Kotlin's first() throws NoSuchElementException.
        return lists.first()
    }
}
