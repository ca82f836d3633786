package ch.beekeeper.sdk.ui.controllers

import android.app.Activity
import android.provider.Settings
import android.view.ViewGroup
import android.widget.EditText
import android.view.View
import androidx.startup.InitializationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import ch.beekeeper.app.TryApp
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.ProfileEditorActivity
import ch.beekeeper.sdk.ui.activities.SettingsActivity
import ch.beekeeper.sdk.ui.domains.settings.NotificationSettingsActivity
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationChannels
import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.database.Repository
import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel
import ch.beekeeper.sdk.ui.dagger.components.UIComponentProvider
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Jobs 21 and 22 against the stand-in tenant (needs the hosts file and port 80, as StartTest).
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
        credentials.tokenPublicId = "pub-anna"
    }

    @After
    fun resetRx() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        // each test's Application gets its own app graph (its network callback, Realm): see TryApp.endProcess
        TryApp.endProcess()
    }

    // Job 22: a password change needs the current password; a wrong one is refused by the tenant.
    @Test
    fun passwordChangeNeedsTheCurrentPassword() {
        val controller = UserController(context)

        assertNotNull(runCatching { TryApp.await(controller.updatePassword("wrong", "secret456")) }.exceptionOrNull())
        assertNull(runCatching { TryApp.await(controller.updatePassword("anna123", "secret456")) }.exceptionOrNull())
        assertNull(runCatching { TryApp.await(controller.updatePassword("secret456", "anna123")) }.exceptionOrNull())
    }

    // Job 21: one's own profile: an edited field and name are saved to the tenant.
    @Test
    fun editedProfileIsSavedToTheTenant() {
        val controller = UserController(context)
        val current = controller.currentUser
        TryApp.await(controller.update(current))
        // the editor first loads the client config and asks for a new pin, then starts itself again
        val host = TryApp.HostContext.host
        host.open(ProfileEditorActivity.IntentBuilder(current.item!!).build(context))
        host.command("click Got it")
        for (digit in "12341234".chunked(1)) host.command("click $digit")
        host.command("click OK")
        host.command("click Skip")
        val editor = host.top() as ProfileEditorActivity

        val fields = editor.findViewById<ViewGroup>(R.id.profile_field_container)
        fun input(text: String) = ArrayList<View>().also { fields.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.single() as EditText
        input("Sales").setText("Marketing")
        // the name, as the tenant lets it be edited
        input("Anna Keller").setText("Anna Meier")
        // the avatar: a picture picked in the picker (after the camera permission is allowed) is uploaded
        val picked = java.io.File(context.cacheDir, "me.png")
        javax.imageio.ImageIO.write(java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", picked)
        host.command("pick ${picked.path}")
        // (the main thread as on a device, not @Before's trampoline: the editor moves the upload's state, told on a
        // Realm looper thread, to the main thread for its LiveData)
        RxAndroidPlugins.reset()
        host.command("click profile_avatar_overlay")
        // Done is disabled while the upload runs
        TryApp.waitUntil(30_000) { editor.findViewById<View>(R.id.avatar_progress).visibility != View.VISIBLE }
        shadowOf(editor).clickMenuItem(R.id.menubtn_done)
        host.settle()

        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        // the tenant has the saved field: the profile others see carries it
        val profile = TryApp.await(controller.profileService.fetchProfileByUsernameOrId("u-anna", false)).extractProfile()
        assertEquals("Marketing", profile.customFields.single { it.key == "department" }.value)
        assertEquals("Anna Meier", profile.displayName)
        // and the saved avatar is the picture, served back by the tenant
        val served = javax.imageio.ImageIO.read(java.net.URL(profile.avatar))
        assertEquals(64 to 48, served.width to served.height)
    }

    // Job 22: the settings' notification entry opens the notification settings, whose entries open
    // the system's settings of each notification channel.
    @Test
    fun notificationSettingsOpenTheChannelSettings() {
        // as at the process start: the initializers register the link routes
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        Robolectric.setupContentProvider(InitializationProvider::class.java, context.packageName + ".androidx-startup")
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

        settings.findViewById<View>(R.id.notification_settings_button).performClick()
        val started = shadowOf(settings).nextStartedActivity
        assertEquals(NotificationSettingsActivity::class.java.name, started.component!!.className)
        val screen = Robolectric.buildActivity(NotificationSettingsActivity::class.java, started).setup().get()
        screen.findViewById<View>(R.id.notification_settings_chats).performClick()
        val system = shadowOf(screen).nextStartedActivity
        assertEquals(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS, system.action)
        assertEquals(PushNotificationChannels.CHANNEL_ID_CHATS, system.getStringExtra(Settings.EXTRA_CHANNEL_ID))
        assertEquals(context.packageName, system.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }

    companion object {
        @ClassRule @JvmField val backend = TryApp.Backend()
    }
}
