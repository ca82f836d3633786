/*
 * Hosts the group chat creation fragment, injected through the chat activity subcomponent. Callers
 * launch it through IntentBuilder and may set a prevent-opening-chat flag, which the activity
 * reads back and forwards to the fragment builder. ResultIntentBuilder packs a created chat's id
 * for returning as a result.
 */
package ch.beekeeper.features.chat.ui.groupcreation

import android.content.Intent
import ch.beekeeper.features.chat.dagger.provideChatActivitySubcomponent
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.ActivityIntentBuilder
import ch.beekeeper.sdk.ui.activities.BaseFragmentActivity
import ch.beekeeper.sdk.ui.utils.extensions.bindOptionalExtra

class GroupChatCreationActivity : BaseFragmentActivity<GroupChatCreationFragment>() {

    override fun inject() {
        provideChatActivitySubcomponent().inject(this)
    }

    @Suppress("MemberVisibilityCanBePrivate")
    class ResultIntentBuilder(private val chatId: ChatId) {

        fun build(): Intent = Intent().apply {
            // The id is stored through toString, so readers of EXTRA_CHAT_ID receive a String.
            putExtra(EXTRA_CHAT_ID, chatId.toString())
        }
    }

    class IntentBuilder : ActivityIntentBuilder(GroupChatCreationActivity::class.java) {

        fun preventOpeningChat(value: Boolean) = apply { intent.putExtra(EXTRA_PREVENT_OPENING_CHAT, value) }
    }

    override val retainFragment: Boolean = false

    private val preventOpeningChat: Boolean? by bindOptionalExtra(EXTRA_PREVENT_OPENING_CHAT)

    override fun buildFragment(): GroupChatCreationFragment = GroupChatCreationFragment.Builder()
        .let { preventOpeningChat?.let { value -> it.preventOpeningChat(value) } ?: it }
        .build()

    override val transitionOut: Int = R.anim.slide_out_right

    companion object {

        const val EXTRA_CHAT_ID = "chat_id"
        private const val EXTRA_PREVENT_OPENING_CHAT = "prevent_opening_chat"

        val transitionIn: Int = R.anim.slide_in_right
    }
}
