/*
 * Draws one chat message bubble: text, photo, voice recording, file attachment, replied message,
 * translation label and a highlight overlay, all inside one bubble, while subclasses supply the
 * layout, the background drawable and the border colour. Each content setter shows or hides its
 * child view and adds or removes a ContentType in contentTypesInUse. recomputeBubbleHidden then
 * decides whether to drop the bubble background, and updateBubble applies the background, the
 * attachment border flag and the text margins. Width is not updated by the setters: callers must
 * call updateWidth after setting content, and reset does this itself.
 */
package ch.beekeeper.features.chat.ui.chat.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.Nullable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.dagger.provideChatComponent
import ch.beekeeper.features.chat.ui.chat.models.MessageVoiceRecordingState
import ch.beekeeper.features.chat.ui.chat.models.RepliedMessage
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.customviews.LinkifyTextView
import ch.beekeeper.sdk.ui.domains.files.models.FileAttachment
import ch.beekeeper.sdk.ui.domains.files.views.FileAttachmentView
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import ch.beekeeper.sdk.ui.utils.extensions.fadeIn
import ch.beekeeper.sdk.ui.utils.extensions.fadeOut
import ch.beekeeper.sdk.ui.utils.extensions.visible
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setFontFamilyDefault
import ch.beekeeper.sdk.ui.utils.extensions.setFontFamilyItalic
import ch.beekeeper.sdk.ui.utils.extensions.setGoneMargin
import ch.beekeeper.sdk.ui.utils.extensions.setPercentWidth
import ch.beekeeper.sdk.ui.utils.extensions.setText
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.extensions.setWidth
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.utils.resources.ColoredDrawableCache

import com.bumptech.glide.RequestManager

import javax.inject.Inject

import kotterknife.bindView

import kotlin.time.DurationUnit
import kotlin.time.toDuration

abstract class MessageBubbleView : ConstraintLayout {

    /**
     * wrapContent decides the width mode in updateWidth: only when every content type in use wraps
     * does the bubble wrap its content.
     */
    enum class ContentType(val wrapContent: Boolean) {
        FILE_ATTACHMENT(wrapContent = false),
        IMAGE(wrapContent = false),
        VOICE_RECORDING(wrapContent = false),
        REPLIED_MESSAGE(wrapContent = true)
    }

    companion object {
        /**
         * Both fractions go to setPercentWidth in updateWidth: 0.7 while any non-wrapping content
         * is shown, 0.8 otherwise.
         */
        private const val ATTACHMENT_BUBBLE_WIDTH_FRACTION: Float = 0.7f
        private const val DEFAULT_BUBBLE_WIDTH_FRACTION: Float = 0.8f
        private const val MAX_BIG_EMOJI = 4
        private val FADE_IN_ANIMATION_DURATION = 250.toDuration(DurationUnit.MILLISECONDS)
        private val FADE_OUT_ANIMATION_DURATION = 750.toDuration(DurationUnit.MILLISECONDS)

        /**
         * Turns a no-argument lambda into a View.OnClickListener; call sites use ?. so a null
         * lambda passes null and clears the listener.
         */
        private fun (() -> Unit).toClickListener(): View.OnClickListener =
            View.OnClickListener { this() }
    }

    /**
     * Setter returns early when the value is unchanged, so updateBubble only runs on a real
     * change.
     */
    open var showFileAttachmentBorder: Boolean = true
        set(value) {
            if (field != value) {
                field = value
                updateBubble()
            }
        }

    val bubble by bindView<ConstraintLayout>(R.id.message_bubble)
    private val photoView by bindView<MessagePhotoView>(R.id.message_photo)
    private val photoBottomBorderView by bindView<View>(R.id.photo_bottom_border)
    private val messageVoiceRecordingView by bindView<MessageVoiceRecordingView>(R.id.message_voice_recording)
    private val fileAttachmentView by bindView<FileAttachmentView>(R.id.file_attachment)
    private val repliedMessageView by bindView<RepliedMessageView>(R.id.replied_message)
    private val messageTextView by bindView<LinkifyTextView>(R.id.message_text_content)
    private val translationLabel by bindView<TextView>(R.id.translation_label)
    private val highlightOverlay by bindView<View>(R.id.highligh_overlay)

    val messageText: CharSequence
        get() = messageTextView.text

    /**
     * False when no medium is set as well as when the medium is not an image.
     */
    val hasPhoto: Boolean
        get() = photoView.getMedium()?.isImage() == true

    /**
     * Switches the font family only when the flag actually flips.
     */
    var textItalic: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                if (value) {
                    messageTextView.setFontFamilyItalic()
                } else {
                    messageTextView.setFontFamilyDefault()
                }
            }
        }

    private val messageMargin by lazy { dimen(R.dimen.material_std_dim_12dp) }
    /**
     * Non-text content currently shown; as a set, adding or removing the same type twice has no
     * further effect, and both bubbleHidden and updateWidth read it.
     */
    private val contentTypesInUse = mutableSetOf<ContentType>()

    /**
     * Set only through recomputeBubbleHidden; a change re-applies background and margins through
     * updateBubble.
     */
    private var bubbleHidden = false
        set(value) {
            if (field != value) {
                field = value
                updateBubble()
            }
        }

    /**
     * Must be assigned before setPhoto or reset run, since setPhoto reads it even for a null
     * medium and an unassigned lateinit throws.
     */
    lateinit var glide: RequestManager

    @Inject
    lateinit var colors: BeekeeperColors

    private var highlighted = false
    private val coloredDrawableCache = ColoredDrawableCache()

    private val primaryTextColor: Int = color(R.color.text_high_emphasis)

    /**
     * A change re-runs updateBubble; the value is passed as the tint colour to the drawable cache.
     */
    var customBubbleColor: Int? = null
        set(value) {
            if (field != value) {
                field = value
                updateBubble()
            }
        }

    @get:LayoutRes
    protected abstract val layoutResource: Int

    @DrawableRes
    protected abstract fun getBubbleBackgroundResource(): Int

    @ColorInt
    protected abstract fun getBubbleBorderColor(): Int

    constructor(
        context: Context
    ) : this(
        context,
        null
    )

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(
        context,
        attrs,
        0
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Injection has to come before colors.link is read below, and the layout must be inflated
        // before any bound child view is touched.
        provideChatComponent(context).inject(this)
        setContentView(layoutResource)
        messageTextView.maxBigEmoji = MAX_BIG_EMOJI
        messageTextView.setLinksClickable(true)
        messageTextView.movementMethod = LinkifyTextView.NoLongClickLinkMovementMethod()
        messageTextView.setTextColor(primaryTextColor)
        messageTextView.setLinkTextColor(colors.link)
        photoBottomBorderView.setBackgroundColor(getBubbleBorderColor())
        // updateBubble is called explicitly because the bubbleHidden setter skips it when the
        // computed value stays at its default false.
        recomputeBubbleHidden()
        updateBubble()
    }

    /**
     * The text view and bubble get the same listener, so a tap on them reaches it as well.
     */
    override fun setOnClickListener(listener: View.OnClickListener?) {
        super.setOnClickListener(listener)
        messageTextView.setOnClickListener(listener)
        bubble.setOnClickListener(listener)
    }

    /**
     * Long clicks go to every child, including the ones that keep their own click handlers from
     * the content setters, so a long press anywhere opens the same action.
     */
    override fun setOnLongClickListener(listener: View.OnLongClickListener?) {
        super.setOnLongClickListener(listener)
        messageTextView.setOnLongClickListener(listener)
        bubble.setOnLongClickListener(listener)
        photoView.setOnLongClickListener(listener)
        messageVoiceRecordingView.setOnLongClickListener(listener)
        fileAttachmentView.setOnLongClickListener(listener)
        translationLabel.setOnLongClickListener(listener)
        repliedMessageView.setOnLongClickListener(listener)
    }

    /**
     * The photo bottom border is computed in setPhoto from the text view's visibility, so text
     * should be set before the photo.
     */
    fun setMessageText(text: CharSequence) {
        messageTextView.setVisible(text.isNotEmpty())
        messageTextView.text = text
        photoView.roundedCornersConfig =
            if (text.isNotEmpty()) {
                // We have text, rounded corners shall be only on the top
                MessagePhotoView.RoundedCornersConfig.TOP
            } else {
                // We are without text, rounded corners shall be on the all corners
                MessagePhotoView.RoundedCornersConfig.ALL
            }
        recomputeBubbleHidden()
        updateBubble()
    }

    fun setPhoto(
        @Nullable medium: MediumRealmModel?,
        @Nullable clickListener: ((Int) -> Unit)? = null
    ) {
        // A null medium is allowed and clears the photo; a non-image medium throws.
        if (medium != null && !medium.isImage()) {
            throw IllegalArgumentException("Medium is not a photo")
        }
        photoView.glide = glide
        photoView.setMedium(medium)
        photoView.imageClickListener = clickListener
        photoView.setVisible(medium != null)
        // Registering IMAGE also re-runs recomputeBubbleHidden through setContentTypeInUse.
        setContentTypeInUse(ContentType.IMAGE, medium != null)
        // Show bottom border only if both photo and text are visible
        photoBottomBorderView.setVisible(photoView.visible && messageTextView.visible)
        recomputeBubbleHidden()
    }

    fun setVoiceRecording(
        @Nullable medium: MediumRealmModel?,
        @Nullable eventListener: ((MessageVoiceRecordingView.VoiceRecordingEvent) -> Unit)? = null
    ) {
        // Same rule as setPhoto: null clears, and anything that is not a voice recording throws.
        if (medium != null && !medium.isVoiceRecording()) {
            throw IllegalArgumentException("Medium is not a voice recording")
        }
        messageVoiceRecordingView.medium = medium
        messageVoiceRecordingView.eventListener = eventListener
        messageVoiceRecordingView.setVisible(medium != null)
        setContentTypeInUse(ContentType.VOICE_RECORDING, medium != null)
    }

    fun setVoiceRecordingState(voiceRecordingState: MessageVoiceRecordingState?) {
        messageVoiceRecordingView.setState(voiceRecordingState)
    }

    fun setFileAttachment(
        fileAttachment: FileAttachment?,
        clickListener: (() -> Unit)? = null
    ) {
        // A null attachment only hides the view and removes FILE_ATTACHMENT from the in-use set.
        if (fileAttachment != null) {
            fileAttachmentView.setFileAttachment(fileAttachment)
            fileAttachmentView.setOnClickListener(clickListener?.toClickListener())
            fileAttachmentView.setVisible(true)
        } else {
            fileAttachmentView.setVisible(false)
        }
        setContentTypeInUse(ContentType.FILE_ATTACHMENT, fileAttachment != null)
    }

    fun setRepliedMessage(
        @Nullable repliedMessage: RepliedMessage?,
        clickListener: (() -> Unit)? = null
    ) {
        // Passes glide along, so glide must already be assigned when a non-null reply is given.
        if (repliedMessage != null) {
            repliedMessageView.setRepliedMessage(repliedMessage, glide)
            repliedMessageView.setOnClickListener(clickListener?.toClickListener())
            repliedMessageView.setVisible(true)
        } else {
            repliedMessageView.setVisible(false)
        }
        setContentTypeInUse(ContentType.REPLIED_MESSAGE, repliedMessage != null)
    }

    /**
     * A null text hides the label.
     */
    fun setTranslationLabel(@Nullable text: Localizable?) {
        translationLabel.setText(text)
        translationLabel.setVisible(text != null)
    }

    fun setHighlighted(enabled: Boolean, animate: Boolean) {
        // Returning on an unchanged state keeps a running fade from being restarted.
        if (this.highlighted == enabled) {
            return
        }
        this.highlighted = enabled
        updateHighlightedOverlay(animated = animate)
    }

    private fun updateHighlightedOverlay(animated: Boolean) {
        // Stops any fade still running from an earlier call before the new state is applied.
        highlightOverlay.clearAnimation()

        // Without animation only the visibility changes; the overlay keeps whatever background it
        // already had.
        if (!animated) {
            highlightOverlay.setVisible(highlighted)
        } else if (highlighted) {
            val context = highlightOverlay.context
            val drawable = coloredDrawableCache.getColoredDrawable(
                context = context,
                drawableRes = ch.beekeeper.features.chat.R.drawable.chat_message_bubble_highlight_overlay,
                color = colors.link
            )
            highlightOverlay.background = drawable
            highlightOverlay.fadeIn(FADE_IN_ANIMATION_DURATION)
        } else if (highlightOverlay.visible) {
            highlightOverlay.fadeOut(
                duration = FADE_OUT_ANIMATION_DURATION
            ) {
                highlightOverlay.setVisible(false)
            }
        }
    }

    fun updateWidth() {
        // all is true on an empty set, so a text-only bubble wraps. For example, text plus a
        // replied message gives 0.8 and WRAP_CONTENT, and adding a photo switches to 0.7 and
        // MATCH_PARENT.
        val allWrapContent = contentTypesInUse.all { it.wrapContent }
        if (allWrapContent) {
            // Content type is such that we want the widest bubble
            setPercentWidth(DEFAULT_BUBBLE_WIDTH_FRACTION)
            bubble.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            // Content type is such that we want a narrower bubble
            setPercentWidth(ATTACHMENT_BUBBLE_WIDTH_FRACTION)
            bubble.setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    private fun updateBubble() {
        // With a null background, big-emoji-only messages show without a bubble around them.
        bubble.background = if (bubbleHidden) {
            null
        } else {
            coloredDrawableCache.getColoredDrawable(
                context = context,
                drawableRes = getBubbleBackgroundResource(),
                color = customBubbleColor
            )
        }
        fileAttachmentView.showBorder = showFileAttachmentBorder
        updateMessageMargin()
    }

    private fun updateMessageMargin() {
        // The side and bottom margins drop to 0 when the bubble is hidden and use the 12dp
        // resource otherwise; the top margin is always the 12dp value.
        val marginEnd = if (bubbleHidden) {
            0
        } else {
            messageMargin
        }
        // The gone margin is the bottom spacing used when the view this margin is constrained to
        // is gone.
        messageTextView.setGoneMargin(ConstraintSet.BOTTOM, marginEnd)
        // The layout params are reassigned so the new margins take effect.
        messageTextView.layoutParams = (messageTextView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            setMargins(marginEnd, messageMargin, marginEnd, marginEnd)
        }
        messageTextView.requestLayout()
    }

    private fun recomputeBubbleHidden() {
        // The bubble is hidden only when the text is big emojis alone and no other content type is
        // in use.
        bubbleHidden = messageTextView.isBigEmojisOnly && contentTypesInUse.isEmpty()
    }

    /**
     * Clears photo, voice recording, attachment, reply and highlight without animation, then
     * recomputes width; text, translation label and custom colour are left as they were.
     */
    fun reset() {
        setPhoto(null)
        setVoiceRecording(null)
        setFileAttachment(null)
        setRepliedMessage(null)
        setHighlighted(false, false)
        updateWidth()
    }

    /**
     * Every change to the set re-runs recomputeBubbleHidden, so the background follows content
     * added or removed.
     */
    private fun setContentTypeInUse(contentType: ContentType, inUse: Boolean) {
        if (inUse) {
            contentTypesInUse += contentType
        } else {
            contentTypesInUse -= contentType
        }
        recomputeBubbleHidden()
    }
}
