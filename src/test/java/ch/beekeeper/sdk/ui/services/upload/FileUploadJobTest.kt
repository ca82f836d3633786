package ch.beekeeper.sdk.ui.services.upload

import android.net.ConnectivityManager
import android.net.Uri
import ch.beekeeper.app.TryApp
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileUploadRealmModel
import ch.beekeeper.sdk.core.domains.files.models.FileUsageType
import ch.beekeeper.sdk.ui.dagger.components.UIComponentProvider
import ch.beekeeper.sdk.ui.domains.files.usecases.FileUploadUseCase
import java.io.File
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

// Job 24: a file handed to the upload use case goes through the background upload service: token, multipart
// POST to the upload target with progress, registration; the stored upload ends with its attachment.
// Uses the stand-in on port 80 (run under flock /tmp/port80.lock).
@Config(shadows = [TryApp.HostContext::class])
@RunWith(RobolectricTestRunner::class)
class FileUploadJobTest {

    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun uploadsAFileInTheBackgroundAndRegistersIt() {
        val host = TryApp.Host()
        TryApp.HostContext.host = host
        val component = UIComponentProvider.get(context)
        component.beekeeperCredentials().apply {
            domainName = backend.server.domain()
            https = false
            token = "token-anna"
        }
        // the device reports its network, as a device does to a new default-network callback
        component.connectivityService()
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        val file = File(context.cacheDir, "report.txt").apply { writeText("quarterly numbers\n".repeat(2000)) }

        var result: FileUploadRealmModel? = null
        var error: Throwable? = null
        component.fileUploadUseCase()(FileUploadUseCase.Params(Uri.fromFile(file), FileUsageType.ATTACHMENT_FILE))
            .subscribe({ result = it }, { error = it })
        val deadline = System.currentTimeMillis() + 30_000
        while (result == null && error == null && System.currentTimeMillis() < deadline) host.settle()

        assertNull(error)
        val upload = result!!
        assertEquals(3, upload.status)
        assertTrue("progress reported", upload.progressPercentage > 0)
        assertNotNull(upload.fileAttachment)
        val attachment = upload.fileAttachment!!
        assertEquals("report.txt", attachment.name)
        assertEquals(file.readText(), URL(attachment.url).readText())

        // a name with an ampersand comes back escaped in the upload target's XML; its key is read whole
        val named = File(context.cacheDir, "Q&A.txt").apply { writeText("questions and answers") }
        var again: FileUploadRealmModel? = null
        component.fileUploadUseCase()(FileUploadUseCase.Params(Uri.fromFile(named), FileUsageType.ATTACHMENT_FILE))
            .subscribe({ again = it }, { error = it })
        while (again == null && error == null && System.currentTimeMillis() < deadline + 30_000) host.settle()
        assertNull(error)
        assertEquals("Q&A.txt", again!!.fileAttachment!!.name)
        assertEquals(named.readText(), URL(again!!.fileAttachment!!.url).readText())
    }

    companion object {
        @ClassRule @JvmField val backend = TryApp.Backend()
    }
}
