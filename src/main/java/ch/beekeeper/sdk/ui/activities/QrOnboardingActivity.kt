/*
 * Hosts a QrOnboardingFragment built for the user ID this activity is started with.
 */
package ch.beekeeper.sdk.ui.activities

import ch.beekeeper.sdk.ui.fragments.QrOnboardingFragment
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent

class QrOnboardingActivity : BaseFragmentActivity<QrOnboardingFragment>() {

    override val hasCrossHomeIcon: Boolean
        get() = true

    override fun inject() = provideUIActivitySubcomponent().inject(this)

    private val userId: String by bindExtra(EXTRA_USER_ID)

    override fun buildFragment() = QrOnboardingFragment.Builder(userId).build()

    class IntentBuilder(
        userId: String
    ) : ActivityIntentBuilder(QrOnboardingActivity::class.java) {

        // Stores the ID under the same private key that userId reads, so this builder is the way
        // to supply it, and the fragment then gets it through its own Builder.
        init {
            intent.putExtra(QrOnboardingActivity.EXTRA_USER_ID, userId)
        }
    }

    companion object {

        private const val EXTRA_USER_ID = "ch.beekeeper.sdk.ui.activities.QrOnboardingActivity.user_id"
    }
}
