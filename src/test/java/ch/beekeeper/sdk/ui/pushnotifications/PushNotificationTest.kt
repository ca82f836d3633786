package ch.beekeeper.sdk.ui.pushnotifications

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import androidx.work.testing.WorkManagerTestInitHelper
import ch.beekeeper.sdk.ui.activities.HomeActivity
import ch.beekeeper.sdk.ui.dagger.components.UIComponentProvider
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// Job: a received push message is shown as a system notification, and tapping it opens the app
// (the home screen) at the link the message carries.
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {

    // The UI component is built once per process: notifications are posted through its context.
    private val context by lazy { UIComponentProvider.get(RuntimeEnvironment.getApplication()).context() }
    private val notificationManager by lazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun aPushPayloadBecomesANotificationThatOpensTheAppAtItsLink() {
        val link = Uri.parse("https://demo.bkpr.link/posts/42")

        val handled = PushNotificationPayloadHandler(context).handlePayload(
            mapOf(
                "category" to "streams",
                "title" to "Anna Muster",
                "message" to "posted in <b>General</b>",
                "url" to link.toString(),
                "tracking_type" to "new_post"
            )
        )

        assertNotNull(handled)
        val shown = shadowOf(notificationManager).allNotifications
            .filter { shadowOf(it.contentIntent).savedIntent.data == link }
        assertEquals(1, shown.size)
        val notification = shown.single()
        assertEquals("Anna Muster", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("posted in General", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        val openIntent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(HomeActivity::class.java.name, openIntent.component?.className)
        assertEquals(
            "new_post",
            openIntent.getStringExtra("ch.beekeeper.sdk.ui.pushnotifications.PushNotificationExtras.trackingType")
        )
        assertTrue(openIntent.getBooleanExtra("ch.beekeeper.sdk.ui.pushnotifications.PushNotificationExtras.OpenInApp", false))
    }

    @Test
    fun aPayloadWithoutTitleAndMessageShowsNothing() {
        val before = shadowOf(notificationManager).allNotifications.size

        assertNull(PushNotificationPayloadHandler(context).handlePayload(mapOf("category" to "chats", "badge" to "2")))

        assertEquals(before, shadowOf(notificationManager).allNotifications.size)
    }
}
