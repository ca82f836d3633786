/*
 * Shows a list of comments in a RecyclerView, each row with avatar, name, mention-formatted text,
 * timestamp, like state and an optional inline translation. Each ViewHolder keeps the bound
 * comment in commentData and a translation source in translationData. Observers attached in the
 * holder's init re-run updateTranslationViews whenever that source or the loading indicator
 * changes. Taps go out through nullable lambda properties set by the owner. Translation requests
 * and deletions are tied to the adapter-wide destroyer, which destroy() tears down.
 */
package ch.beekeeper.sdk.ui.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ch.beekeeper.sdk.core.analytics.domains.StreamsAnalytics
import ch.beekeeper.sdk.core.data.RealmSingleItemData
import ch.beekeeper.sdk.core.data.SingleItemWrapper
import ch.beekeeper.sdk.core.domains.streams.shouldTranslate
import ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentTranslationRealmModel
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.LanguageUtils
import ch.beekeeper.sdk.core.utils.StringFormatter
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.controllers.TranslationController
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.customviews.LinkifyTextView
import ch.beekeeper.sdk.ui.utils.DateUtils
import ch.beekeeper.sdk.ui.utils.ErrorHandler
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.MentionUtils
import ch.beekeeper.sdk.ui.utils.ViewUtils
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.drawable
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil

import com.bumptech.glide.RequestManager

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.Date

import javax.inject.Inject

import kotterknife.bindView

/**
 * Avatars load through glide; translationController both supplies stored translations and fetches
 * or deletes them.
 */
class CommentAdapter(
        private val context: Context,
        private val translationController: TranslationController,
        private val glide: RequestManager
) :
        ListDataAdapter<CommentRealmModel>(),
        Destroyable {

    /**
     * One destroyer is shared by every view holder, so destroy() ends the translation
     * subscriptions of all rows at once rather than per row.
     */
    private val destroyer = Destroyer()

    /**
     * Receives the bound comment when the context menu view is tapped; while null, those taps do
     * nothing.
     */
    var actionButtonClickListener: ((item: CommentRealmModel) -> Unit)? = null

    /**
     * Called only when the comment has at least one like and the feature flags allow viewing
     * likes, as filtered in onLikeCounterClicked.
     */
    var likeCounterClickListener: ((item: CommentRealmModel) -> Unit)? = null

    var likeButtonClickListener: ((item: CommentRealmModel) -> Unit)? = null

    /**
     * Receives the comment author's userId; rows whose userId is null or empty get no avatar click
     * at all.
     */
    var avatarClickListener: ((userId: String) -> Unit)? = null

    /**
     * Read only in onBindItemViewHolder, so rows already on screen keep their marker state until
     * they are rebound.
     */
    var highlightedCommentId: Int? = null

    @Inject
    lateinit var streamsAnalytics: StreamsAnalytics

    @Inject
    lateinit var colors: BeekeeperColors

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var featureFlags: FeatureFlags

    @Inject
    lateinit var languageUtils: LanguageUtils

    init {
        // Injection runs here, before any ViewHolder exists, because the holder's init already
        // reads colors and featureFlags.
        provideUIComponent(context).inject(this)
        // Item ids come from getItemIdAt, which uses the comment id, so a row keeps its identity
        // when the list is reordered.
        setHasStableIds(true)
    }

    /**
     * Resolved on first use rather than at construction.
     */
    private val likeColor: Int by lazy {
        context.color(R.color.action_button)
    }

    /**
     * Resolved on first use, after init has injected colors.
     */
    private val likedColor: Int by lazy {
        colors.link
    }

    private val likeDrawable: Drawable
        get() = context.drawable(R.drawable.ic_thumb_up)

    /**
     * Tinted with likedColor on every read, since the getter fetches the drawable each time.
     */
    private val likedDrawable: Drawable
        get() = context.drawable(R.drawable.ic_thumb_up_filled).apply { setTint(likedColor) }

    override fun destroy() {
        destroyer.destroy()
    }

    /**
     * Every rebind swaps in a new comment and translation source while the view observers stay
     * attached for the holder's lifetime.
     */
    inner class ViewHolder(parent: ViewGroup) : BaseViewHolder(R.layout.post_comment, parent) {

        private val commentData = RealmSingleItemData<CommentRealmModel>()
        /**
         * Swapped for the bound comment's stored translation in setComment; its changes drive
         * updateTranslationViews.
         */
        private val translationData = SingleItemWrapper<CommentTranslationRealmModel>()
        /**
         * Marks a translation fetch in progress; it hides the text, shows the spinner and makes
         * the button ignore taps.
         */
        private val translationLoadingIndicator = LoadingIndicator()

        private val likeCounter: TextView by bindView(R.id.comment_like_counter)
        private val likeIcon: ImageView by bindView(R.id.comment_like_icon)
        private val likeDivider: TextView by bindView(R.id.comment_like_divider)
        private val likeCounterClickableArea: View by bindView(R.id.comment_like_counter_clickable_area)
        private val likeButton: TextView by bindView(R.id.comment_like_button)
        private val avatar: AvatarView by bindView(R.id.comment_avatar)
        private val displayName: TextView by bindView(R.id.comment_display_name)
        private val displayNameExtension: TextView by bindView(R.id.comment_display_name_extension)
        private val text: LinkifyTextView by bindView(R.id.comment_text)
        private val timeView: TextView by bindView(R.id.comment_time)
        private val marker: View by bindView(R.id.comment_marker)
        private val translateButton: TextView by bindView(R.id.comment_translate_button)
        private val translationContainer: LinearLayout by bindView(R.id.comment_translation_container)
        private val translatedText: LinkifyTextView by bindView(R.id.comment_translated_text)
        private val translationLoadingSpinner: View by bindView(R.id.comment_translation_loading_spinner)
        private val contextMenu: View by bindView(R.id.comment_context_menu)

        init {
            text.movementMethod = LinkMovementMethod.getInstance()
            text.setLinkTextColor(colors.link)
            likeButton.setTextColor(colors.link)

            // These observers stay attached while the holder is recycled; ownership sits with the
            // holder's restarter.
            restarter.own(RestarterUtil.attach(translationData) { updateTranslationViews() })
            restarter.own(RestarterUtil.attach(translationLoadingIndicator.onChanged) { updateTranslationViews() })

            contextMenu.setOnClickListener { onActionIconClicked() }
            likeButton.setOnClickListener { onLikeViewClicked() }
            likeCounterClickableArea.setOnClickListener { onLikeCounterClicked() }

            translateButton.setOnClickListener { onTranslateButtonClicked() }
        }

        /**
         * The button appears only when the inline-translation flag is on, the comment carries
         * languageInformation, and shouldTranslate accepts it.
         */
        private fun isTranslationButtonVisible(): Boolean {
            if (featureFlags.isInlineTranslationForStreamsEnabled()) {
                val languageInformation = commentData.item?.languageInformation ?: return false
                return shouldTranslate(languageInformation, languageUtils)
            }
            return false
        }

        private fun onActionIconClicked() {
            commentData.item?.also { actionButtonClickListener?.invoke(it) }
        }

        private fun onLikeViewClicked() {
            commentData.item?.also { likeButtonClickListener?.invoke(it) }
        }

        /**
         * Example: likeCount 0 does nothing; likeCount 3 with like counts hidden or the likes list
         * disallowed also does nothing.
         */
        private fun onLikeCounterClicked() {
            commentData.item?.also {
                if (it.likeCount <= 0)
                    return@also
                if (!featureFlags.canViewListOfLikes() || featureFlags.shouldHidePostAndCommentLikeCount())
                    return@also
                likeCounterClickListener?.invoke(it)
            }
        }

        /**
         * Taps during a fetch are ignored; otherwise the tap toggles between deleting a valid
         * translation and requesting one.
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

        private fun showTranslation() {
            // Refreshes first so the button and container reflect the state before any fetch
            // starts.
            updateTranslationViews()

            if (!hasValidTranslation()) {
                // The success handler only records analytics and never touches views; row
                // refreshes come from the observers attached in init.
                translationController.update(translationData)
                        .bindLoadingIndicator(translationLoadingIndicator)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                {
                                    commentData.item?.also {
                                        streamsAnalytics.trackCommentTranslated(it, languageUtils.translationTargetLanguage)
                                    }
                                },
                                {
                                    // On failure any stored translation is deleted before the
                                    // error is reported; offline errors are passed to
                                    // ignoreOffline.
                                    hideTranslation()
                                    errorHandler.handle(
                                            ErrorHandler.Builder(it)
                                                    .ignoreOffline()
                                                    .message(R.string.error_failed_to_load_translation)
                                    )
                                }
                        )
                        .ownedBy(destroyer)
            }
        }

        /**
         * Both items must be present, the flag must be on and the stateIds must match. Example:
         * comment stateId 5 against translation stateId 4 gives false, so the button offers to
         * show again and a tap refetches.
         */
        private fun hasValidTranslation(): Boolean {
            return commentData.item?.let { comment ->
                translationData.item?.let { translation ->
                    featureFlags.isInlineTranslationForStreamsEnabled() && comment.stateId == translation.stateId
                }
            } ?: false
        }

        /**
         * Changes no views directly; the result, or an error sent to errorHandler, arrives
         * asynchronously.
         */
        private fun hideTranslation() {
            commentData.item?.also {
                translationController.deleteCommentTranslation(it.id)
                        .subscribe(
                                {},
                                { errorHandler.handle(it) }
                        )
                        .ownedBy(destroyer)
            }
        }

        fun setComment(comment: CommentRealmModel, highlighted: Boolean) {
            // Must be assigned first: updateLikes, updateTranslationViews and the click handlers
            // all read commentData.item.
            commentData.item = comment
            // Replaces the translation source, so a recycled holder stops showing the previous
            // comment's translation.
            translationData.data = translationController.getCommentTranslation(comment.id)

            avatar.setAvatarUrl(comment.avatar, glide)
            displayName.text = comment.displayName
            displayNameExtension.text = comment.displayNameExtension ?: ""
            displayNameExtension.setVisible(!comment.displayNameExtension.isNullOrEmpty())
            text.text = MentionUtils.applyStreamMentions(comment.text ?: "", comment.mentionDetails, colors.link)
            // The listener is set or cleared on every bind, because a reused holder would
            // otherwise keep the previous author's click.
            comment.userId?.takeIf { it.isNotEmpty() }?.let { userId ->
                ViewUtils.setOnClickListener(avatar, { avatarClickListener?.invoke(userId) })
            }
                    ?: ViewUtils.setOnClickListener(avatar, null)

            // Edited comments fill the edited-placeholder format with the creation time and the
            // edited label; the edit time itself is not shown.
            timeView.text = if (comment.edited != null) {
                val format = context.getString(R.string.label_edited_placeholders)
                val edited = context.getString(R.string.label_edited)
                val time = getTime(comment.created)
                StringFormatter.format(format, time, edited)
            } else {
                getTime(comment.created)
            }

            marker.setVisible(highlighted)

            updateLikes()

            updateTranslationViews()
        }

        private fun getTime(date: Date) = DateUtils.getFormattedTimestamp(context, date)

        private fun updateLikes() {
            // With like counts hidden, the counter area stops taking clicks, in addition to the
            // check in onLikeCounterClicked.
            likeCounterClickableArea.isClickable = !featureFlags.shouldHidePostAndCommentLikeCount()
            commentData.item?.also {
                likeCounter.text = it.likeCount.toString()

                // Example: likeCount 0 hides icon, divider and counter; likeCount 2 with counts
                // not hidden shows all three.
                val shouldViewLikes = !(featureFlags.shouldHidePostAndCommentLikeCount() || it.likeCount <= 0)
                likeIcon.setVisible(shouldViewLikes)
                likeDivider.setVisible(shouldViewLikes)
                likeCounter.setVisible(shouldViewLikes)

                // Liked and not-liked states set icon, counter colour, button colour and button
                // label together, so a recycled row keeps nothing from the previous state.
                if (it.isLikedByUser) {
                    likeIcon.setImageDrawable(likedDrawable)
                    likeCounter.setTextColor(likedColor)
                    likeButton.setTextColor(likedColor)
                    likeButton.setText(R.string.btn_unlike)
                } else {
                    likeIcon.setImageDrawable(likeDrawable)
                    likeCounter.setTextColor(likeColor)
                    likeButton.setTextColor(likeColor)
                    likeButton.setText(R.string.btn_like)
                }
            }
        }

        /**
         * Runs on bind and on every translation or loading change. While loading, the button reads
         * hide and the container shows only the spinner; the text appears once a valid translation
         * exists and loading has finished.
         */
        fun updateTranslationViews() {
            commentData.item?.also { comment ->
                translateButton.setVisible(isTranslationButtonVisible())
                translateButton.setText(
                        if (hasValidTranslation() || translationLoadingIndicator.isInProgress) {
                            R.string.btn_hide_translation
                        } else {
                            R.string.btn_show_translation
                        }
                )
                translateButton.setTextColor(colors.link)
                translationContainer.setVisible(hasValidTranslation() || translationLoadingIndicator.isInProgress)
                translationLoadingSpinner.setVisible(translationLoadingIndicator.isInProgress)

                if (hasValidTranslation() && !translationLoadingIndicator.isInProgress) {
                    // hasValidTranslation returned true only with a non-null translationData.item.
                    val translation = translationData.item!!

                    translatedText.apply {
                        // Mentions come from the original comment's mentionDetails and are applied
                        // to the translated text.
                        text = MentionUtils.applyStreamMentions(translation.text ?: "", comment.mentionDetails, colors.link)
                        movementMethod = LinkMovementMethod.getInstance()
                        setLinkTextColor(colors.link)
                    }
                    translatedText.setVisible(true)
                } else {
                    translatedText.setVisible(false)
                }
            }
        }
    }

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(parent)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The highlight is decided here by comparing ids, so setting highlightedCommentId needs a
        // rebind to take effect.
        val item = getItemAt(position)
        (holder as ViewHolder).setComment(item, highlightedCommentId == item.id)
    }

    override fun getItemIdAt(position: Int): Long {
        // Stable ids depend on comment ids being unique within the list.
        return getItemAt(position).id.toLong()
    }

    /**
     * Scans linearly from the top and returns the first match, or null when no item has that id;
     * getItem is used here, so null items are skipped instead of failing.
     */
    fun getPositionOfComment(commentId: Int): Int? {
        for (i in 0 until itemCount) {
            if (getItem(i)?.id == commentId) {
                return i
            }
        }
        return null
    }
}
