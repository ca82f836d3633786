/*
 * Renders one stream post from a Realm post model: author, title, body text, poll, media gallery,
 * file and link attachments, labels, like and comment counters, and an optional inline
 * translation. A caller passes a post to setPostData, which picks the matching translation data
 * and then runs updateViews to refresh every section from postData. Translation state lives in
 * postTranslation and translationLoadingIndicator, and subscriptions held by the restarter re-run
 * updateTranslationViews whenever either changes. Those subscriptions run only between
 * onAttachedToWindow and onDetachedFromWindow, and detaching also hands pending translation
 * requests to the destroyer. onMeasure and onLayout size the gallery items as squares and place
 * the gallery over a Space that reserves its height.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView

import ch.beekeeper.sdk.core.analytics.domains.StreamsAnalytics
import ch.beekeeper.sdk.core.data.RealmSingleItemData
import ch.beekeeper.sdk.core.data.SingleItemWrapper
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import ch.beekeeper.sdk.core.domains.streams.shouldTranslate
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PollOptionRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostTranslationRealmModel
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.LanguageUtils
import ch.beekeeper.sdk.core.utils.StringFormatter
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.ImagesActivity
import ch.beekeeper.sdk.ui.activities.StreamPostLikesActivity
import ch.beekeeper.sdk.ui.adapters.PostLabelAdapter
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.controllers.TranslationController
import ch.beekeeper.sdk.ui.domains.videos.VideoActivity
import ch.beekeeper.sdk.ui.utils.AttachmentType
import ch.beekeeper.sdk.ui.utils.DateUtils
import ch.beekeeper.sdk.ui.utils.ErrorHandler
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.MentionUtils
import ch.beekeeper.sdk.ui.utils.QuantityStrings
import ch.beekeeper.sdk.ui.utils.ViewUtils
import ch.beekeeper.sdk.ui.utils.extensions.bodyLength
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import ch.beekeeper.sdk.ui.utils.extensions.drawable
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.visible
import ch.beekeeper.sdk.ui.utils.html.htmlSpanned
import ch.beekeeper.sdk.ui.utils.html.PostsHtmlSanitizer
import ch.beekeeper.sdk.ui.utils.restarter.Restarter
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil

import com.bumptech.glide.RequestManager

import io.reactivex.CompletableTransformer
import io.realm.RealmObject

import java.util.Date

import javax.inject.Inject

import kotterknife.bindView

/**
 * The translation controller and Glide request manager come through the constructor, while the
 * remaining dependencies are injected in init, so subclasses can override the open update hooks
 * and still use every field.
 */
open class PostView(
    context: Context,
    private val translationController: TranslationController,
    private val glide: RequestManager
) : FrameLayout(context) {

    /**
     * Filled by provideUIComponent().inject(this) at the start of init, so none of the injected
     * fields may be read before that call.
     */
    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var colors: BeekeeperColors

    @Inject
    lateinit var featureFlags: FeatureFlags

    @Inject
    lateinit var streamsAnalytics: StreamsAnalytics

    @Inject
    lateinit var languageUtils: LanguageUtils

    /**
     * The current post; every update method reads its item, and a null item keeps the whole view
     * hidden.
     */
    protected val postData = RealmSingleItemData<PostRealmModel>()
    /**
     * Translation data for the current post; any change to it re-runs updateTranslationViews
     * through the restarter subscription set up in init.
     */
    private val postTranslation = SingleItemWrapper<PostTranslationRealmModel>()

    /**
     * Bound to the running translation request; isInProgress drives the spinner, the button label,
     * and blocks repeated taps on the translate button.
     */
    private val translationLoadingIndicator = LoadingIndicator()

    /**
     * Owns subscriptions that should run only while the view is attached to a window.
     */
    private val restarter = Restarter()
    /**
     * Owns the one-off subscriptions made by showTranslation and hideTranslation, so they end when
     * the view is detached.
     */
    private val destroyer = Destroyer()

    /**
     * Views are bound lazily by kotterknife and can only be accessed after setContentView in init
     * has inflated post_view.
     */
    private val sectionHeader: TextView by bindView(R.id.stream_post_section_header)
    protected val likeButton: PostLikeButton by bindView(R.id.stream_post_like_button)
    protected val commentButton: View by bindView(R.id.stream_post_comment_button)
    protected val stickyView: View by bindView(R.id.post_status_sticky)
    protected val lockedView: View by bindView(R.id.post_status_locked)
    protected val actionIcon: ImageView by bindView(R.id.stream_post_action_icon)
    protected val displayName: TextView by bindView(R.id.beekeeper_stream_post_display_name)
    protected val nameExtension: TextView by bindView(R.id.beekeeper_stream_post_display_name_extension)
    protected val title: TextView by bindView(R.id.beekeeper_stream_post_title)
    protected val text: LinkifyTextView by bindView(R.id.stream_post_text)
    private val noLikesNoCommentsLabel: TextView by bindView(R.id.stream_post_no_likes_no_comments_label)
    private val likeCounter: TextView by bindView(R.id.stream_post_counter_like)
    protected val commentsHeader: View by bindView(R.id.stream_post_comments_header)
    protected val commentCounter: TextView by bindView(R.id.stream_post_counter_comment)
    private val commentsLikesDivider: TextView by bindView(R.id.stream_post_comments_likes_divider)
    protected val timeView: TextView by bindView(R.id.beekeeper_stream_post_time)
    protected val avatarView: AvatarView by bindView(R.id.beekeeper_stream_post_avatar)
    protected val pollView: PollView by bindView(R.id.beekeeper_stream_post_options)
    protected val pollButton: LoadingButton by bindView(R.id.beekeeper_stream_post_poll_button)
    protected val labelView: LabelsView by bindView(R.id.stream_post_labels)
    protected val pollOverlay: View by bindView(R.id.beekeeper_stream_post_options_overlay)

    /**
     * The gallery is placed by onLayout over gallerySpace, whose height onMeasure sets to the item
     * size.
     */
    private val galleryView: PostGalleryView by bindView(R.id.beekeeper_stream_post_photos)
    private val gallerySpace: Space by bindView(R.id.beekeeper_stream_post_photos_space)
    private val linkListView: LinearLayout
            by bindView(R.id.beekeeper_stream_post_link_list)
    private val fileListView: LinearLayout by bindView(R.id.beekeeper_stream_post_file_list)

    protected val translateButton: TextView by bindView(R.id.btn_translate)
    private val translationContainer: View by bindView(R.id.post_translation_container)
    private val translatedTitle: TextView by bindView(R.id.translated_post_title)
    protected val translatedText: LinkifyTextView by bindView(R.id.translated_post_text)
    private val translationLoadingSpinner: View by bindView(R.id.translation_loading_spinner)

    /**
     * Lazy, so the adapter is created when init assigns it to labelView.
     */
    private val labelAdapter: PostLabelAdapter by lazy { PostLabelAdapter(context) }

    /**
     * Lazy, so the stroke color is read from colors only after injection; the cast requires
     * R.drawable.poll_button to resolve to a GradientDrawable.
     */
    protected val pollButtonBackground: Drawable by lazy {
        (drawable(R.drawable.poll_button) as GradientDrawable).also {
            it.setStroke(dimen(R.dimen.cell_stroke_width), colors.link)
        }
    }

    /**
     * Receives the id of the selected poll option when the vote button is tapped; while null, taps
     * have no effect.
     */
    var pollListener: ((optionId: Int) -> Unit)? = null

    /**
     * Returns whatever pollButton.transformer() provides, for callers to apply to their vote
     * Completable.
     */
    val pollVoteTransformer: CompletableTransformer
        get() = pollButton.transformer()

    /**
     * Uses postData.item!!, so this is only safe while a post is set, as it is when updateViews
     * calls updateTime.
     */
    protected open val timeLabelText: CharSequence
        get() {
            val timeLabel = getTime(postData.item!!.created)
            // For an edited post the formatted timestamp and the edited label are merged through
            // the label_edited_placeholders format; otherwise the plain timestamp is returned.
            return if (postData.item?.edited != null) {
                StringFormatter.format(
                    context.getString(R.string.label_edited_placeholders),
                    timeLabel,
                    context.getString(R.string.label_edited)
                )
            } else timeLabel
        }

    /**
     * True only when a post is set, the inline translation flag is on, the post has language
     * information that shouldTranslate accepts, and it has a non-empty title or text; a post with
     * an empty title and null text never shows the button.
     */
    private val isTranslationButtonVisible: Boolean
        get() = postData.item != null
                && featureFlags.isInlineTranslationForStreamsEnabled()
                && postData.item!!.languageInformation != null
                && postData.item!!.languageInformation?.let { shouldTranslate(it, languageUtils) } == true
                && (!postData.item!!.title.isNullOrEmpty() || !postData.item!!.text.isNullOrEmpty())

    private val photoAdapter = PostGalleryAdapter(context, glide, 0f)

    /**
     * Only a value of true shows the section header; both flags must be set before setPostData,
     * because updateSectionHeader reads them during updateViews.
     */
    var isFirstStickyPostInStream: Boolean? = null
    var isFirstNonStickyPostInStream: Boolean? = null

    init {
        // Injection must come first, because setupClickListeners below reads featureFlags.
        context.provideUIComponent().inject(this)

        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setContentView(R.layout.post_view)
        clipToPadding = false
        clipChildren = false
        // The view stays hidden until updateViews finds a post.
        visible = false

        labelView.adapter = labelAdapter
        labelView.setPaddingHorizontal(dimen(R.dimen.label_spacing_horizontal))
        labelView.setPaddingVertical(dimen(R.dimen.label_spacing_vertical))

        // Media taps go to onClickMedia, and both translation data changes and loading changes
        // refresh the translation views.
        restarter.own(RestarterUtil.attach(photoAdapter.clickedMedia, ::onClickMedia))
        restarter.own(RestarterUtil.attach(postTranslation) { updateTranslationViews() })
        restarter.own(RestarterUtil.attach(translationLoadingIndicator.onChanged) { updateTranslationViews() })
        // The poll button is owned by the restarter as well, so it starts and stops together with
        // the other subscriptions.
        restarter.own(pollButton)

        setupClickListeners()
    }

    /**
     * Called when the view is reused for another post, so a like state from the previous post does
     * not carry over.
     */
    fun onRecycled() {
        likeButton.reset()
    }

    /**
     * Images open the image viewer with all of the post's media (or only this medium when no post
     * is set), preselected on the tapped one; ready videos open the video player; any other medium
     * is treated as a tap on the post itself.
     */
    private fun onClickMedia(medium: MediumRealmModel) {
        when {
            medium.isImage() -> {
                val post = postData.item
                val intentBuilder = post?.let {
                    ImagesActivity.IntentBuilder().images(it.media, width)
                } ?: ImagesActivity.IntentBuilder().image(medium, width)
                intentBuilder
                    .selected(medium)
                    .title(post?.title?.let { MentionUtils.replaceStreamMentionsWithDisplayNames(it, post.mentionDetails) }.orEmpty())
                    .subtitle(post?.displayName.orEmpty())
                    .startActivity(context)
            }
            medium.isVideo() && medium.isReady() -> {
                VideoActivity.IntentBuilder(medium).startActivity(context)
            }
            else -> performClick()
        }
    }

    /**
     * Translation data is fetched again only when the post id changes: rebinding post 42 keeps its
     * current translation, while switching to post 43 replaces it. A null post clears the gallery
     * bitmaps and the translation.
     */
    fun setPostData(postData: PostRealmModel?) {
        when {
            postData == null -> {
                galleryView.clearBitmaps()
                postTranslation.data = null
            }
            postTranslation.hasItem() -> { // check if we need to change provided data
                if (postTranslation.item!!.id != postData.id) {
                    postTranslation.data = translationController.getPostTranslation(postData.id, featureFlags.shouldShowRichTextInPosts())
                }
            }
            else -> {
                postTranslation.data = translationController.getPostTranslation(postData.id, featureFlags.shouldShowRichTextInPosts())
            }
        }
        // The item is set after the translation data, so updateViews sees both for the same post.
        this.postData.item = postData
        updateViews()
    }

    /**
     * A translation counts only when its stateId equals the post's stateId, so when an edit
     * changes the post's stateId, the old translation is no longer shown.
     */
    private fun hasValidTranslation(): Boolean =
        featureFlags.isInlineTranslationForStreamsEnabled()
                && postTranslation.hasItem()
                && postData.hasItem()
                && postTranslation.item!!.stateId == postData.item!!.stateId

    /**
     * Photos are refreshed immediately only when a post is already bound; otherwise the map takes
     * effect at the next updateViews.
     */
    fun setCurrentImageMap(currentImageMap: Map<Int, Int>) {
        photoAdapter.setCurrentImageMap(currentImageMap)
        if (postData.hasItem()) {
            updatePhotos()
        }
    }

    fun setMarkedLabel(markedLabel: String) {
        labelAdapter.markedLabel = markedLabel
    }

    fun setCommentsHeaderVisible(visible: Boolean) {
        commentsHeader.visible = visible
    }

    /**
     * Sets visibility from postData first, so a null post hides the view before the early return.
     */
    open fun updateViews() {
        visible = postData.hasItem()
        val post = postData.item ?: return

        updateSectionHeader()
        updateTitle()
        updateAuthorDetails()
        updateText()
        updateTime()
        updatePoll()
        updatePhotos()
        updateStickyIcon()
        updateLockedIcon()
        updateLikeButton()
        updateTranslationViews()
        updateLikeAndCommentCounters()
        applyAttachmentsToContainer(AttachmentType.FILE, fileListView, post.files)
        applyAttachmentsToContainer(AttachmentType.LINK, linkListView, post.links)
        // The stream id is set before the labels, so the adapter has it when the new labels
        // arrive.
        labelAdapter.streamId = post.streamId
        labelAdapter.labels = post.labels
        labelView.visible = post.labels.isNotEmpty()
        commentButton.visible = !post.isLocked
    }

    /**
     * Rebuilds the container from scratch each time: old children are removed and one view is
     * created per attachment; with a null or empty list the container is only hidden.
     */
    private fun <T : RealmObject> applyAttachmentsToContainer(
        attachmentType: AttachmentType,
        container: ViewGroup,
        attachments: List<T>?,
    ) {
        if (!attachments.isNullOrEmpty()) {
            container.removeAllViews()
            for (i in attachments.indices) {
                // The unchecked cast relies on attachmentType creating a view that accepts the
                // element type, FILE for post.files and LINK for post.links.
                @Suppress("UNCHECKED_CAST") val view = attachmentType.createView(context, glide) as AttachmentView<T>
                view.setAttachment(attachments[i])
                container.addView(view)
            }
            container.visible = true
        } else {
            container.visible = false
        }
    }

    private fun updateAuthorDetails() {
        postData.item?.let {
            avatarView.setAvatarUrl(it.avatar, glide)
            displayName.text = it.displayName

            val displayNameExtension = it.displayNameExtension
            if (!displayNameExtension.isNullOrEmpty()) {
                nameExtension.visible = true
                nameExtension.text = postData.item?.displayNameExtension
            } else {
                nameExtension.visible = false
            }
        }
    }

    /**
     * When both flags are true, the sticky title wins, and the header shows whenever either flag
     * is true.
     */
    private fun updateSectionHeader() {
        sectionHeader.text = when {
            isFirstStickyPostInStream == true -> context.getString(R.string.section_title_sticky_posts)
            isFirstNonStickyPostInStream == true -> context.getString(R.string.section_title_non_sticky_posts)
            else -> null
        }

        sectionHeader.visible = isFirstStickyPostInStream == true || isFirstNonStickyPostInStream == true
    }

    /**
     * An empty or null title hides the view; otherwise mentions are applied and links become
     * tappable in the link color.
     */
    private fun updateTitle() {
        postData.item?.let { post ->
            if (!post.title.isNullOrEmpty()) {
                title.visible = true
                setTextWithMentions(title, post.title!!)
                title.movementMethod = LinkMovementMethod.getInstance()
                title.setLinkTextColor(colors.link)
            } else {
                title.visible = false
            }
        }
    }

    /**
     * The rich text flag chooses between rendering sanitized HTML and rendering the plain text
     * with mentions.
     */
    protected open fun updateText() {
        postData.item?.let { post ->
            if (featureFlags.shouldShowRichTextInPosts()) {
                showRichText(post)
            } else {
                showPlainText(post)
            }
        }
    }

    // Applies the post's stream mentions to the text in the link color
    protected open fun setTextWithMentions(textView: TextView, text: String) {
        // Reads postData.item!!, so callers must have a post bound, as every caller here does.
        textView.text =
            MentionUtils.applyStreamMentions(text, postData.item!!.mentionDetails, colors.link)
    }

    private fun showPlainText(post: PostRealmModel) {
        if (post.text.isNullOrEmpty()) {
            text.visible = false
        } else {
            text.visible = true
            setTextWithMentions(text, post.text!!)
            text.movementMethod = LinkMovementMethod.getInstance()
            text.setLinkTextColor(colors.link)
        }
    }

    /**
     * The HTML is sanitized before being turned into spans with the text view's own paint, and
     * null or empty HTML hides the view.
     */
    private fun showRichText(post: PostRealmModel) {
        if (post.html.isNullOrEmpty()) {
            text.visible = false
        } else {
            text.visible = true
            val sanitizedHtml = PostsHtmlSanitizer.sanitize(post.html ?: "")
            val datePaint = text.paint
            text.text = sanitizedHtml.htmlSpanned(datePaint)
            text.movementMethod = LinkMovementMethod.getInstance()
            text.setLinkTextColor(colors.link)
        }
    }

    private fun updateTime() {
        timeView.text = timeLabelText
    }

    private fun getTime(date: Date): String {
        return DateUtils.getFormattedTimestamp(context, date)
    }

    /**
     * The like counter and divider respect the hide-like-count flag, while the comment counter
     * does not; with 3 likes, 0 comments and the flag off, only the likes text is shown, and the
     * no-likes-no-comments label appears only when both counts are 0 and counts are not hidden.
     */
    private fun updateLikeAndCommentCounters() {
        postData.item?.let { post ->
            val shouldShowCounter = !featureFlags.shouldHidePostAndCommentLikeCount()
            val likesNumber = post.likeCount
            likeCounter.text = QuantityStrings.get(context, R.plurals.label_likes_count, likesNumber)
            likeCounter.visible = likesNumber > 0 && shouldShowCounter

            val commentsNumber = post.commentCount
            commentCounter.text = QuantityStrings.get(context, R.plurals.label_comments_count, commentsNumber)
            commentCounter.visible = commentsNumber > 0

            commentsLikesDivider.visible = likesNumber > 0 && commentsNumber > 0 && shouldShowCounter
            noLikesNoCommentsLabel.visible =
                likesNumber == 0 && commentsNumber == 0 && shouldShowCounter
        }
    }

    protected open fun updatePoll() {
        postData.item?.let {
            pollView.setOptions(it.options, it.isVoted, it.voteCount, colors.link, true)
            // The tag records whether the user has changed the selection since this bind; it is
            // reset to false on every update.
            pollView.tag = false

            // The vote button appears only when the user has not voted yet and the poll has
            // options.
            if (!it.isVoted && it.options.isNotEmpty()) {
                pollButton.background = pollButtonBackground
                pollButton.visible = true
                pollButton.setText(R.string.btn_vote)
                pollButton.setOnClickListener {
                    // The selected option is read from the checked radio button's tag, so a tap
                    // needs a checked option.
                    val selectedOption = pollView.findViewById<View>(
                            pollView.checkedRadioButtonId).tag as PollOptionRealmModel
                    pollListener?.invoke(selectedOption.id)
                }

                // The button starts enabled only if an option is already checked, and dimmed and
                // unclickable otherwise.
                updatePollButton(pollView.checkedRadioButtonId != NO_ID)

                // On the first selection change the button becomes clickable and fades from 0.3 to
                // full opacity over 200 ms; later changes skip this because the tag is already
                // true.
                pollView.setOnCheckedChangeListener { _, _ ->
                    if (!(pollView.tag as Boolean)) {
                        pollView.tag = true
                        pollButton.isClickable = true
                        pollButton.alpha = 1.0f

                        val anim = AlphaAnimation(0.3f, 1.0f)
                        anim.fillAfter = true
                        anim.duration = 200
                        pollButton.startAnimation(anim)
                    }
                }
            } else {
                pollButton.setOnClickListener(null)
                pollButton.visible = false
                pollButton.background = null
            }

            pollOverlay.visible = false
        }
    }

    /**
     * The disabled alpha of 0.3 matches the start value of the fade-in animation in updatePoll.
     */
    private fun updatePollButton(enabled: Boolean) {
        pollButton.isClickable = enabled
        pollButton.alpha = if (enabled) 1.0f else 0.3f
    }

    /**
     * The gallery is reconfigured and the adapter reassigned on every call, so it always reflects
     * the current post.
     */
    private fun updatePhotos() {
        if (hasGallery()) {
            galleryView.visible = true
            gallerySpace.visible = true
            val galleryPadding = dimen(R.dimen.material_std_dim_16dp)
            galleryView.setPadding(galleryPadding, 0, galleryPadding, 0)
            galleryView.overScrollMode = View.OVER_SCROLL_NEVER
            galleryView.isVerticalScrollBarEnabled = false
            galleryView.isHorizontalScrollBarEnabled = false
            photoAdapter.setPost(postData.item)
            galleryView.adapter = photoAdapter
        } else {
            galleryView.visible = false
            gallerySpace.visible = false
        }
    }

    private fun updateStickyIcon() {
        stickyView.visible = postData.item != null && postData.item!!.isSticky
    }

    private fun updateLockedIcon() {
        lockedView.visible = postData.item != null && postData.item!!.isLocked
    }

    private fun updateLikeButton() {
        likeButton.setLiked((postData.item != null) && postData.item!!.isLikedByUser)
    }

    /**
     * While loading, or once a valid translation exists, the button reads "hide" and the container
     * is shown; the spinner shows only while loading, and translated content is filled in only
     * when the translation is valid and loading has finished.
     */
    protected open fun updateTranslationViews() {
        translateButton.setTextColor(colors.link)
        translateButton.visible = isTranslationButtonVisible
        translateButton.setText(
                if (hasValidTranslation() || translationLoadingIndicator.isInProgress) {
                    R.string.btn_hide_translation
                } else {
                    R.string.btn_show_translation
                })

        translationContainer.visible = hasValidTranslation() || translationLoadingIndicator.isInProgress
        translationLoadingSpinner.visible = translationLoadingIndicator.isInProgress

        if (hasValidTranslation() && !translationLoadingIndicator.isInProgress) {
            val post = postTranslation.item

            // An empty translated title hides its view, while the body is handled separately
            // below.
            if (!post?.title.isNullOrEmpty()) {
                setTextWithMentions(translatedTitle, post!!.title!!)
                translatedTitle.movementMethod = LinkMovementMethod.getInstance()
                translatedTitle.setLinkTextColor(colors.link)
                translatedTitle.visible = true
            } else {
                translatedTitle.visible = false
            }

            post?.let {
                if (featureFlags.shouldShowRichTextInPosts()) {
                    showRichTranslationText(it)
                } else {
                    showPlainTranslationText(it)
                }
            }
        } else {
            translatedTitle.visible = false
            translatedText.visible = false
        }
    }

    private fun showPlainTranslationText(post: PostTranslationRealmModel) {
        if (post.text.isNullOrEmpty()) {
            translatedText.visible = false
        } else {
            setTextWithMentions(translatedText, post.text!!)
            translatedText.movementMethod = LinkMovementMethod.getInstance()
            translatedText.setLinkTextColor(colors.link)
            translatedText.visible = true
        }
    }

    /**
     * When the translation has no HTML, this falls back to the plain translated text rather than
     * hiding it.
     */
    private fun showRichTranslationText(post: PostTranslationRealmModel) {
        if (post.html.isNullOrEmpty()) {
            showPlainTranslationText(post)
        } else {
            translatedText.visible = true
            val sanitizedHtml = PostsHtmlSanitizer.sanitize(post.html ?: "")
            val datePaint = translatedText.paint
            translatedText.text = sanitizedHtml.htmlSpanned(datePaint)
            translatedText.movementMethod = LinkMovementMethod.getInstance()
            translatedText.setLinkTextColor(colors.link)
        }
    }

    /**
     * Tapping the like counter opens the likes list only when the feature flag allows it; tapping
     * the avatar opens the author's profile URL through LinkHandler.
     */
    private fun setupClickListeners() {
        if (featureFlags.canViewListOfLikes()) {
            ViewUtils.setOnClickListener(likeCounter, {
                postData.item?.let { post ->
                    StreamPostLikesActivity.IntentBuilder(post.id).startActivity(context)
                }
            })
        }

        avatarView.setOnClickListener {
            postData.item?.userId?.let { userId ->
                LinkHandler.handle(context, UrlRepository.profileUrl(userId))
            }
        }

        translateButton.setOnClickListener { onTranslateButtonClicked() }
    }

    /**
     * The listener is passed on to the title and the poll overlay, so taps there behave like taps
     * on the post.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)
        title.setOnClickListener(listener)
        pollOverlay.setOnClickListener(listener)
    }

    /**
     * Wraps the Kotlin lambda in an OnClickListener; passing null clears the listener.
     */
    fun setOnLikeButtonClickListener(listener: ((View) -> Unit)?) {
        likeButton.setOnClickListener(listener?.let { OnClickListener { v -> it(v) } })
    }

    open fun setOnCommentButtonClickListener(listener: ((View) -> Unit)?) {
        commentButton.setOnClickListener(listener?.let { OnClickListener { v -> it(v) } })
    }

    fun setActionButtonClickListener(listener: ((View) -> Unit)?) {
        actionIcon.setOnClickListener(listener?.let { OnClickListener { v -> it(v) } })
    }

    /**
     * Taps are ignored while a request is running; otherwise a valid translation is hidden, and a
     * missing or stale one is requested.
     */
    private fun onTranslateButtonClicked() {
        if (!translationLoadingIndicator.isInProgress) {
            if (hasValidTranslation()) {
                hideTranslation()
            } else {
                showTranslation()
            }
        }
    }

    /**
     * The analytics event and the request happen only without a valid translation; success needs
     * no handler because new data arrives through the postTranslation subscription, and a failure
     * deletes the translation and reports the error, with ignoreOffline set on the error builder.
     */
    private fun showTranslation() {
        updateTranslationViews()
        if (!hasValidTranslation()) {
            postData.item?.let {
                streamsAnalytics.trackPostTranslated(it, it.bodyLength(), translationController.getTargetLanguage())
            }
            translationController.update(postTranslation)
                .bindLoadingIndicator(translationLoadingIndicator)
                .subscribe(
                    {},
                    {
                        hideTranslation()
                        errorHandler.handle(
                            ErrorHandler.Builder(it)
                                .ignoreOffline()
                                .message(R.string.error_failed_to_load_translation)
                        )
                    }
                ).ownedBy(destroyer)
        }
    }

    /**
     * Deletes the stored translation for the post; the views change only when postTranslation
     * emits, not here.
     */
    private fun hideTranslation() {
        postData.item?.let { post ->
            translationController.deletePostTranslation(post.id)
                .subscribe({}, { errorHandler.handle(it) }).ownedBy(destroyer)
        }
    }

    /**
     * After the first measure, each gallery item is made square at the gallery width minus a
     * correction, with a gap after all but the last item, and then the view is measured again so
     * the new sizes apply; with a 1000 px gallery, a 100 px correction and a 16 px gap, items are
     * 900 px and the item width is 916.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (hasGallery()) {
            val gap = dimen(R.dimen.material_std_dim_8dp)
            val correction = if (galleryView.imageCount == 1)
                dimen(R.dimen.post_image_width_reduction_single)
            else
                dimen(R.dimen.post_image_width_reduction_multiple)
            val measuredWidth = galleryView.measuredWidth - correction
            // Requires the gallery's first child to be the LinearLayout holding the image items.
            val galleryLayout = galleryView.getChildAt(0) as LinearLayout
            for (i in 0 until galleryLayout.childCount) {
                galleryLayout.getChildAt(i).apply {
                    val lp = layoutParams as LinearLayout.LayoutParams
                    lp.width = measuredWidth
                    lp.height = measuredWidth
                    lp.setMargins(0, 0, if (i == galleryLayout.childCount - 1) 0 else gap, 0)
                    layoutParams = lp
                }
            }
            galleryView.setItemWidth(gap + measuredWidth)

            // The Space reserves the gallery's height only while it is visible, that is, while
            // updatePhotos found media.
            with(gallerySpace) {
                if (visibility == View.VISIBLE) {
                    layoutParams.apply {
                        height = measuredWidth
                        gallerySpace.layoutParams = this
                    }
                }
            }

            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * True only when the post has a non-null, non-empty media list.
     */
    private fun hasGallery(): Boolean {
        return postData.item?.media != null && postData.item?.media?.size != 0
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // The gallery is positioned at the top of gallerySpace with its own measured height, after
        // the normal layout has placed the Space.
        if (hasGallery()) {
            galleryView.layout(
                left,
                gallerySpace.top,
                right,
                gallerySpace.top + galleryView.height)
        }
    }

    /**
     * Starting the restarter here activates the media click and translation subscriptions owned in
     * init.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        restarter.start()
    }

    /**
     * Detaching stops those subscriptions and passes pending translate or delete requests to the
     * destroyer.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        restarter.stop()
        destroyer.destroy()
    }
}
