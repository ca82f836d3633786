/*
 * Shows the message being replied to in the message bar while composing, with a discard button. It
 * uses the same loading-placeholder and content states as the in-chat replied preview.
 * setRepliedMessage chooses between placeholders and content, and each show helper sets one view
 * from one field of RepliedMessage.Message. Discard clicks are pushed through a PublishSubject and
 * exposed as userEvents, so a listener must subscribe to learn that the reply was dismissed.
 */
package ch.beekeeper.features.chat.ui.chat.views

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.chat.models.RepliedMessage
import ch.beekeeper.sdk.ui.customviews.GlideImageView
import ch.beekeeper.sdk.ui.domains.files.models.FileAttachmentType
import ch.beekeeper.sdk.ui.domains.files.views.FileTypeView
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setText
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.localization.Localizable

import com.bumptech.glide.RequestManager

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kotterknife.bindView

class ReplyingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Events this view emits; ReplyDismissed is a single object, so subscribers can match it by
     * identity.
     */
    interface UserEvent {
        object ReplyDismissed : UserEvent
    }

    private val titleView: TextView by bindView(R.id.reply_title)
    private val bodyView: TextView by bindView(R.id.reply_body)
    private val attachmentIcon: ImageView by bindView(R.id.attachment_icon)
    private val fileTypeView: FileTypeView by bindView(R.id.file_type_view)
    private val imagePreview: GlideImageView by bindView(R.id.image_preview)
    private val bigIconGroup: View by bindView(R.id.big_icon_group)

    /**
     * Loading placeholder for the title, toggled together with bodyLoadingView in setLoadingState.
     */
    private val senderTitleView: View by bindView(R.id.reply_title_loading)
    private val bodyLoadingView: View by bindView(R.id.reply_body_loading)
    private val discardButton: View by bindView(R.id.discard_button)

    /**
     * A PublishSubject only delivers to subscribers present at the moment of onNext, so a discard
     * tap before anyone subscribes to userEvents is lost.
     */
    private val userEventSubject = PublishSubject.create<UserEvent>()
    /**
     * Typed as Observable so outside code can subscribe but cannot emit.
     */
    val userEvents: Observable<UserEvent>
        get() = userEventSubject

    init {
        setContentView(R.layout.message_bar_replying)
        imagePreview.scaleType = ImageView.ScaleType.CENTER_CROP
        // Emits on every click, so repeated taps send repeated ReplyDismissed events; the view
        // changes none of its own state here.
        discardButton.setOnClickListener { userEventSubject.onNext(UserEvent.ReplyDismissed) }
    }

    /**
     * Each branch sets both the placeholders and the content views, so rebinding from Loading to
     * Message or back leaves no stale content visible.
     */
    fun setRepliedMessage(repliedMessage: RepliedMessage, glide: RequestManager) {
        when (repliedMessage) {
            is RepliedMessage.Loading -> {
                setLoadingState(true)
                hideMessage()
            }
            is RepliedMessage.Message -> {
                setLoadingState(false)
                showMessage(repliedMessage, glide)
            }
        }
    }

    private fun setLoadingState(loading: Boolean) {
        senderTitleView.setVisible(loading)
        bodyLoadingView.setVisible(loading)
    }

    private fun hideMessage() {
        titleView.setVisible(false)
        bodyView.setVisible(false)
        attachmentIcon.setVisible(false)
        fileTypeView.setVisible(false)
        imagePreview.setVisible(false)
        bigIconGroup.setVisible(false)
    }

    private fun showMessage(message: RepliedMessage.Message, glide: RequestManager) {
        showTitle(message.title)
        showBody(message.body)
        showIcon(message.icon)
        showFileType(message.fileAttachmentType)
        showImage(message.imageUrl, glide)

        // Shown when either the file type or the image URL is present; example: an image URL with
        // a null file type shows the group with only the preview.
        bigIconGroup.setVisible(message.fileAttachmentType != null || message.imageUrl != null)
    }

    private fun showTitle(title: Localizable) {
        titleView.setText(title)
        titleView.setVisible(true)
    }

    private fun showBody(body: Localizable) {
        // The body is localized and turned into a plain String, so any styling the localized text
        // carries is dropped, unlike the title, which goes through the setText extension.
        bodyView.text = body.localize(context).toString()
        bodyView.setVisible(true)
    }

    /**
     * Maps each Icon value to its drawable; a null icon hides the small attachment icon.
     */
    private fun showIcon(icon: RepliedMessage.Icon?) = when (icon) {
        null -> attachmentIcon.setVisible(false)
        else -> {
            attachmentIcon.setVisible(true)
            attachmentIcon.setImageResource(
                when (icon) {
                    RepliedMessage.Icon.IMAGE -> R.drawable.ic_reply_attachment_image
                    RepliedMessage.Icon.FILE -> R.drawable.ic_reply_attachment_document
                    RepliedMessage.Icon.VOICE_RECORDING -> R.drawable.ic_reply_attachment_voice
                }
            )
        }
    }

    private fun showFileType(fileAttachmentType: FileAttachmentType?) = when (fileAttachmentType) {
        null -> fileTypeView.setVisible(false)
        else -> {
            fileTypeView.setVisible(true)
            fileTypeView.setType(fileAttachmentType)
        }
    }

    /**
     * loadUri runs even for a null imageUrl, so GlideImageView's own handling of a null URI
     * applies while the preview is hidden.
     */
    private fun showImage(imageUrl: Uri?, glide: RequestManager) {
        imagePreview.setVisible(imageUrl != null)
        imagePreview.loadUri(imageUrl, glide)
    }
}
