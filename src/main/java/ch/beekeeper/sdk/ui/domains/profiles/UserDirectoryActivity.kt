/*
 * Hosts the user directory fragment and passes an optional initial search string from the
 * launching intent into it. IntentBuilder writes that string under the same extra key the activity
 * reads back. When the extra is absent, the query defaults to an empty string.
 */
package ch.beekeeper.sdk.ui.domains.profiles

import androidx.annotation.AnimRes
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.ActivityIntentBuilder
import ch.beekeeper.sdk.ui.activities.BaseFragmentActivity
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent

class UserDirectoryActivity : BaseFragmentActivity<UserDirectoryFragment>(){

    companion object {
        private const val EXTRA_INITIAL_SEARCH = "ch.beekeeper.sdk.ui.domains.profiles.UserDirectoryActivity.initialSearch"

        /**
         * Public so whoever starts the activity can apply the matching enter animation. It pairs
         * with transitionOut.
         */
        @AnimRes
        val transitionIn: Int = R.anim.slide_in_bottom
    }

    private val query by bindExtra(EXTRA_INITIAL_SEARCH, "")

    @AnimRes
    override val transitionOut: Int = R.anim.slide_out_bottom

    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    override fun buildFragment(): UserDirectoryFragment {
        return UserDirectoryFragment
            .Builder()
            .initialSearch(query)
            .build()
    }

    class IntentBuilder : ActivityIntentBuilder(UserDirectoryActivity::class.java) {
        fun initialSearch(query: String) = apply {
            intent.putExtra(EXTRA_INITIAL_SEARCH, query)
        }
    }
}
