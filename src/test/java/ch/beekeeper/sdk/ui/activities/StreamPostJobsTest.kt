package ch.beekeeper.sdk.ui.activities

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import ch.beekeeper.app.TryApp
import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.database.RealmTransactionHandler
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.domains.config.dbmodels.ClientConfigRealmModel
import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PollOptionRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.HeaderFooterAdapter
import ch.beekeeper.sdk.ui.dagger.components.UIComponentProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import java.awt.image.BufferedImage
import com.google.gson.JsonParser
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Post actions against the stand-in backend (port 80, the tenant's http port: run under
 * `flock /tmp/port80.lock`).
 */
@Config(shadows = [TryApp.HostContext::class, TryApp.HostDownloadManager::class])
@RunWith(RobolectricTestRunner::class)
class StreamPostJobsTest {

    private val context get() = RuntimeEnvironment.getApplication()
    private lateinit var host: TryApp.Host

    @Before
    fun signIn() = signIn("anna")

    @After
    fun endProcess() = TryApp.endProcess()

    private fun signIn(name: String) {
        host = TryApp.Host()
        TryApp.HostContext.host = host
        val credentials = UIComponentProvider.get(context).beekeeperCredentials()
        credentials.domainName = backend.server.domain()
        credentials.token = "token-$name"
        credentials.tokenPublicId = "public-$name"
        val config = ClientConfigRealmModel().apply { user = UserRealmModel().apply { id = "u-$name" } }
        RealmTransactionHandler(context).commit(CreateOrUpdateTransaction(config)).blockingAwait()
    }

    // Jobs 11, 14: a stream shows its posts from the server, newest first, and a post pinned from its
    // screen first of all; with a label only the posts that carry it, under the stream's name.
    @Test
    fun streamFeedListsItsPostsAndFiltersByLabel() {
        host.open(StreamActivity.IntentBuilder(1).build(context))
        val posts = host.top()!!.findViewById<RecyclerView>(R.id.stream_list).adapter as HeaderFooterAdapter<*>
        assertEquals(listOf(102, 101), (0 until posts.getCount()).map { (posts.getItemAt(it) as PostRealmModel).id })
        host.open(StreamPostActivity.IntentBuilder(101).build(context))
        host.command("click stream_post_action_icon")
        host.command("click Admin actions")
        host.command("click Pin post")
        host.command("back")
        assertEquals(listOf(101, 102), (0 until posts.getCount()).map { (posts.getItemAt(it) as PostRealmModel).id })

        host.open(StreamActivity.IntentBuilder(1).filterLabel("news").build(context))
        val labelled = host.top()!!.findViewById<RecyclerView>(R.id.stream_list).adapter as HeaderFooterAdapter<*>
        assertEquals(listOf(101), (0 until labelled.getCount()).map { (labelled.getItemAt(it) as PostRealmModel).id })
        assertEquals("General", host.top()!!.title.toString())
    }

    // Job 14: from the post's action menu, the stream admin turns on notifications for Ben's post
    // and pins it, and a reader reports it; each reaches the server and the stored post shows it.
    @Test
    fun postActionsFromTheMenuReachTheServer() {
        host.open(StreamPostActivity.IntentBuilder(102).build(context))
        assertFalse(post(102).isSubscribedByUser)

        host.command("click stream_post_action_icon")
        host.command("click Notifications on")
        assertTrue(post(102).isSubscribedByUser)

        host.command("click stream_post_action_icon")
        host.command("click Admin actions")
        host.command("click Pin post")
        assertTrue(post(102).isSticky)

        host.command("click stream_post_action_icon")
        host.command("click Admin actions")
        host.command("click Move post")
        host.command("click Announcements")
        host.command("click menubtn_confirm_move_post_to_stream")
        assertEquals(2, post(102).streamId)

        // moderators get the admin actions instead of reporting: a reader reports it
        signIn("carla")
        host.open(StreamPostActivity.IntentBuilder(102).build(context))
        host.command("click stream_post_action_icon")
        host.command("click Report post")
        host.command("click Yes")
        assertTrue(post(102).isReportedByUser)
    }

    // Job 15: Carla, who has not voted yet, picks an option of Ben's poll and votes; the server's
    // count comes back and the poll is closed for her.
    @Test
    fun votingOnAPollStoresTheServersCount() =
        voteOnPost102("carla", StreamPostActivity.IntentBuilder(102).build(context), "Sushi", optionId = 1002, count = 1)

    // Job 15: Ben, who has not voted yet either, votes on his poll where the stream's feed shows
    // it; the vote reaches the server, whose count comes back.
    @Test
    fun votingInTheFeedReachesTheServer() =
        voteOnPost102("ben", StreamActivity.IntentBuilder(1).build(context), "Pizza", optionId = 1001, count = 2)

    // Job 16: the stream's details, opened from its toolbar, show the stream (its name, description and
    // the mute button's label) and mute it.
    @Test
    fun streamDetailsShowTheStreamAndMuteIt() {
        host.open(StreamActivity.IntentBuilder(1).build(context))
        host.command("click menubtn_stream_details")
        assertNotNull(host.find("General", false))
        assertNotNull(host.find("News for everyone", false))
        host.command("click Mute notifications")
        assertNotNull(host.find("Unmute notifications", false))
    }

    // Jobs 13, 14: ben's German comment on the German post, and a post he writes in German, offer a
    // translation into the device's English; the comment's shows when tapped.
    @Test
    fun germanCommentsAndPostsOfferATranslation() {
        UIComponentProvider.get(context).userPreferences().setTenantConfigJson("""{"feature_flags":{"inline_translations":true}}""")
        val post = backend.api("token-ben", "POST", "streams/1/posts", """{"text":"Wer kommt mit?","language":"de"}""")
        val postId = JsonParser.parseString(post.inputStream.reader().readText()).asJsonObject["id"].asInt
        host.open(StreamPostActivity.IntentBuilder(104).build(context))
        host.command("click comment_translate_button")
        assertNotNull(host.find("[en] Ich bringe einen Kuchen mit.", false))

        host.open(StreamPostActivity.IntentBuilder(postId).build(context))
        assertNotNull(host.find("btn_translate", true))
    }

    // Job 13: a comment's Like row (its likes and its Like button) lies under the comment's text and time.
    @Test
    @Config(qualifiers = "h1200dp")
    fun aCommentsLikeRowIsUnderItsText() {
        host.open(StreamPostActivity.IntentBuilder(101).build(context))
        val time = host.find("comment_time", true)!!
        for (like in listOf("comment_like_counter_clickable_area", "comment_like_button"))
            assertTrue(like, host.find(like, true)!!.top >= time.bottom)
    }

    // Job 13: a comment sent from the post's screen shows there, with one that ben wrote meanwhile, as the screen
    // loads the post's comments again.
    @Test
    fun aSentCommentShowsWithTheCommentsWrittenMeanwhile() {
        host.open(StreamPostActivity.IntentBuilder(101).build(context))
        assertEquals(200, backend.api("token-ben", "POST", "posts/101/comments", """{"text":"Count me in"}""").responseCode)
        host.command("type beekeeper_stream_comments_add_comment_edit_text See you there")
        host.command("click beekeeper_stream_comments_add_comment_button")
        val comments = host.top()!!.findViewById<RecyclerView>(R.id.beekeeper_stream_comments_list).adapter as HeaderFooterAdapter<*>
        val texts = (0 until comments.getCount()).map { (comments.getItemAt(it) as CommentRealmModel).text }
        assertEquals(setOf("Count me in", "See you there"), texts.takeLast(2).toSet())
    }

    // Jobs 13, 25: the gallery of a post with a photo and a video (the stand-in's video has no picture) lies right
    // under the post's views above it, no blank band between; it holds the photo alone, as the video without a
    // picture is no page of it; a swipe on from the photo throws nothing, and back leaves the gallery for the post.
    @Test
    fun aPostsGalleryWithAPhotoAndAVideoIsLeftWithBack() {
        val png = java.io.ByteArrayOutputStream().also { ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        val postId = postAsAnna(2, "A photo and a video", Triple("photo.png", "image/png", png), Triple("clip.mp4", "video/mp4", ByteArray(4000)))
        host.open(StreamPostActivity.IntentBuilder(postId).build(context))
        val photos = host.find("beekeeper_stream_post_photos", true)!!
        val chain = generateSequence(photos) { it.parent as? android.view.View }.toList()
        val post = chain.first { it.parent is ch.beekeeper.sdk.ui.customviews.PostView } as android.view.ViewGroup
        val y = { v: android.view.View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        val above = (0 until post.childCount).map { post.getChildAt(it) }.filter { it.isShown && it !in chain && y(it) + it.height <= y(photos) }
        assertEquals("bottom of the views above the photos", y(photos), above.maxOf { y(it) + it.height })

        host.command("click GlideImageView[1]")
        val gallery = host.top() as ImagesActivity
        assertEquals(1, gallery.findViewById<ViewPager>(R.id.beekeeper_image_pager).adapter!!.count)
        host.command("scroll beekeeper_image_pager 300")
        host.command("back")
        assertTrue(gallery.isFinishing)
        assertTrue(host.describeTop(), host.top() is StreamPostActivity)
    }

    // Jobs 13, 25: a post's two files are listed one under the other in its screen opened from the feed, each
    // drawn at a width; one tap on a file opens it once (the feed behind, its copy too, is not on screen). On a tall
    // screen the feed shows the new post, a pinned one above it or not.
    @Test
    @Config(qualifiers = "h1200dp")
    fun aPostsTwoFilesAreBothShown() {
        val text = { name: String -> Triple(name, "text/plain", name.toByteArray()) }
        val postId = postAsAnna(1, "Two files", text("agenda.txt"), text("minutes.txt"), list = "files")
        // as at the process start: WorkManager (its worker marks a download finished)
        androidx.work.WorkManager.initialize(context, androidx.work.Configuration.Builder().build())
        host.open(StreamActivity.IntentBuilder(1).build(context))
        host.open(StreamPostActivity.IntentBuilder(postId).build(context))
        val list = host.top()!!.findViewById<android.view.ViewGroup>(R.id.beekeeper_stream_post_file_list)
        assertEquals(2, list.childCount)
        assertTrue("both files drawn", (0..1).all { list.getChildAt(it).width > 0 })

        val printed = java.io.ByteArrayOutputStream()
        val out = System.out
        System.setOut(java.io.PrintStream(printed, true))
        try { host.command("click agenda.txt") } finally { System.setOut(out) }
        assertEquals(printed.toString(), 1, Regex("started outside the app: android.intent.action.VIEW").findAll(printed.toString()).count())
    }

    // Jobs 11, 13: a post's links show as the server's previews, one for each URL of its text (however often written),
    // in the feed and in the post's screen, and follow an edit of the text.
    @Test
    fun aPostsLinksShowAsPreviews() {
        val post = backend.api("token-ben", "POST", "streams/1/posts", """{"text":"Offsite: https://www.sbb.ch/en and https://www.myswitzerland.com/en/, back by https://www.sbb.ch/en"}""")
        val postId = JsonParser.parseString(post.inputStream.reader().readText()).asJsonObject["id"].asInt
        host.open(StreamActivity.IntentBuilder(1).build(context))
        assertEquals(listOf("www.sbb.ch", "www.myswitzerland.com"), post(postId).links.map { it.title })
        assertEquals(200, backend.api("token-ben", "PUT", "posts/$postId", """{"text":"Offsite: https://www.sbb.ch/en."}""").responseCode)
        host.open(StreamPostActivity.IntentBuilder(postId).build(context))
        assertNotNull(host.find("https://www.sbb.ch/en", false))
        assertNull(host.find("www.myswitzerland.com", false))
    }

    // Jobs 12, 15: the poll editor's dividers are thin lines between the options: each option's row is drawn as by
    // itself, but for a line at its edge at most.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun pollEditorDividersCoverNoOption() {
        host.open(PollEditorActivity.IntentBuilder(listOf("Tea", "Coffee", "Juice").map { PollOptionRealmModel(text = it) }).build(context))
        val list = host.top()!!.findViewById<RecyclerView>(R.id.beekeeper_poll_item_list)
        val drawn = Bitmap.createBitmap(list.width, list.height, Bitmap.Config.ARGB_8888).also { list.draw(Canvas(it)) }
        for (row in (1..2).map { list.getChildAt(it) }) {
            val alone = Bitmap.createBitmap(row.width, row.height, Bitmap.Config.ARGB_8888).also { row.draw(Canvas(it)) }
            val covered = (0 until row.height).count { y -> (0 until row.width).any { x -> alone.getPixel(x, y) != drawn.getPixel(row.left + x, row.top + y) } }
            assertTrue("lines of an option covered: $covered", covered <= 1)
        }
    }

    /** A post with files, as anna's web app makes it over the stand-in's REST: each file uploaded, registered, then posted. */
    private fun postAsAnna(streamId: Int, text: String, vararg files: Triple<String, String, ByteArray>, list: String = "media"): Int {
        val http = OkHttpClient()
        val call = { request: Request.Builder -> JsonParser.parseString(http.newCall(request.header("Authorization", "Token token-anna").build()).execute().body()!!.string()) }
        val api = { path: String -> Request.Builder().url("http://${backend.server.domain()}/api/2/$path") }
        val json = { body: String -> RequestBody.create(MediaType.get("application/json"), body) }
        val ids = files.map { (name, type, bytes) ->
            val usage = "attachment_" + type.substringBefore("/")
            val token = call(api("files/$usage/upload/token?media_type=$type")).asJsonObject
            val form = MultipartBody.Builder().setType(MultipartBody.FORM)
            token.getAsJsonArray("additional_form_data").forEach { form.addFormDataPart(it.asJsonObject["name"].asString, it.asJsonObject["value"].asString) }
            val uploaded = http.newCall(Request.Builder().url(token["upload_url"].asString).post(form.addFormDataPart("file", name, RequestBody.create(MediaType.get(type), bytes)).build()).build()).execute().body()!!.string()
            val key = Regex("<Key>(.*)</Key>").find(uploaded)!!.groupValues[1]
            call(api("files/$usage/upload").post(json("""{"key":"$key","media_type":"$type","name":"$name"}"""))).asJsonObject["id"].asInt
        }
        return call(api("streams/$streamId/posts").post(json("""{"text":"$text","$list":[${ids.joinToString { "{\"id\":$it}" }}]}"""))).asJsonObject["id"].asInt
    }

    /** The user, who has not voted yet, votes for the option on the screen; the server's count comes back. */
    private fun voteOnPost102(user: String, screen: Intent, option: String, optionId: Int, count: Int) {
        signIn(user)
        host.open(screen)
        assertFalse(post(102).isVoted)

        host.command("click $option")
        host.command("click beekeeper_stream_post_poll_button")

        val voted = post(102)
        assertTrue(voted.isVoted)
        assertEquals(count, voted.options.single { it.id == optionId }.voteCount)
        assertTrue(voted.options.single { it.id == optionId }.isVoted)
    }

    private fun post(id: Int): PostRealmModel = RealmFactory(context).createInstance().use {
        it.copyFromRealm(it.where(PostRealmModel::class.java).equalTo("id", id).findFirst()!!)
    }

    companion object {
        @ClassRule @JvmField val backend = TryApp.Backend()
    }
}
