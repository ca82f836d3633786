/*
 * Hosts a MovePostStreamSelectorFragment in an activity. IntentBuilder writes the post id, an
 * optional title and the admin flag into the launch intent, and the delegated properties read them
 * back. buildFragment then passes the post id and admin flag on to the fragment. The companion
 * holds the extra keys, a result key and the entry animation.
 */
package ch.beekeeper.sdk.ui.activities

import android.os.Bundle
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.fragments.MovePostStreamSelectorFragment
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra
import ch.beekeeper.sdk.ui.utils.extensions.bindOptionalExtra
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent

class MovePostStreamSelectorActivity : BaseFragmentActivity<MovePostStreamSelectorFragment>() {

    private val extraTitle: String? by bindOptionalExtra(EXTRA_TITLE)
    /**
     * Has no default, and IntentBuilder always writes it because its constructor requires a post
     * id.
     */
    private val postId by bindExtra<Int>(EXTRA_POST_ID)
    /**
     * Falls back to false when the extra is absent, that is, when isAdminAction was never called
     * on the builder.
     */
    private val isAdmin by bindExtra(EXTRA_IS_ADMIN_ACTION, false)

    override val transitionOut = R.anim.slide_out_bottom

    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    override fun buildFragment() = MovePostStreamSelectorFragment.Builder(postId)
        .isAdminAction(isAdmin)
        .build()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no title extra, for example when title was never called, the string resource is
        // used.
        val title = extraTitle ?: getString(R.string.title_move_post_select_stream)
        setTitle(title)
    }

    class IntentBuilder(postId: Int) : ActivityIntentBuilder(MovePostStreamSelectorActivity::class.java) {
        init {
            intent.putExtra(EXTRA_POST_ID, postId)
        }

        fun title(title: CharSequence) = apply {
            intent.putExtra(EXTRA_TITLE, title)
        }

        fun isAdminAction(isAdminAction: Boolean) = apply {
            intent.putExtra(EXTRA_IS_ADMIN_ACTION, isAdminAction)
        }
    }

    companion object {
        private const val EXTRA_TITLE = "ch.beekeeper.sdk.ui.activities.MovePostStreamSelectorActivity.title"
        const val EXTRA_POST_ID = "ch.beekeeper.sdk.ui.activities.MovePostStreamSelectorActivity.postId"
        const val EXTRA_IS_ADMIN_ACTION = "ch.beekeeper.sdk.ui.activities.MovePostStreamSelectorActivity.isAdminAction"
        const val RESULT_MOVED_TO_STREAM_NAME = "ch.beekeeper.sdk.ui.activities.MovePostStreamSelectorActivity.movedToStreamName"

        /**
         * Slides in from the bottom, matching transitionOut, which slides out to the bottom.
         */
        val transitionIn = R.anim.slide_in_bottom
    }
}
