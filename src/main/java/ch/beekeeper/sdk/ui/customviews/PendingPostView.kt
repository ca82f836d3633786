/*
 * A post preview for a post that is not yet published: like, comment and translate are hidden, and
 * every listed part of the preview is dimmed to half opacity. The time label is replaced by a
 * state text taken from the post's media.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.controllers.TranslationController
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import com.bumptech.glide.RequestManager

class PendingPostView(context: Context, translationController: TranslationController, glide: RequestManager) : PostPreviewView(context, translationController, glide) {

    companion object {
        private const val ALPHA_PENDING: Float = 0.5F
    }

    init {
        likeButton.setVisible(false)
        commentButton.setVisible(false)

        title.alpha = ALPHA_PENDING
        truncatedText.alpha = ALPHA_PENDING
        timeView.alpha = ALPHA_PENDING
        displayName.alpha = ALPHA_PENDING
        nameExtension.alpha = ALPHA_PENDING
        avatarView.alpha = ALPHA_PENDING
        labelView.alpha = ALPHA_PENDING
        stickyView.alpha = ALPHA_PENDING
        lockedView.alpha = ALPHA_PENDING
    }

    /**
     * Overridden so the translate button stays hidden whenever translation views are refreshed.
     */
    override fun updateTranslationViews() {
        translateButton.setVisible(false)
    }

    override val timeLabelText: CharSequence get() {
        // Assumes the bound item is a PostRealmModel; a null item or another type throws here.
        val post = postData.item!! as PostRealmModel
        // Any failed media shows the failed label, otherwise the post is shown as still
        // processing.
        val state = when (post.containsFailedMedia()) {
            true -> R.string.label_post_state_failed
            else -> R.string.label_post_state_processing
        }
        return context.getText(state)
    }
}
