package ch.beekeeper.sdk.ui.domains.more

import android.app.Application
import android.os.Looper
import ch.beekeeper.sdk.core.dagger.components.CoreComponentProvider
import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel
import ch.beekeeper.sdk.ui.dagger.components.UIComponentProvider
import ch.beekeeper.sdk.ui.domains.more.models.ActionId
import ch.beekeeper.sdk.ui.domains.more.models.MoreItem
import ch.beekeeper.sdk.ui.domains.more.usecases.GetMoreAdapterItemsUseCase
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// Job: the More tab. Its entries: account section (profile when the user has an avatar, user
// directory, invite only for global admins with the flag, settings), the general section and
// logout last.
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class MoreTabItemsTest {

    @Before
    fun runRxOnTheTestThread() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun resetRx() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun inviteIsOfferedOnlyToGlobalAdminsAndLogoutComesLast() {
        val application = RuntimeEnvironment.getApplication()
        // Both components are built once per process; the test works through their context.
        val context = UIComponentProvider.get(application).context()
        val core = CoreComponentProvider.get(application)
        core.userPreferences().tenantConfigJson = """{"feature_flags":{"invite_user_more_tab":true}}"""
        core.featureFlags().clearCachedFlags()
        val useCase = GetMoreAdapterItemsUseCase(
            core.featureFlags(),
            core.configRepository(),
            core.navigationExtensionRepository(),
            core.schedulerProvider()
        )

        storeUser(context, UserRealmModel(id = "u1", displayName = "Anna", role = "user"))
        val userItems = actionIds(useCase)
        assertFalse(ActionId.INVITE_USER in userItems)
        assertFalse(ActionId.PROFILE in userItems)
        assertTrue(userItems.containsAll(listOf(ActionId.USER_DIRECTORY, ActionId.SETTINGS, ActionId.SUPPORT, ActionId.INFORMATION)))
        assertEquals(ActionId.LOGOUT, userItems.last())

        storeUser(context, UserRealmModel(id = "u1", displayName = "Anna", role = UserRealmModel.ROLE_ADMIN, avatar = "https://demo.bkpr.link/a.png"))
        val adminItems = actionIds(useCase)
        assertEquals(ActionId.PROFILE, adminItems.first())
        assertTrue(ActionId.INVITE_USER in adminItems)
        assertEquals(ActionId.LOGOUT, adminItems.last())
    }

    private fun storeUser(context: android.content.Context, user: UserRealmModel) {
        RealmFactory(context).createInstance().use { realm ->
            realm.executeTransaction { it.copyToRealmOrUpdate(user) }
        }
    }

    /**
     * The first list the use case emits; the stored extensions arrive through the main looper.
     */
    private fun actionIds(useCase: GetMoreAdapterItemsUseCase): List<ActionId> {
        val lists = java.util.concurrent.CopyOnWriteArrayList<List<MoreItem>>()
        val subscription = useCase().subscribe { lists.add(it) }
        repeat(200) {
            if (lists.isEmpty()) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }
        subscription.dispose()
        return lists.first().filterIsInstance<MoreItem.IconButton>().map { it.actionId }
    }
}
