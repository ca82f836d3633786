/*
 * Works the same way for a post: the intent builder stores the post id under a private key, and
 * the activity reads it back with a bound extra and hands it to the likes fragment builder.
 */
package ch.beekeeper.sdk.ui.activities

import ch.beekeeper.sdk.ui.fragments.StreamPostLikesFragment
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent

/**
 * The people who like a post.
 */
class StreamPostLikesActivity : BaseFragmentActivity<StreamPostLikesFragment>() {

    /**
     * This extra is required, and the builder's constructor always sets it.
     */
    private val postId by bindExtra<Int>(EXTRA_POST_ID)

    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    override fun buildFragment() = StreamPostLikesFragment.Builder(postId).build()

    class IntentBuilder(postId: Int) : ActivityIntentBuilder(StreamPostLikesActivity::class.java) {
        init {
            intent.putExtra(EXTRA_POST_ID, postId)
        }
    }

    companion object {
        private const val EXTRA_POST_ID = "ch.beekeeper.sdk.ui.activities.StreamPostLikesActivity.postId"
    }
}
