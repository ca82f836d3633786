/*
 * Opens the post editor for the stream and loads the post into it. Both ids are read from numeric
 * placeholders in the matched path.
 */
package ch.beekeeper.sdk.ui.urls

import android.content.Context
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.PostEditorActivity
import ch.beekeeper.sdk.ui.utils.extensions.startActivity

/**
 * "/streams/<id>/posts/<id>/edit": the post editor with the post loaded.
 */
class EditPostUrl(result: MatchResult) : MatchedInternalUrl(result) {

    companion object {
        /**
         * Both placeholders take digits only, so a path with a non-numeric segment does not match
         * this route.
         */
        val PATH_EXPRESSIONS = setOf(
            "/streams/<$PARAM_STREAM_ID:[0-9]+>/posts/<$PARAM_POST_ID:[0-9]+>/edit"
        )
        private const val PARAM_STREAM_ID = "stream_id"
        private const val PARAM_POST_ID = "post_id"
    }

    val streamId: Int
        get() = result.getMatchedInt(PARAM_STREAM_ID)

    val postId: Int
        get() = result.getMatchedInt(PARAM_POST_ID)

    /**
     * The editor is built for the stream first and then given the post id to load.
     */
    override fun execute(context: Context) {
        PostEditorActivity.IntentBuilder(streamId).post(postId).startActivity(context)
    }
}
