/*
 * Hosts AddChatMemberFragment for picking one user. A caller builds the start intent with
 * IntentBuilder, and the activity reads the ids back with bindExtra and hands them to the
 * fragment's Builder. The chosen user goes back in an Intent from ResultIntentBuilder under
 * RESULT_EXTRA_SELECTED_USER_ID.
 */
package ch.beekeeper.features.chat.ui.chatdetails

import android.content.Intent
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.dagger.provideChatActivitySubcomponent
import ch.beekeeper.sdk.ui.activities.ActivityIntentBuilder
import ch.beekeeper.sdk.ui.activities.BaseFragmentActivity
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra

class AddChatMemberActivity : BaseFragmentActivity<AddChatMemberFragment>() {

    companion object {
        private const val EXTRA_DISABLED_USER_IDS = "disabled_user_ids"
        const val RESULT_EXTRA_SELECTED_USER_ID = "selected_user_id"
    }

    private val disabledUserIds: ArrayList<String> by bindExtra(EXTRA_DISABLED_USER_IDS)

    override val retainFragment = false
    override val transitionOut: Int = R.anim.slide_out_right

    override fun inject() {
        provideChatActivitySubcomponent().inject(this)
    }

    override fun buildFragment(): AddChatMemberFragment = AddChatMemberFragment.Builder(disabledUserIds).build()

    /**
     * Users already in the chat are listed but cannot be picked.
     */
    class IntentBuilder(disabledUserIds: List<String>) : ActivityIntentBuilder(AddChatMemberActivity::class.java) {
        init {
            // The extra needs an ArrayList, so the list is copied, and later changes to the
            // caller's list do not reach the intent.
            intent.putStringArrayListExtra(EXTRA_DISABLED_USER_IDS, ArrayList(disabledUserIds))
        }
    }

    class ResultIntentBuilder(private val userId: String) {
        fun build() = Intent().apply {
            putExtra(RESULT_EXTRA_SELECTED_USER_ID, userId)
        }
    }
}
