/*
 * Shows GroupConversationCreateFragment, built with no arguments, in an activity that slides in
 * and out from the right. It closes itself at once when the feature flags disable chat creation.
 */
package ch.beekeeper.sdk.ui.activities

import android.os.Bundle
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.fragments.GroupConversationCreateFragment
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent

class GroupConversationCreateActivity : BaseFragmentActivity<GroupConversationCreateFragment>() {

    companion object {
        const val EXTRA_GROUP_ID = "ch.beekeeper.sdk.ui.activities.GroupConversationCreateActivity.groupId"
        val transitionIn = R.anim.slide_in_right
    }

    override val transitionOut = R.anim.slide_out_right

    override fun inject() {
        provideUIActivitySubcomponent()
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The check runs after super.onCreate, so the base class setup has already run before
        // finish closes the activity.
        if (!featureFlags.isChatCreationEnabled()) {
            finish()
        }
    }

    override fun buildFragment(): GroupConversationCreateFragment {
        return GroupConversationCreateFragment.Builder().build()
    }

    class IntentBuilder : ActivityIntentBuilder(GroupConversationCreateActivity::class.java)
}
