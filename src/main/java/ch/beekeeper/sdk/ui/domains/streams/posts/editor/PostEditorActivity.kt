/*
 * Hosts the post editor fragment: the activity reads a stream id, post id, file URIs and optional
 * text from its intent extras and passes them to PostEditorFragment.Builder. IntentBuilder writes
 * those same extras on the caller side. The stream id is set at construction, post id and text are
 * written at once, and file URIs are collected in a list that is written only in onBuild.
 * ResultIntentBuilder makes the result intent carrying the pending flag under the one public extra
 * key.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor

import android.content.Context
import android.content.Intent
import android.net.Uri

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.ActivityIntentBuilder
import ch.beekeeper.sdk.ui.activities.BaseFragmentActivity
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra
import ch.beekeeper.sdk.ui.utils.extensions.bindOptionalExtra
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent

class PostEditorActivity : BaseFragmentActivity<PostEditorFragment>() {

    private val streamId by bindExtra<Int>(EXTRA_STREAM_ID)
    /**
     * With no post id extra, the fragment builder receives 0.
     */
    private val postId by bindExtra(EXTRA_POST_ID, 0)
    /**
     * An intent built without files still yields an empty list here, so the fragment always gets a
     * non-null list.
     */
    private val fileUris by bindExtra<ArrayList<Uri>>(EXTRA_FILE_URIS, arrayListOf())
    private val text by bindOptionalExtra<String>(EXTRA_TEXT)

    override val retainFragment: Boolean = false
    override val transitionOut: Int = R.anim.slide_out_right

    override fun inject() = provideUIActivitySubcomponent().inject(this)

    override fun buildFragment() = PostEditorFragment.Builder(streamId, postId)
        .files(fileUris)
        .text(text)
        .build()

    class IntentBuilder(streamId: Int) : ActivityIntentBuilder(PostEditorActivity::class.java) {

        private val uris = arrayListOf<Uri>()

        init {
            intent.putExtra(EXTRA_STREAM_ID, streamId)
        }

        fun post(postId: Int) = apply {
            intent.putExtra(EXTRA_POST_ID, postId)
        }

        fun text(text: String) = apply {
            intent.putExtra(EXTRA_TEXT, text)
        }

        // Each call appends to the same list, so repeated calls add up rather than replace; URIs
        // are not put into the intent here.
        fun files(uris: List<Uri>): IntentBuilder = apply {
            this.uris.addAll(uris)
        }

        // Writes the list as it stands when building runs, so every files call made before that is
        // included.
        override fun onBuild(context: Context) {
            intent.putParcelableArrayListExtra(EXTRA_FILE_URIS, uris)
        }
    }

    class ResultIntentBuilder(private val isPending: Boolean) {
        fun build() = Intent().apply {
            putExtra(EXTRA_IS_PENDING, isPending)
        }
    }

    companion object {
        private const val EXTRA_STREAM_ID = "ch.beekeeper.sdk.ui.domains.streams.posts.editor.PostEditorActivity.streamId"
        private const val EXTRA_POST_ID = "ch.beekeeper.sdk.ui.domains.streams.posts.editor.PostEditorActivity.postId"
        private const val EXTRA_FILE_URIS = "ch.beekeeper.sdk.ui.domains.streams.posts.editor.PostEditorActivity.fileUris"
        private const val EXTRA_TEXT = "ch.beekeeper.sdk.ui.domains.streams.posts.editor.PostEditorActivity.text"
        /**
         * Public, unlike the other keys, so the code receiving the result can read the flag.
         */
        const val EXTRA_IS_PENDING = "ch.beekeeper.sdk.ui.domains.streams.posts.editor.PostEditorActivity.isPending"

        val transitionIn: Int = R.anim.slide_in_right
    }
}
