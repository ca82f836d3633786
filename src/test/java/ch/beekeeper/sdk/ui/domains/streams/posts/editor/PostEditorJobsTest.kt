package ch.beekeeper.sdk.ui.domains.streams.posts.editor

import android.content.ClipData
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.widget.EditText
import ch.beekeeper.app.TryApp
import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.database.RealmTransactionHandler
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.domains.config.dbmodels.ClientConfigRealmModel
import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostDraftRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dagger.components.UIComponentProvider
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

// Job 12: what is typed into a new post is kept as a draft of that stream, and comes back when the
// editor is opened again; a new post with photos is saved with them.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp", shadows = [TryApp.HostAccountManager::class, TryApp.HostActivity::class, TryApp.HostContext::class])
@RunWith(RobolectricTestRunner::class)
class PostEditorJobsTest {

    private val context get() = RuntimeEnvironment.getApplication()

    private fun signInWithoutTenant() {
        TryApp.HostContext.host = TryApp.Host()
        // the main thread stays a looper (the draft is saved after a pause in typing)
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val credentials = UIComponentProvider.get(context).beekeeperCredentials()
        credentials.domainName = "tenant.bkpr.link"
        credentials.token = "token-123"
        credentials.tokenPublicId = "public-1"
        val config = ClientConfigRealmModel().apply { user = UserRealmModel().apply { id = "u-anna" } }
        RealmTransactionHandler(context).commit(CreateOrUpdateTransaction(config)).blockingAwait()
    }

    @After
    fun resetRx() {
        RxJavaPlugins.reset()
        TryApp.endProcess()
    }

    @Test
    fun theTextOfANewPostIsKeptAsADraft() {
        signInWithoutTenant()
        val first = Robolectric.buildActivity(PostEditorActivity::class.java, PostEditorActivity.IntentBuilder(5).build(context)).setup()
        idle()
        first.get().findViewById<EditText>(R.id.beekeeper_stream_addpost_text).setText("Lunch at noon")
        idle()
        first.pause().stop().destroy()

        val second = Robolectric.buildActivity(PostEditorActivity::class.java, PostEditorActivity.IntentBuilder(5).build(context)).setup()
        idle()

        assertEquals("Lunch at noon", second.get().findViewById<EditText>(R.id.beekeeper_stream_addpost_text).text.toString())
    }

    // Job 12: back pressed right after typing into a new post asks before the text is discarded.
    @Test
    fun backRightAfterTypingAsksBeforeDiscarding() {
        signInWithoutTenant()
        val editor = Robolectric.buildActivity(PostEditorActivity::class.java, PostEditorActivity.IntentBuilder(6).build(context)).setup().get()
        idle()
        editor.findViewById<EditText>(R.id.beekeeper_stream_addpost_text).setText("Lunch at noon")
        @Suppress("DEPRECATION") editor.onBackPressed()
        idle()

        assertFalse("closed without asking", editor.isFinishing)
    }

    // Jobs 12 and 24: two photos picked for a new post in a stream are uploaded in the background,
    // and the post is saved with both.
    @Test
    fun aNewPostIsSavedWithItsPhotos() {
        val host = TryApp.Host().also { it.signIn("anna", "anna123") }
        val photos = listOf("beach.png", "hills.png").map { name ->
            File(context.cacheDir, name).also { ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", it) }
        }
        // the camera permission given before, and the two photos picked in the picker
        shadowOf(context).grantPermissions(android.Manifest.permission.CAMERA)
        host.outsideAnswer = java.util.function.Function {
            Intent().apply { clipData = ClipData.newRawUri("photos", Uri.fromFile(photos[0])).apply { addItem(ClipData.Item(Uri.fromFile(photos[1]))) } }
        }
        host.command("click General")
        host.command("click floating_action_button")
        assertTrue("post editor expected, got " + host.describeTop(), host.top() is PostEditorActivity)
        host.command("type beekeeper_stream_addpost_text Two photos from the trip")
        host.command("click beekeeper_stream_addpost_addpicture")
        // the thumbnails are done once both uploads are
        TryApp.waitUntil(30_000) {
            realm { it.where(PostDraftRealmModel::class.java).findFirst()?.let { draft -> draft.mediumWrappers.size == 2 && !draft.hasPendingOrUploadingMedia } == true }
        }
        // the editor shows both thumbnails side by side, no longer marked as uploading, and its buttons below them
        host.settle()
        val thumbnails = listOf(host.find("composer_thumbnail_view[1]", true), host.find("composer_thumbnail_view[2]", true))
        assertTrue("two thumbnails drawn", thumbnails.all { it != null && it.height > 0 && it.getGlobalVisibleRect(Rect()) })
        assertNull("still marked uploading", host.find("text_overlay", true))
        assertTrue("photo button drawn", host.find("beekeeper_stream_addpost_addpicture", true)!!.height > 0)
        host.command("click menubtn_save_post")

        val saved = realm { r -> r.where(PostRealmModel::class.java).equalTo("text", "Two photos from the trip").findFirst()?.let { r.copyFromRealm(it) } }
        assertEquals("photos of the saved post", 2, saved?.media?.size)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun <T> realm(read: (io.realm.Realm) -> T): T = RealmFactory(context).createInstance().use(read)

    companion object {
        @ClassRule @JvmField val backend = TryApp.Backend()
    }
}
