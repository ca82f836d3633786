/*
 * Opens a post with its comments, reading the numeric id from either path form; the class is open
 * so other routes can extend it.
 */
package ch.beekeeper.sdk.ui.urls

import android.content.Context
import ch.beekeeper.sdk.ui.activities.StreamPostActivity

/**
 * "/posts/<id>": the post with its comments.
 */
open class PostUrl(result: MatchResult) : MatchedInternalUrl(result) {

    companion object {
        /**
         * The placeholder is spelled post_id directly, so it must stay equal to PARAM_POST_ID for
         * the lookup to succeed.
         */
        val PATH_EXPRESSIONS = setOf(
            "/posts/<post_id:[0-9]+>",
            "/post/<post_id:[0-9]+>"
        )
        private const val PARAM_POST_ID = "post_id"
    }

    val postId: Int
        get() = result.getMatchedInt(PARAM_POST_ID)

    override fun execute(context: Context) {
        StreamPostActivity.IntentBuilder(postId = postId)
            .startActivity(context)
    }
}
