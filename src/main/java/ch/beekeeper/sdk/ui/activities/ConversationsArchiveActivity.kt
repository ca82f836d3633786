/*
 * Shows ConversationsArchiveFragment, built with no arguments, in an activity that slides in and
 * out from the bottom.
 */
package ch.beekeeper.sdk.ui.activities

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.fragments.ConversationsArchiveFragment
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent

class ConversationsArchiveActivity : BaseFragmentActivity<ConversationsArchiveFragment>() {

    companion object {
        /**
         * Kept in the companion so callers can read the entry animation without an instance of
         * this activity.
         */
        val transitionIn = R.anim.slide_in_bottom
    }

    override val transitionOut = R.anim.slide_out_bottom

    override fun inject() {
        provideUIActivitySubcomponent()
            .inject(this)
    }

    override fun buildFragment(): ConversationsArchiveFragment = ConversationsArchiveFragment.Builder().build()

    class IntentBuilder : ActivityIntentBuilder(ConversationsArchiveActivity::class.java)
}
