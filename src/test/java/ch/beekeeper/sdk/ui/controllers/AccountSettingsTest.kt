package ch.beekeeper.sdk.ui.controllers

import ch.beekeeper.app.TryApp
import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.database.Repository
import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel
import ch.beekeeper.sdk.ui.dagger.components.UIComponentProvider
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.server.StandInServer

/**
 * Job 22 against the stand-in tenant (needs the hosts file and port 80, as StartTest).
 */
@Config(shadows = [TryApp.HostContext::class])
@RunWith(RobolectricTestRunner::class)
class AccountSettingsTest {

    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun signInAsAnna() {
        TryApp.HostContext.host = TryApp.Host()
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val credentials = UIComponentProvider.get(context).beekeeperCredentials()
        credentials.domainName = "demo.bkpr.link"
        credentials.https = false
        credentials.token = "token-anna"
    }

    @After
    fun resetRx() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    // Job 22: a password change needs the current password; a wrong one is refused by the tenant.
    @Test
    fun passwordChangeNeedsTheCurrentPassword() {
        val controller = UserController(context)

        assertNotNull(controller.updatePassword("wrong", "secret456").blockingGet())
        assertNull(controller.updatePassword("anna123", "secret456").blockingGet())
        assertNull(controller.updatePassword("secret456", "anna123").blockingGet())
    }

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            server = StandInServer.start(80)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            server.close()
        }
    }
}
