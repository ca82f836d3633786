/*
 * Hosts a UserSelectorFragment that slides in from and out to the bottom. The optional title and
 * search text travel as intent extras: IntentBuilder writes them, the delegated properties read
 * them back, and buildFragment hands both to the fragment builder.
 */
package ch.beekeeper.sdk.ui.activities

import androidx.annotation.AnimatorRes

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.fragments.UserSelectorFragment
import ch.beekeeper.sdk.ui.utils.extensions.bindOptionalExtra
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent

class UserSelectorActivity : BaseFragmentActivity<UserSelectorFragment>() {

    companion object {
        private const val EXTRA_TITLE = "ch.beekeeper.sdk.ui.activities.UserSelectorActivity.title"
        const val EXTRA_SEARCH = "ch.beekeeper.sdk.ui.activities.UserSelectorActivity.search"
        const val EXTRA_DISPLAY_NAME = "ch.beekeeper.sdk.ui.activities.UserSelectorActivity.display_name"
        const val EXTRA_USERNAME = "ch.beekeeper.sdk.ui.activities.UserSelectorActivity.username"
        const val EXTRA_URL = "ch.beekeeper.sdk.ui.activities.UserSelectorActivity.url"
        const val EXTRA_USER_ID = "ch.beekeeper.sdk.ui.activities.UserSelectorActivity.id"

        /**
         * Lives on the companion so a caller can apply the entry animation when starting this
         * activity; the exit animation comes from the transitionOut override.
         */
        @AnimatorRes
        fun getTransitionIn() = R.anim.slide_in_bottom
    }

    /**
     * Null when the extra was not set, and passed to the fragment builder as is.
     */
    private val pageTitle by bindOptionalExtra<String>(EXTRA_TITLE)
    private val search by bindOptionalExtra<String>(EXTRA_SEARCH)

    @get:AnimatorRes
    override val transitionOut get() = R.anim.slide_out_bottom

    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    override fun buildFragment(): UserSelectorFragment {
        return UserSelectorFragment.Builder()
                .title(pageTitle)
                .search(search)
                .build()
    }

    class IntentBuilder : ActivityIntentBuilder(UserSelectorActivity::class.java) {

        /**
         * Each setter returns the builder for chaining; its key must match the one the delegates
         * read.
         */
        fun title(title: String): IntentBuilder {
            intent.putExtra(EXTRA_TITLE, title)
            return this
        }

        fun search(search: String): IntentBuilder {
            intent.putExtra(EXTRA_SEARCH, search)
            return this
        }
    }
}
