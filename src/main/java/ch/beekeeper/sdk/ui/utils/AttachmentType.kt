/*
 * Picks the custom view that renders one kind of attachment: each constant overrides createView to
 * build a file, link, medium or voice-recording view for the given context. Callers choose the
 * constant for an attachment and get back an AttachmentView<*>, so the model type each view
 * expects is fixed only per constant.
 */
package ch.beekeeper.sdk.ui.utils

import android.content.Context
import android.view.ViewGroup
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileAttachmentRealmModel
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import ch.beekeeper.sdk.core.domains.shared.dbmodels.LinkRealmModel
import ch.beekeeper.sdk.ui.customviews.AttachmentView
import ch.beekeeper.sdk.ui.customviews.FileAttachmentView
import ch.beekeeper.sdk.ui.customviews.LinkView
import ch.beekeeper.sdk.ui.customviews.MediumView
import ch.beekeeper.sdk.ui.customviews.VoiceRecordingView
import com.bumptech.glide.RequestManager

@Deprecated("This should be moved into the Streams domain (and possibly refactored), once no longer needed in Chats v1")
internal enum class AttachmentType {
    FILE {
        override fun createView(context: Context, glide: RequestManager, isOnLinkColor: Boolean): AttachmentView<FileAttachmentRealmModel> = FileAttachmentView(context)
    },
    LINK {
        override fun createView(context: Context, glide: RequestManager, isOnLinkColor: Boolean): AttachmentView<LinkRealmModel> = LinkView(context, glide)
    },
    PHOTO {
        // Only photo views get layout params here: they fill the parent's width and size their
        // height to their content.
        override fun createView(context: Context, glide: RequestManager, isOnLinkColor: Boolean): AttachmentView<MediumRealmModel> = MediumView(context, glide).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
         }
    },
    VOICE {
        override fun createView(context: Context, glide: RequestManager, isOnLinkColor: Boolean): AttachmentView<MediumRealmModel> = VoiceRecordingView(context, isOnLinkColor)
    };

    /**
     * The default isOnLinkColor of false applies to every constant's call, but only VOICE reads
     * it. Only LINK and PHOTO pass glide on to their view.
     */
    abstract fun createView(context: Context, glide: RequestManager, isOnLinkColor: Boolean = false): AttachmentView<*>
}
