/*
 * Hosts the photo send-confirmation fragment for a chat. IntentBuilder packs the chat id as a
 * string, the photo Uris, and the optional caption and reply stanza id into extras. The activity
 * reads them back through bound extras, parses the chat id and passes everything to the fragment
 * builder. ResultIntentBuilder creates the result intent with upload ids, caption and reply flag
 * under public keys that callers read. The same file_upload_ids key carries photo Uris going in
 * and upload id strings coming back.
 */
package ch.beekeeper.features.chat.ui.sendconfirmation.photos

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

class SendPhotoConfirmationActivity : BaseFragmentActivity<SendPhotoConfirmationFragment>(), ActivityNotProtectedByPinCode {

    private val chatIdString: String by bindExtra(EXTRA_CHAT_ID)
    private val photoUrls: ArrayList<Uri> by bindExtra(EXTRA_FILE_UPLOAD_IDS)
    private val caption: Spanned? by bindOptionalExtra(EXTRA_CAPTION)
    private val replyStanzaId: String? by bindOptionalExtra(EXTRA_REPLY_STANZA_ID)

    /**
     * Parsed on first access, normally in buildFragment, from the string form IntentBuilder writes
     * with ChatId.toString.
     */
    private val chatId: ChatId by lazy { ChatId.fromString(chatIdString) }

    override val layoutResource: Int = R.layout.chat_activity

    override val transitionOut: Int = R.anim.slide_out_right

    override val hasCrossHomeIcon: Boolean = true

    override val retainFragment: Boolean = false

    override fun buildFragment(): SendPhotoConfirmationFragment {
        return SendPhotoConfirmationFragment.Builder(
            chatId = chatId,
            photoUrls = photoUrls,
            caption = caption,
            replyStanzaId = replyStanzaId
        )
            .build()
    }

    override fun inject() {
        provideChatActivitySubcomponent().inject(this)
    }

    class IntentBuilder(
        chatId: ChatId,
        photoUrls: List<Uri>,
        caption: Spanned?,
        replyStanzaId: String?
    ) : ActivityIntentBuilder(SendPhotoConfirmationActivity::class.java) {

        init {
            intent.apply {
                putExtra(EXTRA_CHAT_ID, chatId.toString())
                // Copied into an ArrayList because putParcelableArrayListExtra accepts only that
                // type.
                putParcelableArrayListExtra(EXTRA_FILE_UPLOAD_IDS, ArrayList(photoUrls))
                // The cast selects the CharSequence overload of putExtra, so the Spanned styling
                // can travel; a null caption is stored as a null extra.
                putExtra(EXTRA_CAPTION, caption as CharSequence?)
                putExtra(
                    EXTRA_REPLY_STANZA_ID,
                    replyStanzaId
                )
            }
        }
    }

    class ResultIntentBuilder(private val fileUploadIds: List<String>, private val caption: Spanned?, private val withReply: Boolean) {

        fun build(): Intent {
            val intent = Intent()
            intent.apply {
                putStringArrayListExtra(EXTRA_FILE_UPLOAD_IDS, ArrayList(fileUploadIds))

                caption?.let {
                    // Unlike the launch intent, the caption key is left out entirely when there is
                    // no caption.
                    putExtra(EXTRA_CAPTION, it as CharSequence)
                }
                // Always written, so a reader gets an explicit true or false rather than relying
                // on a default.
                putExtra(EXTRA_WITH_REPLY, withReply)
            }
            return intent
        }
    }

    companion object {
        const val EXTRA_CHAT_ID: String = "chat_id"
        const val EXTRA_FILE_UPLOAD_IDS: String = "file_upload_ids"
        const val EXTRA_CAPTION: String = "caption"
        /**
         * Private because only this class writes and reads it; the other keys are public so other
         * code can use them.
         */
        private const val EXTRA_REPLY_STANZA_ID: String = "reply_stanza_id"
        const val EXTRA_WITH_REPLY: String = "with_reply"
    }
}
