package ch.beekeeper.sdk.ui.urls

import android.content.Context
import ch.beekeeper.sdk.ui.activities.AttachmentActivity
import ch.beekeeper.sdk.ui.utils.extensions.startActivity

/**
 * "/api/2/files/...": a file of the tenant, shown as an attachment.
 */
class FileUrl(result: MatchResult) : MatchedInternalUrl(result) {

    override fun execute(context: Context) {
        AttachmentActivity.IntentBuilder(url).startActivity(context)
    }
}
