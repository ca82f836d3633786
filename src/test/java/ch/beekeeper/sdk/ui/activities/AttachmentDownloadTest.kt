/*
 * Runs the attachment download flow under Robolectric with TryApp's host shadows, serving the
 * files from a JDK HttpServer on a loopback port. Before each test, signIn points the shadows at
 * this host, starts the test WorkManager, stores credentials and a client config, and reports a
 * network to every registered network callback. Each test then loops until the expected screen or
 * dialog state appears or 20 s pass. In each pass it settles the host and marks the constraints of
 * every enqueued "file-download-worker" job as met, so the download can run. After each test the
 * server is stopped and the process ended.
 */
package ch.beekeeper.sdk.ui.activities

import android.net.ConnectivityManager
import android.net.Uri
import androidx.viewpager.widget.ViewPager
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import ch.beekeeper.app.TryApp
import ch.beekeeper.sdk.core.database.RealmTransactionHandler
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.domains.config.dbmodels.ClientConfigRealmModel
import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dagger.components.UIComponentProvider
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork

// Job 25: an attachment goes to the download manager; when the download is complete the app marks
// it finished and opens it, an image in the full-screen viewer. The host (TryApp) downloads as the
// device's download manager does; the file is served inside the test.
@Config(shadows = [TryApp.HostContext::class, TryApp.HostDownloadManager::class])
@RunWith(RobolectricTestRunner::class)
class AttachmentDownloadTest {

    /**
     * A getter, so the application is looked up after Robolectric has set it up, not while the
     * instance is built.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    private val component get() = UIComponentProvider.get(context)
    /**
     * A new host for each test, handed to the shadows in signIn.
     */
    private val host = TryApp.Host()
    /**
     * Port 0 picks a free port. The server starts while the test instance is built, before signIn
     * runs.
     */
    private val files = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // Only /photo.png has a handler; it answers 200 with the PNG's exact length. Other paths,
        // such as /gone.png, get HttpServer's 404.
        createContext("/photo.png") { ex -> ex.sendResponseHeaders(200, PNG.size.toLong()); ex.responseBody.use { it.write(PNG) } }
        start()
    }

    @Before
    fun signIn() {
        // Set before any activity starts, so the shadowed context and download manager act on this
        // host.
        TryApp.HostContext.host = host
        // Set up before anything can enqueue work.
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        val credentials = component.beekeeperCredentials()
        credentials.domainName = "tenant.bkpr.link"
        credentials.token = "token-anna"
        credentials.tokenPublicId = "public-1"
        // Stored with blockingAwait, so the signed-in user's id is in Realm before a test starts.
        val config = ClientConfigRealmModel().apply { user = UserRealmModel().apply { id = "u-anna" } }
        RealmTransactionHandler(context).commit(CreateOrUpdateTransaction(config)).blockingAwait()
        // the device reports its network, as a device does to a new default-network callback
        component.connectivityService()
        // Looked up after connectivityService(), so the callbacks it registers are among those
        // reported to.
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        // Each registered callback is told that network 1 is available.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
    }

    @After
    fun stopFiles() = files.stop(0)

    @After
    fun endProcess() = TryApp.endProcess()

    @Test
    fun aDownloadedImageOpensFullScreen() {
        // The query names the mime type and file name of the attachment; the port is whichever one
        // the server was given.
        val url = Uri.parse("http://127.0.0.1:${files.address.port}/photo.png?mime-type=image/png&file-name=photo.png")
        // Starts the attachment activity with its intent and runs it through to resumed.
        val attachment = Robolectric.buildActivity(AttachmentActivity::class.java, AttachmentActivity.IntentBuilder(url).build(context)).setup().get()

        // the download worker runs once the device has network
        val driver = WorkManagerTestInitHelper.getTestDriver(context)!!
        // Without this bound, a download that never completes would hang the test.
        val deadline = System.currentTimeMillis() + 20_000
        while (host.top() !is ImagesActivity && System.currentTimeMillis() < deadline) {
            host.settle()
            // get() blocks until WorkManager has listed the jobs; only enqueued ones are released,
            // so running or finished jobs are left alone.
            WorkManager.getInstance(context).getWorkInfosByTag("file-download-worker").get()
                .filter { it.state == WorkInfo.State.ENQUEUED }
                .forEach { driver.setAllConstraintsMet(it.id) }
        }

        // The attachment activity finishes itself after handing the image to the viewer.
        assertTrue(attachment.isFinishing)
        val viewer = host.top() as ImagesActivity
        // The viewer holds exactly the one downloaded image.
        assertEquals(1, viewer.findViewById<ViewPager>(R.id.beekeeper_image_pager).adapter!!.count)
        assertTrue(!viewer.isFinishing)
    }

    // Job 25: sharing a full-screen image whose download fails closes the downloading dialog and says so.
    @Test
    fun aFailedDownloadForSharingIsReported() {
        // /gone.png has no handler, so its download gets a 404.
        host.open(ImagesActivity.IntentBuilder().image(Uri.parse("http://127.0.0.1:${files.address.port}/gone.png")).build(context))
        // Sharing starts the download and shows the downloading dialog, as the next assertion
        // checks.
        host.command("click menubtn_share_image")
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        val driver = WorkManagerTestInitHelper.getTestDriver(context)!!
        val deadline = System.currentTimeMillis() + 20_000
        // Loops until the dialog is dismissed or 20 s pass.
        while (ShadowDialog.getLatestDialog().isShowing && System.currentTimeMillis() < deadline) {
            host.settle()
            WorkManager.getInstance(context).getWorkInfosByTag("file-download-worker").get()
                .filter { it.state == WorkInfo.State.ENQUEUED }
                .forEach { driver.setAllConstraintsMet(it.id) }
        }

        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // The failure is reported with this text on screen.
        assertNotNull(host.find("The image could not be downloaded", false))
    }

    /**
     * The image bytes are decoded once per class and served for /photo.png.
     */
    companion object {
        // a 1x1 PNG
        private val PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="
        )
    }
}
