package ch.beekeeper.sdk.ui.pushnotifications

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.work.testing.WorkManagerTestInitHelper
import ch.beekeeper.sdk.ui.dagger.components.UIComponentProvider
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// Job 18: a push message that has nothing to show (no title, no message) posts no notification; one that has
// is shown and opened from the notification shade in StartTest.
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
    fun aPayloadWithoutTitleAndMessageShowsNothing() {
        val before = shadowOf(notificationManager).allNotifications.size

        assertNull(PushNotificationPayloadHandler(context).handlePayload(mapOf("category" to "chats", "badge" to "2")))

        assertEquals(before, shadowOf(notificationManager).allNotifications.size)
    }
}
