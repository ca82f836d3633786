/*
 * Renders the quoted message shown inside a chat message. It switches between a loading
 * placeholder and the replied message's title, body, small attachment icon, file type badge and
 * image preview. Callers pass a RepliedMessage and a Glide RequestManager to setRepliedMessage,
 * which picks the state, and each private show helper sets one view's visibility from one nullable
 * field. The link colour comes from the injected BeekeeperColors and is applied once in init. The
 * body's italic font is cached in textItalic so the font is only switched when the style changes.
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
import ch.beekeeper.features.chat.dagger.provideChatComponent
import ch.beekeeper.features.chat.ui.chat.models.RepliedMessage
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.customviews.GlideImageView
import ch.beekeeper.sdk.ui.domains.files.models.FileAttachmentType
import ch.beekeeper.sdk.ui.domains.files.views.FileTypeView
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setFontFamilyDefault
import ch.beekeeper.sdk.ui.utils.extensions.setFontFamilyItalic
import ch.beekeeper.sdk.ui.utils.extensions.setText
import ch.beekeeper.sdk.ui.utils.extensions.setVisible

import com.bumptech.glide.RequestManager

import javax.inject.Inject

import kotterknife.bindView

class RepliedMessageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Filled by the chat component in init and read there for the link colour, so it must be
     * injected before any access or the lateinit read throws.
     */
    @Inject
    lateinit var colors: BeekeeperColors

    /**
     * The bindView delegates look views up lazily by id, so they only resolve after setContentView
     * in init has inflated the layout.
     */
    private val senderNameView: TextView by bindView(R.id.reply_sender_name)
    private val bodyView: TextView by bindView(R.id.reply_body)
    private val attachmentIcon: ImageView by bindView(R.id.attachment_icon)
    private val verticalBar: ImageView by bindView(R.id.vertical_bar)
    private val fileTypeView: FileTypeView by bindView(R.id.file_type_view)
    private val imagePreview: GlideImageView by bindView(R.id.image_preview)
    private val bigIconGroup: View by bindView(R.id.big_icon_group)

    /**
     * Placeholder views, visible only while the replied message is RepliedMessage.Loading.
     */
    private val senderNameLoadingView: View by bindView(R.id.reply_sender_name_loading)
    private val bodyLoadingView: View by bindView(R.id.reply_body_loading)

    /**
     * Mirrors the font last applied to bodyView; starting at false assumes the inflated body
     * begins with the default font.
     */
    private var textItalic = false

    init {
        // Injection comes first because the tint and link colour below read colors.
        provideChatComponent(context).inject(this)
        setContentView(R.layout.chat_message_replied)
        verticalBar.drawable?.setTint(colors.link)
        bodyView.setLinkTextColor(colors.link)
        imagePreview.scaleType = ImageView.ScaleType.CENTER_CROP
    }

    /**
     * Skips the font call when the requested style equals the cached one; example: binding italic
     * true twice switches the font once, and binding false afterwards switches it back once.
     */
    private fun setTextItalic(value: Boolean) {
        if (textItalic == value) {
            return
        }

        textItalic = value

        if (value) {
            bodyView.setFontFamilyItalic()
        } else {
            bodyView.setFontFamilyDefault()
        }
    }

    /**
     * Entry point for binding; both RepliedMessage cases set the placeholders and the content
     * views together, so no mix of the two stays visible after a rebind.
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
        senderNameLoadingView.setVisible(loading)
        bodyLoadingView.setVisible(loading)
    }

    /**
     * Hides every content view but leaves textItalic unchanged, so the next showMessage still
     * compares against the font actually on bodyView.
     */
    private fun hideMessage() {
        senderNameView.setVisible(false)
        bodyView.setVisible(false)
        attachmentIcon.setVisible(false)
        fileTypeView.setVisible(false)
        imagePreview.setVisible(false)
        bigIconGroup.setVisible(false)
    }

    private fun showMessage(message: RepliedMessage.Message, glide: RequestManager) {
        senderNameView.setText(message.title)
        senderNameView.setVisible(true)

        bodyView.setText(message.body)
        bodyView.setVisible(true)
        // Applied on every bind because the same view can go from an italic message to a plain
        // one.
        setTextItalic(message.italic)

        showIcon(message.icon)
        showFileType(message.fileAttachmentType)
        showImage(message.imageUrl, glide)

        // Shown when either the file type or the image URL is set, matching the two helpers above;
        // example: a file type with a null image URL shows the group with only the badge visible.
        bigIconGroup.setVisible(message.fileAttachmentType != null || message.imageUrl != null)
    }

    /**
     * Maps each Icon value to its drawable; a null icon hides the small attachment icon instead.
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
     * loadUri is called even when imageUrl is null, so whatever GlideImageView does with a null
     * URI runs while the preview is hidden.
     */
    private fun showImage(imageUrl: Uri?, glide: RequestManager) {
        imagePreview.setVisible(imageUrl != null)
        imagePreview.loadUri(imageUrl, glide)
    }
}
