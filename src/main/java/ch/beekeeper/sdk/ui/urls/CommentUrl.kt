/*
 * Opens a stream post for one specific comment, taking both numeric ids from the matched path;
 * plural and singular path forms are accepted.
 */
package ch.beekeeper.sdk.ui.urls

import android.content.Context

import ch.beekeeper.sdk.ui.activities.StreamPostActivity

internal class CommentUrl(result: MatchResult) : PostUrl(result) {

    companion object {
        val PATH_EXPRESSIONS = setOf(
            "/posts/<post_id:[0-9]+>/comments/<comment_id:[0-9]+>",
            "/post/<post_id:[0-9]+>/comment/<comment_id:[0-9]+>"
        )
        private const val PARAM_COMMENT_ID = "comment_id"
    }

    /**
     * getMatchedInt is called on each read, not cached.
     */
    val commentId: Int
        get() = result.getMatchedInt(PARAM_COMMENT_ID)

    override fun execute(context: Context) {
        StreamPostActivity.IntentBuilder(postId = postId).commentId(commentId)
            .startActivity(context)
    }

}
