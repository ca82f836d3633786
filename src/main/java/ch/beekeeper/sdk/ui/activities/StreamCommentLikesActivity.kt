/*
 * Passes the comment id from the intent into the likes fragment: the intent builder stores it
 * under a private key, and the activity reads it back through a bound extra after injection and
 * before building the fragment.
 */
package ch.beekeeper.sdk.ui.activities

import ch.beekeeper.sdk.ui.fragments.StreamCommentLikesFragment
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent

/**
 * The people who like a comment.
 */
class StreamCommentLikesActivity : BaseFragmentActivity<StreamCommentLikesFragment>() {

    /**
     * Has no default value, and the builder's constructor always puts it.
     */
    private val commentId by bindExtra<Int>(EXTRA_COMMENT_ID)

    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    override fun buildFragment() = StreamCommentLikesFragment.Builder(commentId).build()

    class IntentBuilder(commentId: Int) : ActivityIntentBuilder(StreamCommentLikesActivity::class.java) {
        init {
            intent.putExtra(EXTRA_COMMENT_ID, commentId)
        }
    }

    companion object {
        private const val EXTRA_COMMENT_ID = "ch.beekeeper.sdk.ui.activities.StreamCommentLikesActivity.commentId"
    }
}
