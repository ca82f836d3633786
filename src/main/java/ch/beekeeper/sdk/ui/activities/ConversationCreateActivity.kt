package ch.beekeeper.sdk.ui.activities

import ch.beekeeper.sdk.ui.fragments.ConversationCreateFragment
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent

/**
 * Picks a colleague to start a conversation with, or starts a group conversation.
 */
class ConversationCreateActivity : BaseFragmentActivity<ConversationCreateFragment>() {

    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    override fun buildFragment() = ConversationCreateFragment.Builder().build()

    class IntentBuilder : ActivityIntentBuilder(ConversationCreateActivity::class.java)
}
