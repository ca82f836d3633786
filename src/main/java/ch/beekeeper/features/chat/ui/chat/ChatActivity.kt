/*
 * Hosts one ChatFragment for a single chat, reading the chat id and optional sharing data from
 * intent extras that the nested IntentBuilder writes under the same companion keys. The id string
 * is parsed into a ChatId only when first needed, and buildFragment passes on only the optional
 * extras that are present. Toolbar title clicks and offline state are routed to the fragment, and
 * a result from the chat details screen can finish the activity.
 */
package ch.beekeeper.features.chat.ui.chat

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.dagger.provideChatActivitySubcomponent
import ch.beekeeper.features.chat.ui.chatdetails.ChatDetailsActivity
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.activities.ActivityIntentBuilder
import ch.beekeeper.sdk.ui.activities.BaseFragmentActivity
import ch.beekeeper.sdk.ui.customviews.AvatarToolbar
import ch.beekeeper.sdk.ui.domains.profiles.models.Avatar
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra
import ch.beekeeper.sdk.ui.utils.extensions.bindOptionalExtra
import ch.beekeeper.sdk.ui.utils.extensions.isOperational

class ChatActivity : BaseFragmentActivity<ChatFragment>() {

    /**
     * Kept as the raw string as well as parsed, because onActivityResult compares returned values
     * against this exact string form.
     */
    private val chatIdString: String by bindExtra(EXTRA_CHAT_ID)
    /**
     * Parsed lazily on first access, from the text IntentBuilder.chatId stored via
     * ChatId.toString().
     */
    private val chatId: ChatId by lazy { ChatId.fromString(chatIdString) }
    private val messageStanzaId: String? by bindOptionalExtra(EXTRA_MESSAGE_STANZA_ID)
    private val textToShare: String? by bindOptionalExtra(EXTRA_TEXT_TO_SHARE)
    private val filesToShare: ArrayList<Uri>? by bindOptionalExtra(EXTRA_FILES_TO_SHARE)
    private val trackSharing: Boolean by bindExtra(EXTRA_TRACK_SHARING, true)

    override val layoutResource = R.layout.chat_activity
    override val transitionOut = R.anim.slide_out_right
    override val retainFragment: Boolean = false
    override fun inject() = provideChatActivitySubcomponent(this).inject(chatActivity = this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clicks are dropped while there is no fragment or it is not operational.
        toolbar?.setTitleClickListener(
            listener = {
                fragment?.takeIf { it.isOperational() }
                    ?.onToolbarClicked()
            }
        )
    }

    /**
     * Each let calls the matching setter only when its extra is present and otherwise returns the
     * builder unchanged; with only textToShare in the intent, just textToShare is added, while
     * trackSharing is always passed.
     */
    override fun buildFragment(): ChatFragment = ChatFragment.Builder(chatId)
        .let { builder -> messageStanzaId?.let { builder.messageStanzaId(it) } ?: builder }
        .let { builder -> textToShare?.let { builder.textToShare(it) } ?: builder }
        .let { builder -> filesToShare?.let { builder.filesToShare(it) } ?: builder }
        .trackSharing(trackSharing)
        .build()

    fun setAvatar(avatar: Avatar) {
        (toolbar as? AvatarToolbar)?.setAvatar(avatar, glide)
    }

    /**
     * Before the fragment's view exists the offline state is not forwarded at all.
     */
    override fun updateOfflineIndicator(visible: Boolean) {
        (fragment as ChatFragment).takeIf { it.isViewCreated }?.updateOfflineIndicator(visible)
    }

    /**
     * Only ChatDetailsActivity.REQUEST_CODE is handled, and the chat closes only when the returned
     * "close_chat" value matches this chat's id string, so results about other chats leave it open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Close this chat when the returning screen asks for it by chat id
        if (requestCode == ChatDetailsActivity.REQUEST_CODE) {
            if (data?.getStringExtra("close_chat") == chatIdString) {
                finish()
            }
        }
    }

    /**
     * Setters return the builder through apply so calls chain; groupChatId and userId wrap raw ids
     * in ChatId variants and delegate to chatId, so each writes the same extra.
     */
    class IntentBuilder : ActivityIntentBuilder(ChatActivity::class.java) {
        fun groupChatId(groupChatId: String) =
            chatId(ChatId.GroupChatId(groupChatId))

        fun userId(userId: String) =
            chatId(ChatId.UserChatId(userId))

        fun chatId(chatId: ChatId) = apply {
            intent.putExtra(EXTRA_CHAT_ID, chatId.toString())
        }

        fun messageStanzaId(messageStanzaId: String) = apply {
            intent.putExtra(EXTRA_MESSAGE_STANZA_ID, messageStanzaId)
        }

        fun textToShare(text: String) = apply {
            intent.putExtra(EXTRA_TEXT_TO_SHARE, text)
        }

        fun filesToShare(uris: List<Uri>) = apply {
            // Copied into an ArrayList because putParcelableArrayListExtra takes that type, which
            // bindOptionalExtra then reads back.
            intent.putParcelableArrayListExtra(EXTRA_FILES_TO_SHARE, ArrayList(uris))
        }

        fun trackSharing(enabled: Boolean) = apply {
            intent.putExtra(EXTRA_TRACK_SHARING, enabled)
        }
    }

    companion object {
        /**
         * These keys are shared by the builder and the bind delegates above, so each pair must
         * stay identical.
         */
        private const val EXTRA_CHAT_ID = "chat_id"
        private const val EXTRA_MESSAGE_STANZA_ID = "message_stanza_id"
        private const val EXTRA_TEXT_TO_SHARE = "text_to_share"
        private const val EXTRA_FILES_TO_SHARE = "files_to_share"
        private const val EXTRA_TRACK_SHARING = "track_sharing"
        /**
         * Public, unlike the extra keys, while the exit animation is given by the transitionOut
         * override.
         */
        val transitionIn = R.anim.slide_in_right
    }
}
