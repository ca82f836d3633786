/*
 * Shows the invite fragment inside the shared fragment-activity frame: dependencies are injected,
 * the fragment is built with no arguments, and the intent builder carries no extras.
 */
package ch.beekeeper.sdk.ui.activities

import ch.beekeeper.sdk.ui.fragments.InviteUserFragment
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent

/**
 * Invites a new colleague to the tenant.
 */
class InviteUserActivity : BaseFragmentActivity<InviteUserFragment>() {

    override val retainFragment = false

    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    override fun buildFragment() = InviteUserFragment.Builder().build()

    class IntentBuilder : ActivityIntentBuilder(InviteUserActivity::class.java)
}
