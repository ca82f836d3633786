package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import ch.beekeeper.sdk.ui.controllers.TranslationController
import com.bumptech.glide.RequestManager

/**
 * A post as the stream lists it: like the full post, but with its text cut after a few lines.
 */
open class PostPreviewView(
    context: Context,
    translationController: TranslationController,
    glide: RequestManager
) : PostView(context, translationController, glide) {

    protected val truncatedText: TextView get() = text

    init {
        truncatedText.maxLines = PREVIEW_MAX_LINES
        truncatedText.ellipsize = TextUtils.TruncateAt.END
        translatedText.maxLines = PREVIEW_MAX_LINES
        translatedText.ellipsize = TextUtils.TruncateAt.END
    }

    companion object {
        private const val PREVIEW_MAX_LINES = 8
    }
}
