/*
 * Opens the post screen for the delete link, with the post id read from the matched path.
 */
package ch.beekeeper.sdk.ui.urls

import android.content.Context
import ch.beekeeper.sdk.ui.activities.StreamPostActivity
import ch.beekeeper.sdk.ui.utils.extensions.startActivity

/**
 * "/posts/<id>/delete": the post, where its author or an admin can delete it.
 */
class DeletePostUrl(result: MatchResult) : MatchedInternalUrl(result) {

    companion object {
        val PATH_EXPRESSIONS = setOf("/posts/<$PARAM_POST_ID:[0-9]+>/delete")
        private const val PARAM_POST_ID = "post_id"
    }

    /**
     * Parsed on every read; the [0-9]+ pattern lets only digits through, but toInt still throws
     * NumberFormatException for a number beyond the Int range.
     */
    val postId: Int
        get() = result.getMatchedInt(PARAM_POST_ID)

    override fun execute(context: Context) {
        StreamPostActivity.IntentBuilder(postId).startActivity(context)
    }
}
