/*
 * Shows a confirmation screen before files are sent to a chat. IntentBuilder packs the chat id as
 * a string, the file Uris, an optional caption and an optional reply stanza id into the launch
 * intent. The activity reads these back through delegated extras, rebuilds the ChatId from its
 * string, and passes all four values to the fragment builder. ResultIntentBuilder builds the
 * result intent carrying upload ids, the caption and a reply flag.
 */
package ch.beekeeper.features.chat.ui.sendconfirmation.files

import android.content.Intent
import android.net.Uri
import android.text.Spanned
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.dagger.provideChatActivitySubcomponent
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.activities.ActivityIntentBuilder
import ch.beekeeper.sdk.ui.activities.ActivityNotProtectedByPinCode
import ch.beekeeper.sdk.ui.activities.BaseFragmentActivity
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra
import ch.beekeeper.sdk.ui.utils.extensions.bindOptionalExtra

class SendFilesConfirmationActivity : BaseFragmentActivity<SendFilesConfirmationFragment>(), ActivityNotProtectedByPinCode {

    override val retainFragment: Boolean = false

    override val layoutResource: Int = R.layout.chat_activity

    override val transitionOut: Int = R.anim.slide_out_right

    override fun inject() = provideChatActivitySubcomponent().inject(this)

    override val hasCrossHomeIcon: Boolean = true

    private val chatIdString: String by bindExtra(EXTRA_CHAT_ID)
    /**
     * Lazy, so the string is parsed on first access, which happens in buildFragment once the
     * launch intent is available.
     */
    private val chatId: ChatId by lazy { ChatId.fromString(chatIdString) }
    /**
     * The same key carries Uris in the launch intent but upload id strings in the result intent.
     */
    private val fileUrls: ArrayList<Uri> by bindExtra(EXTRA_FILE_UPLOAD_IDS)
    private val caption: Spanned? by bindOptionalExtra(EXTRA_CAPTION)
    private val replyStanzaId: String? by bindOptionalExtra(EXTRA_REPLY_STANZA_ID)

    override fun buildFragment(): SendFilesConfirmationFragment =
        SendFilesConfirmationFragment.Builder(chatId, fileUrls, caption, replyStanzaId).build()

    class IntentBuilder(
        chatId: ChatId,
        fileUrls: List<Uri>,
        caption: Spanned?,
        replyStanzaId: String?
    ) : ActivityIntentBuilder(SendFilesConfirmationActivity::class.java) {

        init {
            intent.apply {
                putExtra(EXTRA_CHAT_ID, chatId.toString())
                // Copied because putParcelableArrayListExtra accepts only an ArrayList; Uri is
                // Parcelable.
                putParcelableArrayListExtra(EXTRA_FILE_UPLOAD_IDS, ArrayList(fileUrls))
                putExtra(EXTRA_CAPTION, caption)
                putExtra(EXTRA_REPLY_STANZA_ID, replyStanzaId)
            }
        }
    }

    class ResultIntentBuilder(
        private val fileUploadIds: List<String>,
        private val caption: Spanned?,
        private val withReply: Boolean
    ) {

        fun build(): Intent {
            return Intent().apply {
                putStringArrayListExtra(EXTRA_FILE_UPLOAD_IDS, ArrayList(fileUploadIds))
                // A null caption is left out of the intent entirely rather than stored as a null
                // extra.
                caption?.let { putExtra(EXTRA_CAPTION, it) }
                putExtra(EXTRA_WITH_REPLY, withReply)
            }
        }
    }

    companion object {

        const val EXTRA_CHAT_ID = "chat_id"
        const val EXTRA_FILE_UPLOAD_IDS = "file_upload_ids"
        const val EXTRA_CAPTION = "caption"
        /**
         * Private because only the launch intent uses it; the result intent reports a reply
         * through EXTRA_WITH_REPLY instead.
         */
        private const val EXTRA_REPLY_STANZA_ID = "reply_stanza_id"
        const val EXTRA_WITH_REPLY = "with_reply"
    }
}
