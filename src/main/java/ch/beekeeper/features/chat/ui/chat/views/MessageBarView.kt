/*
 * Implements a chat message composer bar that turns input widget callbacks into UserEvent values
 * on one stream and redraws itself from state objects pushed in by its owner. The owner calls
 * setMessageBarState, setSendButtonState, setMessageText and setRtfTags, and listens on userEvents
 * and layoutEvents. A RichTextComposer keeps the text's formatting spans, and every caret or
 * selection change re-syncs the RtfComposerView toolbar with the tags under it. Hyperlinks go
 * through a round trip: the bar emits AddHyperlink or PreviewHyperlink, and the owner answers with
 * a FullWithFormatting state whose HyperlinkState opens EnterLinkView or PreviewLinkView. Every
 * subscription, and enterLinkView, belongs to one Destroyer, so destroy() must be called when the
 * view goes away.
 */
package ch.beekeeper.features.chat.ui.chat.views

import android.content.Context
import android.net.Uri
import android.text.InputFilter
import android.text.Spannable
import android.text.Spanned
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo.IME_ACTION_SEND
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.dagger.provideChatComponent
import ch.beekeeper.features.chat.ui.chat.models.HyperlinkState
import ch.beekeeper.features.chat.ui.chat.models.MessageBarState
import ch.beekeeper.features.chat.ui.chat.models.MessageVoiceRecordingState
import ch.beekeeper.features.chat.ui.chat.models.SendButtonState
import ch.beekeeper.features.chat.ui.chat.views.html.EnterLinkView
import ch.beekeeper.features.chat.ui.chat.views.html.PreviewLinkView
import ch.beekeeper.features.chat.ui.chat.views.html.RtfComposerView
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.debounce
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.customviews.CircularButton
import ch.beekeeper.sdk.ui.customviews.ImageEditText
import ch.beekeeper.sdk.ui.customviews.link.LinkSpan
import ch.beekeeper.sdk.ui.utils.audio.ClickOrHoldTouchListener
import ch.beekeeper.sdk.ui.utils.extensions.bindEditorActionListener
import ch.beekeeper.sdk.ui.utils.extensions.bindFocusChange
import ch.beekeeper.sdk.ui.utils.extensions.bindSpanSelection
import ch.beekeeper.sdk.ui.utils.extensions.bindTextChangeListener
import ch.beekeeper.sdk.ui.utils.extensions.clone
import ch.beekeeper.sdk.ui.utils.extensions.disableContextMenu
import ch.beekeeper.sdk.ui.utils.extensions.enableContextMenu
import ch.beekeeper.sdk.ui.utils.extensions.hideSoftKeyboard
import ch.beekeeper.sdk.ui.utils.extensions.selectionRange
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setText
import ch.beekeeper.sdk.ui.utils.extensions.setTextIfDifferent
import ch.beekeeper.sdk.ui.utils.extensions.setThrottledOnClickListener
import ch.beekeeper.sdk.ui.utils.extensions.showSoftKeyboard
import ch.beekeeper.sdk.ui.utils.extensions.visible
import ch.beekeeper.sdk.ui.utils.html.HtmlTag
import ch.beekeeper.sdk.ui.utils.html.RichTextComposer
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotterknife.bindView

class MessageBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Destroyable {

    /**
     * Outgoing events for whoever observes userEvents; the view keeps no record of what it has
     * sent.
     */
    sealed interface UserEvent {
        object SendButtonClicked : UserEvent
        object SendButtonHeld : UserEvent
        object SendButtonReleased : UserEvent
        object SelectAttachmentButtonClicked : UserEvent
        object DiscardButtonClicked : UserEvent
        object DiscardRtfComposerClicked : UserEvent
        /**
         * Only sent from the spannableUpdates subscription in setRtfTags, carrying the clone() of
         * the input text taken after styling.
         */
        data class MessageTextChanged(val text: Spanned) : UserEvent
        data class ImagePicked(val uri: Uri) : UserEvent
        data class CustomKeyboardOptionSelected(val index: Int) : UserEvent
        object VoiceRecordingPlayerPlayButtonClicked : UserEvent
        object VoiceRecordingSeekBarDragStarted : UserEvent
        /**
         * percentage is passed on as received from MessageVoiceRecordingView's Seek event.
         */
        data class VoiceRecordingSeekBarReleased(val percentage: Int) : UserEvent
        /**
         * link is the selected text when sent from selectTag, but the span's existing URL when
         * sent from onPreviewLinkEvent.
         */
        data class AddHyperlink(val link: String, val range: IntRange) : UserEvent
        data class PreviewHyperlink(val link: String, val range: IntRange) : UserEvent
        object CloseHyperlink : UserEvent
        object StartComposingMessage : UserEvent
    }

    /**
     * HeightChanged is sent only when a layout pass changes the view's height; width changes and
     * moves send nothing.
     */
    sealed interface LayoutEvent {
        object HeightChanged : LayoutEvent
    }

    companion object {
        /**
         * Collapses bursts of selection changes, such as a drag, into one toolbar update 50 ms
         * after the last change.
         */
        private val MESSAGE_INPUT_SELECTION_DEBOUNCE = 50.toDuration(DurationUnit.MILLISECONDS)
    }

    @Inject
    lateinit var colors: BeekeeperColors

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    /**
     * The initial 0f is assigned without running the setter, so the button keeps its layout
     * rotation until the first assignment.
     */
    var attachmentButtonRotation = 0f
        set(value) {
            field = value
            attachmentButton.rotation = value
        }

    /**
     * Starts with no tags and is replaced on every setRtfTags call.
     */
    private var richTextComposer = RichTextComposer(setOf())

    /**
     * Owns every Rx subscription made here, plus enterLinkView; released together in destroy().
     */
    private val destroyer = Destroyer()
    /**
     * A PublishSubject keeps nothing, so events sent before anyone subscribes to userEvents are
     * lost.
     */
    private val userEventSubject: PublishSubject<UserEvent> = PublishSubject.create()
    private val layoutEventSubject: PublishSubject<LayoutEvent> = PublishSubject.create()

    private val messageInputContainer: View by bindView(R.id.message_input_container)
    private val messageInput: ImageEditText by bindView(R.id.message_input)
    private val recordingGroup: View by bindView(R.id.recording_group)
    private val recordingLabel: TextView by bindView(R.id.recording_label)
    private val recordingPlayer: MessageVoiceRecordingView by bindView(R.id.recording_player)
    private val sendButton: CircularButton by bindView(R.id.send_button)
    private val attachmentButton: ImageButton by bindView(R.id.attachment_button)
    private val discardButton: ImageButton by bindView(R.id.discard_button)
    private val customKeyboardContainer: View by bindView(R.id.custom_keyboard_container)
    private val customKeyboard: CustomKeyboard by bindView(R.id.custom_keyboard)
    private val loadingSpinner: View by bindView(R.id.loading_spinner)
    private val disabledTextView: TextView by bindView(R.id.disabled_text_view)
    private val rtfComposerView: RtfComposerView by bindView(R.id.rtf_composer_view)
    private val rtfComposerDivider: View by bindView(R.id.rtf_composer_divider)
    private val enterLinkView: EnterLinkView by bindView(R.id.enter_link_view)
    private val previewLinkView: PreviewLinkView by bindView(R.id.preview_link_view)

    /**
     * The old height comes from oldBottom - oldTop. For example, going from 0..120 to a 160 px
     * height sends HeightChanged, while a horizontal resize does not.
     */
    private val layoutChangeListener =
        View.OnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (view.height != (oldBottom - oldTop)) {
                layoutEventSubject.onNext(LayoutEvent.HeightChanged)
            }
        }

    init {
        // Injection must run first because colors and schedulerProvider are used below, and the
        // layout must be inflated before any bindView property is read.
        provideChatComponent(context).inject(this)
        setContentView(R.layout.message_bar_view)

        if (attrs != null) {
            // A resource id of 0 means the attribute is missing, so the default icon stays;
            // recycle() in finally frees the TypedArray even if a lookup throws.
            with(context.theme.obtainStyledAttributes(attrs, R.styleable.MessageBarView, 0, 0)) {
                try {
                    val attachmentButtonIcon = getResourceId(R.styleable.MessageBarView_attachmentButtonIcon, 0)
                    if (attachmentButtonIcon != 0) {
                        attachmentButton.setImageResource(attachmentButtonIcon)
                    }
                    getString(R.styleable.MessageBarView_inputHint)?.let {
                        messageInput.hint = it
                    }
                } finally {
                    recycle()
                }
            }
        }

        // enterLinkView is destroyed together with this bar.
        destroyer.own(enterLinkView)
        messageInput.setLinkTextColor(colors.link)
        bindUserInputListeners()
    }

    /**
     * Exposed only as Observable so callers cannot push events into the subject.
     */
    val userEvents: Observable<UserEvent> get() = userEventSubject
    val layoutEvents: Observable<LayoutEvent> get() = layoutEventSubject

    private val isRtfComposerVisible: Boolean
        get() = rtfComposerView.visible

    /**
     * Hiding the toolbar also closes the link editor and preview, so no link UI stays open without
     * its toolbar.
     */
    private fun setRtfComposerVisible(value: Boolean) {
        rtfComposerView.visible = value
        rtfComposerDivider.visible = value
        if (!value) {
            hideHyperlinkEditor()
        }
    }

    private fun hideHyperlinkEditor() {
        enterLinkView.visible = false
        previewLinkView.visible = false
    }

    /**
     * Drops every LengthFilter from the input, so it has no maximum length, and keeps all other
     * filters in their order.
     */
    fun removeLengthFilter() {
        val mutableFilters = messageInput.filters.toMutableList()
        mutableFilters.removeAll { it is InputFilter.LengthFilter }
        messageInput.filters = mutableFilters.toTypedArray()
    }

    /**
     * Each call replaces the composer. Each spannable update is delayed 5 ms onto the main thread,
     * then the styles are applied to the live input text and MessageTextChanged is sent. This is
     * the only place that sends that event.
     */
    fun setRtfTags(tags: Set<HtmlTag>) {
        rtfComposerView.submit(tags)
        richTextComposer = RichTextComposer(tags)
        richTextComposer.spannableUpdates
            .delay(5, TimeUnit.MILLISECONDS, schedulerProvider.mainThread())
            .subscribe {
                // Assumes the input's Editable is Spannable; the styles are changed in place on
                // the text being shown.
                richTextComposer.applyStyleForSpannable(messageInput.text as Spannable)
                val text = messageInput.text.clone() as Spanned
                userEventSubject.onNext(UserEvent.MessageTextChanged(text))
            }
            .ownedBy(destroyer)
    }

    private fun bindUserInputListeners() {
        // Plain text edits feed the composer, which sends styled results back through the
        // subscription made in setRtfTags.
        messageInput.bindTextChangeListener(::onMessageTextChanged)
            .ownedBy(destroyer)
        // The keyboard's send action behaves the same as a click on the send button.
        messageInput.bindEditorActionListener(IME_ACTION_SEND, ::onSendButtonClicked)
            .ownedBy(destroyer)
        // Putting the caret on a LinkSpan leads to onSpansSelect, which asks the owner to show
        // that link's preview.
        messageInput.bindSpanSelection(::onSpansSelect, LinkSpan::class.java)
            .ownedBy(destroyer)
        // Losing focus is ignored; only gaining focus starts composing.
        messageInput.bindFocusChange { hasFocus -> if (hasFocus) onFocusGained() }
            .ownedBy(destroyer)
        messageInput.selectedRange
            .debounce(MESSAGE_INPUT_SELECTION_DEBOUNCE)
            .subscribe(::onSelectionRangeChanged)
            .ownedBy(destroyer)
        messageInput.images
            .subscribe { userEventSubject.onNext(UserEvent.ImagePicked(it)) }
            .ownedBy(destroyer)
        customKeyboard.selection
            .subscribe { userEventSubject.onNext(UserEvent.CustomKeyboardOptionSelected(it)) }
            .ownedBy(destroyer)
        rtfComposerView.userEvents
            .subscribe(::onRtfComposerEvent)
            .ownedBy(destroyer)
        enterLinkView.userEvents
            .subscribe(::onEnterLinkEvent)
            .ownedBy(destroyer)
        previewLinkView.userEvents
            .subscribe(::onPreviewLinkEvent)
            .ownedBy(destroyer)

        addOnLayoutChangeListener(layoutChangeListener)

        // Splits touches on the send button into click, hold and release; any other listener event
        // is ignored. A touch listener replaces a click listener here so that hold-to-record can
        // work.
        val clickOrHoldTouchListener = ClickOrHoldTouchListener(schedulerProvider)
        clickOrHoldTouchListener.events
            .subscribe {
                when (it) {
                    is ClickOrHoldTouchListener.Event.ClickedEvent -> onSendButtonClicked()
                    is ClickOrHoldTouchListener.Event.HoldEvent -> onSendButtonHeld()
                    is ClickOrHoldTouchListener.Event.HoldReleasedEvent -> onSendButtonReleased()
                    else -> Unit
                }
            }
            .ownedBy(destroyer)
        sendButton.setOnTouchListener(clickOrHoldTouchListener)
        attachmentButton.setThrottledOnClickListener { onSelectAttachmentButtonClicked() }
        discardButton.setThrottledOnClickListener { onDiscardButtonClicked() }

        // Passes recording player actions through as user events without changing any local state.
        recordingPlayer.eventListener = {
            when (it) {
                is MessageVoiceRecordingView.VoiceRecordingEvent.Play -> {
                    userEventSubject.onNext(UserEvent.VoiceRecordingPlayerPlayButtonClicked)
                }

                is MessageVoiceRecordingView.VoiceRecordingEvent.SeekStart -> {
                    userEventSubject.onNext(UserEvent.VoiceRecordingSeekBarDragStarted)
                }

                is MessageVoiceRecordingView.VoiceRecordingEvent.Seek -> {
                    userEventSubject.onNext(UserEvent.VoiceRecordingSeekBarReleased(it.percentage))
                }
            }
        }
    }

    /**
     * After a send, the toolbar shows no active tags, ready for the next message.
     */
    private fun onSendButtonClicked() {
        userEventSubject.onNext(UserEvent.SendButtonClicked)
        rtfComposerView.selectAll(setOf())
    }

    private fun onSendButtonHeld() {
        userEventSubject.onNext(UserEvent.SendButtonHeld)
    }

    private fun onSendButtonReleased() {
        userEventSubject.onNext(UserEvent.SendButtonReleased)
    }

    private fun onSelectAttachmentButtonClicked() {
        userEventSubject.onNext(UserEvent.SelectAttachmentButtonClicked)
    }

    private fun onDiscardButtonClicked() {
        userEventSubject.onNext(UserEvent.DiscardButtonClicked)
    }

    /**
     * The composer gets the new text and the caret end position; then the toolbar is re-synced to
     * the current selection.
     */
    private fun onMessageTextChanged(newValue: String) {
        richTextComposer.onTextChanged(newValue, messageInput.selectionEnd)
        onSelectionRangeChanged(IntRange(messageInput.selectionStart, messageInput.selectionEnd))
    }

    /**
     * Sends StartComposingMessage each time focus is gained, not just the first time, and
     * refreshes the toolbar.
     */
    private fun onFocusGained() {
        userEventSubject.onNext(UserEvent.StartComposingMessage)
        onSelectionRangeChanged(IntRange(messageInput.selectionStart, messageInput.selectionEnd))
    }

    /**
     * Hyperlink tags carry a URL, so each one becomes EMPTY_HYPERLINK to match the toolbar's
     * single link button. toSet() merges them, so a selection over two different links gives one
     * entry.
     */
    private fun onSelectionRangeChanged(range: IntRange) {
        rtfComposerView.selectAll(
            richTextComposer.getTags(range)
                .map { if (it is HtmlTag.Hyperlink) HtmlTag.EMPTY_HYPERLINK else it }
                .toSet()
        )
    }

    /**
     * A close click is only reported; the owner decides whether to hide the toolbar with a new
     * state.
     */
    private fun onRtfComposerEvent(event: RtfComposerView.UserEvent) {
        when (event) {
            is RtfComposerView.UserEvent.CloseButtonClicked -> {
                userEventSubject.onNext(UserEvent.DiscardRtfComposerClicked)
            }

            is RtfComposerView.UserEvent.TagClicked -> {
                // When toggleTag returns true, the tag is applied to the selection through
                // selectTag; otherwise the tag's span is removed over the current selection.
                if (rtfComposerView.toggleTag(event.tag)) {
                    selectTag(event.tag)
                } else {
                    richTextComposer.removeSpan(messageInput.selectionRange, event.tag)
                }
            }
        }
    }

    /**
     * A hyperlink needs a selected stretch of text. An IntRange with first == last has count() 1
     * and is rejected. subSequence treats range.last as the end index, so with range 4..7 the link
     * text is characters 4 to 6.
     */
    private fun selectTag(htmlTag: HtmlTag) {
        val range = messageInput.selectionRange
        when (htmlTag) {
            is HtmlTag.Hyperlink -> {
                if (range.count() > 1) {
                    userEventSubject.onNext(
                        UserEvent.AddHyperlink(
                            messageInput.text.subSequence(
                                range.first,
                                range.last
                            ).toString(), range
                        )
                    )
                    // The keyboard is raised so the owner's link editor can take input.
                    messageInput.showSoftKeyboard()
                } else {
                    // Disable tag button
                    rtfComposerView.toggleTag(htmlTag)
                }
            }

            else -> {
                // Formatting tags other than links are applied straight to the selection with no
                // owner round trip.
                richTextComposer.addSpan(range, htmlTag)
            }
        }
    }

    /**
     * Runs only when the owner's state is HyperlinkState.Edit. The editor is shown, focused and
     * filled with the text and range to link.
     */
    private fun addHyperlink(range: IntRange, text: String) {
        enterLinkView.visible = true
        enterLinkView.becomeFirstResponder()
        enterLinkView.addLink(text, range)
    }

    /**
     * Looks for a LinkSpan inside the range whose URL equals text. If none matches, the preview
     * stays hidden. Otherwise the keyboard is hidden so the preview is not covered.
     */
    private fun previewHyperlink(range: IntRange, text: String) {
        val span =
            messageInput.text.getSpans(range.first, range.last, LinkSpan::class.java).find {
                it.url == text
            } ?: return
        previewLinkView.visible = true
        previewLinkView.setLinkPreview(span)
        messageInput.hideSoftKeyboard()
    }

    /**
     * Any editor event closes the link flow and returns focus to the input; only SaveLinkClicked
     * adds a Hyperlink span over the saved range.
     */
    private fun onEnterLinkEvent(event: EnterLinkView.UserEvent) {
        if (event is EnterLinkView.UserEvent.SaveLinkClicked) {
            richTextComposer.addSpan(event.range, HtmlTag.Hyperlink(event.link))
        }
        userEventSubject.onNext(UserEvent.CloseHyperlink)
        becomeFirstResponder()
    }

    /**
     * EditLink reopens the editor for the span's full bounds with its current URL. RemoveLink
     * removes the hyperlink span over those bounds and closes the flow. Any other event is
     * ignored.
     */
    private fun onPreviewLinkEvent(event: PreviewLinkView.UserEvent) {
        val text = messageInput.text
        if (event is PreviewLinkView.UserEvent.EditLink) {
            val range = IntRange(text.getSpanStart(event.span), text.getSpanEnd(event.span))
            userEventSubject.onNext(UserEvent.AddHyperlink(event.span.url, range))
        } else if (event is PreviewLinkView.UserEvent.RemoveLink) {
            val range = IntRange(text.getSpanStart(event.span), text.getSpanEnd(event.span))
            richTextComposer.removeSpan(range, HtmlTag.EMPTY_HYPERLINK)
            userEventSubject.onNext(UserEvent.CloseHyperlink)
            becomeFirstResponder()
        }
    }

    /**
     * If several link spans are selected, only the first is previewed; an empty list does nothing.
     */
    private fun onSpansSelect(spans: List<LinkSpan>) {
        val span = spans.firstOrNull() ?: return
        val text = messageInput.text
        val range = IntRange(text.getSpanStart(span), text.getSpanEnd(span))
        userEventSubject.onNext(UserEvent.PreviewHyperlink(span.url, range))
    }

    /**
     * The composer's span state is set from the given text first; the input is only rewritten when
     * setTextIfDifferent finds the text differs.
     */
    fun setMessageText(text: Spanned) {
        richTextComposer.setComposerState(text)
        messageInput.setTextIfDifferent(text)
    }

    /**
     * RECORD shows the microphone icon, SEND and SEND_DISABLED show the send icon, and any other
     * state clears the icon. Only SEND_DISABLED disables the button.
     */
    fun setSendButtonState(state: SendButtonState) {
        when (state) {
            SendButtonState.RECORD -> sendButton.setIconResource(R.drawable.microphone_button)
            SendButtonState.SEND, SendButtonState.SEND_DISABLED -> sendButton.setIconResource(R.drawable.send_button)
            else -> sendButton.setIconResource(null)
        }
        sendButton.isEnabled = state != SendButtonState.SEND_DISABLED
    }

    /**
     * Each branch sets the visibility of the children it relies on, so switching between states
     * leaves nothing from the previous state visible.
     */
    fun setMessageBarState(state: MessageBarState) {
        when (state) {
            is MessageBarState.Hidden -> hideMessageInputContainer()

            is MessageBarState.LoadingSpinner -> {
                messageInputContainer.visible = false
                setRtfComposerVisible(false)
                customKeyboardContainer.visible = true
                loadingSpinner.visible = true
                customKeyboard.visible = false
                disabledTextView.visible = false
            }

            is MessageBarState.CustomKeyboard -> {
                messageInputContainer.visible = false
                setRtfComposerVisible(false)
                customKeyboardContainer.visible = true
                loadingSpinner.visible = false
                customKeyboard.visible = true
                // Options and icon are refreshed on every CustomKeyboard state, not only the first
                // one.
                customKeyboard.setInputOptions(state.inputOptions.options)
                customKeyboard.setIcon(state.inputOptions.icon)
                disabledTextView.visible = false
            }

            is MessageBarState.TextOnly -> {
                // Plain text entry: no attachment button, recording UI or formatting toolbar.
                setRtfComposerVisible(false)
                messageInputContainer.visible = true
                messageInput.visible = true
                recordingPlayer.visible = false
                discardButton.visible = false
                attachmentButton.visible = false
                customKeyboardContainer.visible = false
                recordingGroup.visible = false
                disabledTextView.visible = false
            }

            is MessageBarState.Full -> {
                messageInputContainer.visible = true
                messageInput.visible = true
                attachmentButton.visible = true
                recordingPlayer.visible = false
                discardButton.visible = false
                customKeyboardContainer.visible = false
                recordingGroup.visible = false
                disabledTextView.visible = false
                // Toolbar visibility and hyperlink UI depend on whether the state also carries
                // formatting.
                setRtfComposerState(state)
            }

            is MessageBarState.Recording -> {
                // The recording label replaces the input; discardButton is INVISIBLE rather than
                // gone, so it keeps its space in the row.
                recordingLabel.setText(state.label)
                setRtfComposerVisible(false)
                recordingGroup.visible = true
                recordingPlayer.visible = false
                discardButton.visibility = View.INVISIBLE
                messageInputContainer.visible = true
                messageInput.visible = false
                attachmentButton.visible = false
                customKeyboardContainer.visible = false
                disabledTextView.visible = false
            }

            is MessageBarState.Playback -> {
                // The player is updated before it is shown, so it never shows stale playback
                // values.
                recordingPlayer.setState(
                    MessageVoiceRecordingState(
                        state = state.state,
                        durationLocalizable = state.label,
                        percentage = state.offsetPercentage
                    )
                )
                recordingPlayer.visible = true
                recordingGroup.visible = false
                discardButton.visible = true
                messageInputContainer.visible = true
                messageInput.visible = false
                setRtfComposerVisible(false)
                attachmentButton.visible = false
                customKeyboardContainer.visible = false
                disabledTextView.visible = false
            }

            is MessageBarState.Disabled -> {
                // The explanatory text is made visible before hideMessageInputContainer hides the
                // input area.
                setRtfComposerVisible(false)
                disabledTextView.visible = true
                disabledTextView.setText(state.text)
                hideMessageInputContainer()
            }
        }
    }

    private fun setRtfComposerState(state: MessageBarState.Full) {
        // FullWithFormatting is a kind of Full. Only it shows the toolbar and is the only state
        // that can carry hyperlink UI state.
        val showRtfComposer = state is MessageBarState.FullWithFormatting
        setRtfComposerVisible(showRtfComposer)

        when {
            // The input's context menu is turned off while the formatting toolbar is showing and
            // turned back on otherwise.
            isRtfComposerVisible -> messageInput.disableContextMenu()
            else -> messageInput.enableContextMenu()
        }

        if (state !is MessageBarState.FullWithFormatting) return
        when (val hyperlinkState = state.hyperlinkState) {
            is HyperlinkState.Edit -> {
                // Both link views are hidden before either is shown, so only one is ever visible.
                hideHyperlinkEditor()
                addHyperlink(hyperlinkState.range, hyperlinkState.link)
            }

            is HyperlinkState.Preview -> {
                hideHyperlinkEditor()
                previewHyperlink(hyperlinkState.range, hyperlinkState.link)
            }

            is HyperlinkState.Hidden -> {
                hideHyperlinkEditor()
            }
        }
    }

    /**
     * Hides every input area, including the toolbar and any open link UI.
     */
    private fun hideMessageInputContainer() {
        messageInputContainer.visible = false
        customKeyboardContainer.visible = false
        setRtfComposerVisible(false)
    }

    /**
     * A null index is passed on unchanged to the custom keyboard.
     */
    fun setSelectedInputOptionIndex(index: Int?) {
        customKeyboard.setSelectedIndex(index)
    }

    fun setCustomKeyboardPrompt(prompt: Localizable?) {
        customKeyboard.setPrompt(prompt)
    }

    /**
     * Raises the keyboard and re-syncs the toolbar, since closing the link UI can leave it out of
     * date.
     */
    private fun becomeFirstResponder() {
        messageInput.showSoftKeyboard()
        onSelectionRangeChanged(messageInput.selectionRange)
    }

    /**
     * The toolbar's close button is hidden, so DiscardRtfComposerClicked can no longer be sent
     * from it.
     */
    fun preventClosingRtfComposer() {
        rtfComposerView.hideCloseButton()
    }

    /**
     * Disposes every owned subscription, destroys enterLinkView and removes the layout listener;
     * after this, no events reach either stream.
     */
    override fun destroy() {
        destroyer.destroy()
        removeOnLayoutChangeListener(layoutChangeListener)
    }

}
