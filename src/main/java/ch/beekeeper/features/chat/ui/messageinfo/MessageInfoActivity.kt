/*
 * Shows details for one message in one chat by hosting a MessageInfoFragment. IntentBuilder writes
 * the message id and the chat id's string form into the intent extras. The activity reads them
 * back through bindExtra, rebuilds the ChatId and passes both to the fragment.
 */
package ch.beekeeper.features.chat.ui.messageinfo

import androidx.annotation.AnimRes
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.dagger.provideChatActivitySubcomponent
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.activities.ActivityIntentBuilder
import ch.beekeeper.sdk.ui.activities.BaseFragmentActivity
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra

class MessageInfoActivity : BaseFragmentActivity<MessageInfoFragment>() {

    private val messageId by bindExtra<String>(EXTRA_MESSAGE_ID)
    private val chatIdString by bindExtra<String>(EXTRA_CHAT_ID)

    /**
     * Parsed on first access from the string written by IntentBuilder, so fromString must accept
     * what toString produces.
     */
    private val chatId: ChatId by lazy { ChatId.fromString(chatIdString) }

    override val transitionOut: Int
        get() = R.anim.slide_out_right

    override val retainFragment: Boolean
        get() = false

    override fun inject() {
        provideChatActivitySubcomponent().inject(this)
    }

    override fun buildFragment(): MessageInfoFragment = MessageInfoFragment.Builder(messageId, chatId).build()

    // The offline indicator is never shown on this screen.
    override fun updateOfflineIndicator(visible: Boolean) {
        super.updateOfflineIndicator(false)
    }

    companion object {

        /**
         * These keys are shared by IntentBuilder and the bindExtra delegates, so changing one side
         * alone leaves the extras unreadable.
         */
        private const val EXTRA_MESSAGE_ID = "message_id"
        private const val EXTRA_CHAT_ID = "chat_id"

        /**
         * In the companion so callers can read it without an instance, to pair with transitionOut.
         */
        @AnimRes
        fun getTransitionIn(): Int = R.anim.slide_in_right
    }

    class IntentBuilder(messageId: String, chatId: ChatId) : ActivityIntentBuilder(MessageInfoActivity::class.java) {

        init {
            intent.putExtra(EXTRA_MESSAGE_ID, messageId)
            intent.putExtra(EXTRA_CHAT_ID, chatId.toString())
        }
    }
}
