/*
 * Abstract bubble view for one chat message, showing text with mentions, a time label, a context
 * menu button, translation info and four attachment lists (links, photos, files, voice
 * recordings). Subclasses supply the layout resource and all colours, and the constructor injects
 * dependencies, inflates that layout and draws once. Every attachment setter goes through
 * applyAttachmentsToContainer, which reuses child views, records the attachment types in use and
 * switches the width between wrap and match parent. updateBubble then recomputes colours, margins
 * and the background from the current visibility and bubbleOrigin.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileAttachmentRealmModel
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationMention
import ch.beekeeper.sdk.core.domains.shared.dbmodels.LinkRealmModel
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.domains.legacy_chats.dto.VoiceRecordingPlaybackState
import ch.beekeeper.sdk.ui.utils.AttachmentType
import ch.beekeeper.sdk.ui.utils.MentionUtils
import androidx.core.view.children
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setWidth
import ch.beekeeper.sdk.ui.utils.extensions.visible
import com.bumptech.glide.RequestManager
import io.reactivex.Observer
import io.realm.RealmObject
import javax.inject.Inject
import kotlin.properties.Delegates
import kotterknife.bindView

abstract class MessageBubbleView : ConstraintLayout {

    ////////////////////////////////////////////////////////////////////////////////////////////
    // CONSTANTS & VARS
    ////////////////////////////////////////////////////////////////////////////////////////////

    companion object {
        /**
         * Values for bubbleOrigin: LEFT selects the left bubble drawable, and any other value,
         * RIGHT included, selects the right one.
         */
        const val BUBBLE_ORIGIN_LEFT = 1
        const val BUBBLE_ORIGIN_RIGHT = 2
        /**
         * Handed to messageTextView.maxBigEmoji in the constructor.
         */
        private const val MAX_BIG_EMOJI = 4
    }

    /**
     * Filled by the UI component's inject call at the start of the constructor.
     */
    @Inject
    lateinit var colors: BeekeeperColors

    /**
     * Copied onto each bound voice recording view in setVoiceRecordings, so views that are already
     * bound keep the old observer until that setter runs again.
     */
    var eventsObserver: Observer<Any>? = null

    internal val defaultBackgroundColor by lazy {
        color(R.color.background_low_emphasis)
    }

    /**
     * Read when applyAttachmentsToContainer creates new child views, so it must be assigned before
     * any attachment list longer than its container's child count is set; otherwise the lateinit
     * access throws.
     */
    lateinit var glide: RequestManager

    /**
     * Minimum text width, applied unless the text consists only of big emojis.
     */
    private val viewMinWidth by lazy { dimen(R.dimen.message_text_min_width) }


    /**
     * The bound views resolve from the layout inflated in the constructor, so they are only usable
     * after setContentView.
     */
    private val bubble: ConstraintLayout by bindView(R.id.beekeeper_message_bubble)
    private val photoListView: LinearLayout by bindView(R.id.beekeeper_message_photo_list)
    private val fileListView: LinearLayout by bindView(R.id.beekeeper_message_file_list)
    private val linkListView: LinearLayout by bindView(R.id.beekeeper_message_link_list)
    private val voiceRecordingListView: LinearLayout by bindView(R.id.beekeeper_message_voice_recording_list)

    private val timeTextView: TextView by bindView(R.id.message_time)
    internal val messageTextView: LinkifyTextView by bindView(R.id.beekeeper_message_text_content)
    val contextMenuButton: AppCompatImageButton by bindView(R.id.message_context_menu_button)
    internal val translationInfo: TextView by bindView(R.id.message_translation_info)
    internal val translationSeparator: TextView by bindView(R.id.interpunct_separator)
    internal val translationLoadingSpinner: ThemedProgressSpinner by bindView(R.id.translation_loading_spinner)

    /**
     * Redraws only on a real change; assigning the current value again skips updateBubble.
     */
    var bubbleOrigin by Delegates.observable(BUBBLE_ORIGIN_LEFT) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            updateBubble()
        }
    }

    /**
     * Holds each type whose container currently shows at least one attachment; hasPhoto and
     * updateWidth read it.
     */
    private val attachmentTypesInUse: HashSet<AttachmentType> = HashSet()

    ////////////////////////////////////////////////////////////////////////////////////////////
    // INIT
    ////////////////////////////////////////////////////////////////////////////////////////////

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        super(context, attrs, defStyleAttr) {
        // Injection and inflation come first, because the text view configuration and updateBubble
        // below both need the bound views.
        context.provideUIComponent().inject(this)
        setContentView(layoutResource)

        messageTextView.movementMethod = LinkifyTextView.NoLongClickLinkMovementMethod()
        messageTextView.maxBigEmoji = MAX_BIG_EMOJI
        // First draw, using the default LEFT origin and the subclass colours.
        updateBubble()
    }

    ////////////////////////////////////////////////////////////////////////////////////////////
    // SET UI ABSTRACTIONS & PRIMITIVE IMPLEMENTATIONS
    ////////////////////////////////////////////////////////////////////////////////////////////

    private val photoViewTopMargin: Int
        get() = if (messageTextView.visible) {
            // Text above the photos gets an 8dp gap, and with the text hidden the gap shrinks to
            // 2dp.
            dimen(R.dimen.material_std_dim_8dp)
        } else {
            dimen(R.dimen.material_std_dim_2dp)
        }

    private val timeTextViewTopMargin: Int
        get() {
            // Checks all four attachment containers, not only photos and recordings; any visible
            // one gives the time label an 8dp top margin.
            val arePhotoRecordingsPresent =
                listOf(
                    linkListView,
                    photoListView,
                    fileListView,
                    voiceRecordingListView
                ).any { view ->
                    view.visible
                }
            return if (arePhotoRecordingsPresent) {
                dimen(R.dimen.material_std_dim_8dp)
            } else {
                dimen(R.dimen.material_std_dim_2dp)
            }
        }

    var timeText: CharSequence
        get() = timeTextView.text
        set(value) {
            timeTextView.text = value
        }

    val messageText: CharSequence
        get() = messageTextView.text

    /**
     * True after setPhotos with a non-empty list, false again after an empty list.
     */
    val hasPhoto: Boolean
        get() = AttachmentType.PHOTO in attachmentTypesInUse

    /**
     * The text view and the inner bubble receive the same listener, so a long press that lands on
     * them reaches it as well.
     */
    override fun setOnLongClickListener(listener: OnLongClickListener?) {
        super.setOnLongClickListener(listener)
        messageTextView.setOnLongClickListener(listener)
        bubble.setOnLongClickListener(listener)
    }

    fun setMessageText(
        text: CharSequence,
        mentions: List<ConversationMention> = emptyList()
    ) {
        // Empty text hides the text view, which turns the photo top margin into 2dp on the next
        // updateBubble.
        messageTextView.visible = text.isNotEmpty()
        messageTextView.text =
            MentionUtils.applyConversationMentions(text, mentions, mentionColor)
        // Redraws so the big-emoji check, colours and margins follow the new text.
        updateBubble()
    }

    fun setPhotos(
        media: List<MediumRealmModel>,
        photoProvider: MediumView.PhotoProvider? = null
    ) {
        applyAttachmentsToContainer(
            AttachmentType.PHOTO,
            photoListView,
            media,
            {
                (it as MediumView).photoProvider = photoProvider
                // A long press on a photo is sent to this view's performLongClick and so reaches
                // the listener set through setOnLongClickListener.
                it.setOnLongClickListener { performLongClick() }
            }
        )
    }

    fun setFiles(files: List<FileAttachmentRealmModel>) {
        applyAttachmentsToContainer<FileAttachmentRealmModel>(
            AttachmentType.FILE,
            fileListView,
            files,
            null
        )
    }

    fun setLinks(links: List<LinkRealmModel>) {
        applyAttachmentsToContainer<LinkRealmModel>(
            AttachmentType.LINK,
            linkListView,
            links,
            null
        )
    }

    fun setVoiceRecordings(
        voiceRecordings: List<MediumRealmModel>,
        messageUUID: String? = null
    ) {
        applyAttachmentsToContainer(
            AttachmentType.VOICE,
            voiceRecordingListView,
            voiceRecordings,
            {
                // The cast expects AttachmentType.VOICE to create VoiceRecordingView instances.
                val voiceRecordingView = (it as VoiceRecordingView)
                voiceRecordingView.eventsObserver = eventsObserver
                voiceRecordingView.messageUUID = messageUUID
            }
        )
    }

    /**
     * Every voice recording child gets the state, including reset ones beyond the current list.
     */
    fun setVoiceRecordingState(voiceRecordingPlaybackState: VoiceRecordingPlaybackState) {
        voiceRecordingListView.children.filterIsInstance<VoiceRecordingView>()
            .forEach {
                it.setVoiceRecordingState(voiceRecordingPlaybackState)
            }
    }

    /**
     * Child views are reused and never removed: with 3 children and 1 attachment, no view is
     * created, the first is bound and the other two are reset, so the child count only grows.
     */
    private fun <T : RealmObject> applyAttachmentsToContainer(
        attachmentType: AttachmentType,
        container: ViewGroup,
        attachments: List<T>,
        operation: ((attachment: AttachmentView<*>) -> Unit)? = null
    ) {
        // Tops up missing views, for example 0 children and 2 attachments creates two views.
        while (container.childCount < attachments.size) {
            val attachmentView = attachmentType.createView(
                context,
                glide,
                isOnLinkColor
            )
            container.addView(attachmentView)
        }
        val views = container.children
        val attachmentsIterator = attachments.iterator()
        // Every child is cast to AttachmentView, and operation runs only for children that were
        // bound to an attachment.
        views.map { it as AttachmentView<T> }.forEach { attachmentViewHolder ->
            if (attachmentsIterator.hasNext()) {
                attachmentViewHolder.setAttachment(attachmentsIterator.next())
                operation?.invoke(attachmentViewHolder)
            } else {
                attachmentViewHolder.reset()
            }
        }

        // An empty list hides the container and drops its type, which can bring the width back to
        // wrap content.
        if (attachments.isNotEmpty()) {
            attachmentTypesInUse.add(attachmentType)
            container.visible = true
        } else {
            attachmentTypesInUse.remove(attachmentType)
            container.visible = false
        }
        updateWidth()
    }

    private fun updateWidth() {
        // Any attachment type in use stretches both this view and the bubble to match parent; with
        // none the width wraps the content.
        val width = if (attachmentTypesInUse.isEmpty()) {
            ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            ViewGroup.LayoutParams.MATCH_PARENT
        }
        setWidth(width)
        bubble.setWidth(width)
    }

    ////////////////////////////////////////////////////////////////////////////////////////////
    // UI UPDATES
    ////////////////////////////////////////////////////////////////////////////////////////////

    internal fun updateBubble() {
        messageTextView.setTextColor(primaryTextColor)
        messageTextView.setLinkTextColor(primaryTextColor)
        timeTextView.setTextColor(secondaryTextColor)
        contextMenuButton.setColorFilter(secondaryTextColor, PorterDuff.Mode.SRC_IN)

        translationInfo.setTextColor(secondaryTextColor)
        translationLoadingSpinner.setColor(secondaryTextColor)
        translationSeparator.setTextColor(secondaryTextColor)

        // The margin follows the text visibility at the moment of this call.
        photoListView.layoutParams = (photoListView.layoutParams as LayoutParams)
            .apply { topMargin = photoViewTopMargin }

        // Uses the attachment container visibility as it is when this runs, and the attachment
        // setters do not call updateBubble themselves.
        timeTextView.layoutParams = (timeTextView.layoutParams as LayoutParams)
            .apply { topMargin = timeTextViewTopMargin }

        // Text made only of big emojis is drawn without a bubble background or a minimum width.
        if (messageTextView.isBigEmojisOnly) {
            bubble.background = null
            messageTextView.minimumWidth = 0

        } else {
            messageTextView.minimumWidth = viewMinWidth

            val bubbleDrawableId = when (bubbleOrigin) {
                BUBBLE_ORIGIN_LEFT -> R.drawable.message_bubble_left
                else -> R.drawable.message_bubble_right
            }
            bubble.setBackgroundResource(bubbleDrawableId)
            // The tint is applied after setBackgroundResource, because that call installs a fresh
            // drawable.
            bubble.background.setTint(backgroundColor)
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////
    // ABSTRACTS
    ////////////////////////////////////////////////////////////////////////////////////////////

    @get:LayoutRes
    internal abstract val layoutResource: Int

    /**
     * Colour for mention spans, passed to MentionUtils in setMessageText.
     */
    @get:ColorInt
    internal abstract val mentionColor: Int

    /**
     * Used for the message text and its links.
     */
    @get:ColorInt
    internal abstract val primaryTextColor: Int

    /**
     * Used for the time, the menu button tint and the translation views.
     */
    @get:ColorInt
    internal abstract val secondaryTextColor: Int

    /**
     * Tint for the bubble drawable when the text is not emoji-only.
     */
    @get:ColorInt
    internal abstract val backgroundColor: Int

    /**
     * Passed to AttachmentType.createView for every newly created attachment view.
     */
    internal abstract val isOnLinkColor: Boolean

    /**
     * Voice recordings are cleared here too, so their container is hidden and no longer widens the
     * bubble.
     */
    fun reset() {
        // Message text and time stay untouched, and after the last call the type set is empty, so
        // the width wraps again.
        setPhotos(emptyList())
        setFiles(emptyList())
        setLinks(emptyList())
        setVoiceRecordings(emptyList())
    }

}
