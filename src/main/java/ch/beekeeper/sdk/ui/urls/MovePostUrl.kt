/*
 * Opens the stream selector that moves the post whose id is in the matched path.
 */
package ch.beekeeper.sdk.ui.urls

import android.content.Context
import ch.beekeeper.sdk.ui.activities.MovePostStreamSelectorActivity
import ch.beekeeper.sdk.ui.utils.extensions.startActivity

/**
 * "/posts/<id>/move": the stream selector that moves the post.
 */
class MovePostUrl(result: MatchResult) : MatchedInternalUrl(result) {

    companion object {
        val PATH_EXPRESSIONS = setOf("/posts/<$PARAM_POST_ID:[0-9]+>/move")
        private const val PARAM_POST_ID = "post_id"
    }

    /**
     * The route pattern allows only digits; toInt runs on each read and throws for values beyond
     * the Int range.
     */
    val postId: Int
        get() = result.getMatchedInt(PARAM_POST_ID)

    override fun execute(context: Context) {
        MovePostStreamSelectorActivity.IntentBuilder(postId).startActivity(context)
    }
}
