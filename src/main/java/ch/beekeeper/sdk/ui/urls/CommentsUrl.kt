/*
 * Opens a post with the comment action preselected, for both "/posts/<id>/comments" and
 * "/post/<id>/comment"; the post id comes from PostUrl.
 */
package ch.beekeeper.sdk.ui.urls

import android.content.Context

import ch.beekeeper.sdk.ui.activities.StreamPostActivity

internal class CommentsUrl(result: MatchResult) : PostUrl(result) {

    companion object {
        val PATH_EXPRESSIONS = setOf(
            "/posts/<post_id:[0-9]+>/comments",
            "/post/<post_id:[0-9]+>/comment"
        )
    }

    override fun execute(context: Context) {
        StreamPostActivity
            .IntentBuilder(postId = postId)
            .initialAction(StreamPostActivity.InitialAction.COMMENT)
            .startActivity(context)
    }

}
