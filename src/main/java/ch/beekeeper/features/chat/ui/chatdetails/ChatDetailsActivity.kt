/*
 * Hosts the chat details screen for one group chat whose id arrives as an intent extra set through
 * IntentBuilder. When the fragment raises CloseChatDetailsAndChat, the activity returns RESULT_OK
 * with the chat id under RESULT_EXTRA_CLOSE_CHAT, so the caller can close the chat as well. Every
 * other event goes to the base handling.
 */
package ch.beekeeper.features.chat.ui.chatdetails

import android.content.Intent
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.dagger.provideChatActivitySubcomponent
import ch.beekeeper.features.chat.ui.chatdetails.events.ChatDetailsEvent
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.activities.ActivityIntentBuilder
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.activities.BaseFragmentActivity
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra

class ChatDetailsActivity : BaseFragmentActivity<ChatDetailsFragment>() {

    companion object {

        private const val EXTRA_GROUP_CHAT_ID = "group_chat_id"
        const val RESULT_EXTRA_CLOSE_CHAT = "close_chat"

        val transitionIn: Int = R.anim.slide_in_right
        const val REQUEST_CODE = 31
    }

    private val groupChatId: String by bindExtra(EXTRA_GROUP_CHAT_ID)
    /**
     * Wraps the raw extra as a group ChatId on first use; its toString() is what the close result
     * carries.
     */
    private val chatId: ChatId by lazy { ChatId.GroupChatId(groupChatId) }

    override val retainFragment = false
    override val transitionOut: Int = R.anim.slide_out_right

    override fun inject() {
        provideChatActivitySubcomponent().inject(this)
    }

    override fun buildFragment(): ChatDetailsFragment {
        // The fragment gets the raw groupChatId string, not the wrapped ChatId.
        return ChatDetailsFragment.Builder(groupChatId).build()
    }

    override fun handleEvent(event: BaseActivityEvent) {
        when (event) {
            is ChatDetailsEvent.CloseChatDetailsAndChat -> {
                // The result holds ChatId.toString(), not groupChatId itself, so readers of
                // RESULT_EXTRA_CLOSE_CHAT must parse that form.
                setResult(RESULT_OK, Intent().putExtra(RESULT_EXTRA_CLOSE_CHAT, chatId.toString()))
                finish()
            }
            else -> super.handleEvent(event)
        }
    }

    /**
     * The only shown place that writes EXTRA_GROUP_CHAT_ID, which bindExtra reads back into
     * groupChatId.
     */
    class IntentBuilder(
        groupChatId: String
    ) : ActivityIntentBuilder(ChatDetailsActivity::class.java) {
        init {
            intent.putExtra(EXTRA_GROUP_CHAT_ID, groupChatId)
        }
    }
}
