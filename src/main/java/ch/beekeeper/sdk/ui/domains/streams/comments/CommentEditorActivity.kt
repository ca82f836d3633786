/*
 * Starts a single-fragment screen for editing a comment. IntentBuilder stores the comment id in
 * the intent, and the activity reads it back under the same key to build the editor fragment.
 */
package ch.beekeeper.sdk.ui.domains.streams.comments

import ch.beekeeper.sdk.ui.activities.ActivityIntentBuilder
import ch.beekeeper.sdk.ui.activities.BaseFragmentActivity
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent

/**
 * Hosts the editor of one stream comment, given by id.
 */
class CommentEditorActivity : BaseFragmentActivity<CommentEditorFragment>() {

    /**
     * Expected as an Int extra set by IntentBuilder, since the activity needs it to build its
     * fragment.
     */
    private val commentId: Int by bindExtra(EXTRA_COMMENT_ID)

    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    override fun buildFragment(): CommentEditorFragment = CommentEditorFragment.Builder(commentId).build()

    class IntentBuilder(commentId: Int) : ActivityIntentBuilder(CommentEditorActivity::class.java) {
        init {
            intent.putExtra(EXTRA_COMMENT_ID, commentId)
        }
    }

    companion object {
        private const val EXTRA_COMMENT_ID = "ch.beekeeper.sdk.ui.domains.streams.comments.CommentEditorActivity.commentId"
    }
}
