/*
 * Hosts the chat creation screen as a single-fragment activity and passes an optional flag from
 * its launching intent into the fragment it builds. IntentBuilder writes that flag under the same
 * key the activity reads back. ResultIntentBuilder packs a chat id, as its string form, under
 * EXTRA_CHAT_ID for a result intent.
 */
package ch.beekeeper.features.chat.ui.creation

import android.content.Intent
import ch.beekeeper.features.chat.dagger.provideChatActivitySubcomponent
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.ActivityIntentBuilder
import ch.beekeeper.sdk.ui.activities.BaseFragmentActivity
import ch.beekeeper.sdk.ui.utils.extensions.bindOptionalExtra

class ChatCreationActivity : BaseFragmentActivity<ChatCreationFragment>() {

    companion object {
        const val EXTRA_CHAT_ID = "chat_id"
        private const val EXTRA_PREVENT_OPENING_CHAT = "prevent_opening_chat"
        val transitionIn = R.anim.slide_in_bottom
    }

    /**
     * Null when the launching intent carries no flag; buildFragment then skips the setter, and the
     * fragment falls back to its own default.
     */
    private val preventOpeningChat: Boolean? by bindOptionalExtra(EXTRA_PREVENT_OPENING_CHAT)
    override val transitionOut = R.anim.slide_out_bottom
    override val retainFragment = false

    override fun inject() {
        provideChatActivitySubcomponent().inject(this)
    }

    override fun buildFragment() = ChatCreationFragment.Builder()
        .apply { preventOpeningChat?.let { preventOpeningChat(it) } }
        .build()

    class IntentBuilder : ActivityIntentBuilder(ChatCreationActivity::class.java) {
        fun preventOpeningChat(value: Boolean) = apply {
            intent.putExtra(EXTRA_PREVENT_OPENING_CHAT, value)
        }
    }

    class ResultIntentBuilder(private val chatId: ChatId) {
        fun build() = Intent().apply {
            putExtra(EXTRA_CHAT_ID, chatId.toString())
        }
    }
}
