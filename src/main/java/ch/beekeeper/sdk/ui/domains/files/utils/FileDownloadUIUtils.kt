/*
 * Builds Android intents that open or share a file fetched through the download manager, found by
 * its download id. Both methods return null when FileDownloadUtils has no URI for that id.
 * Otherwise they set FLAG_ACTIVITY_NEW_TASK so the intent can be started from a non-activity
 * context. Opening adds a FileProvider fallback on old Android versions; sharing is wrapped in a
 * chooser.
 */
package ch.beekeeper.sdk.ui.domains.files.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

import ch.beekeeper.sdk.core.utils.file.FileDownloadUtils
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.IntentUtils

import javax.inject.Inject

class FileDownloadUIUtils @Inject constructor(
        private val context: Context,
        private val fileDownloadUtils: FileDownloadUtils) {

    fun getIntentForOpeningFile(downloadManagerId: Long, mimeType: String?): Intent? {
        // This is a var because the fallback below may replace the URI. The early return means uri
        // is non-null from here on unless it is reassigned.
        var uri: Uri? = fileDownloadUtils.getUriForDownloadedFile(downloadManagerId) ?: return null
        val intent = Intent(Intent.ACTION_VIEW)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.setDataAndType(uri, mimeType)

        // On Android 6 or older, fall back to the FileProvider URI when no app can handle the DownloadManager URI.
        if (!IntentUtils.canIntentBeHandled(context, intent) && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            uri = fileDownloadUtils.getUriForDownloadedFile(downloadManagerId, true)
            intent.setDataAndType(uri, mimeType)
        }
        // Grants access to whichever URI the intent finally carries. The !! expects the fallback
        // lookup to have returned a URI as well.
        IntentUtils.grantPermissionForUri(context, uri!!, intent)
        return intent
    }

    fun getIntentForSharingFile(downloadManagerId: Long, mimeType: String?): Intent? {
        val uri = fileDownloadUtils.getUriForDownloadedFile(downloadManagerId) ?: return null
        val intent = Intent(Intent.ACTION_SEND)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.type = mimeType
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        // The caller gets the chooser intent, titled with the share string, not the ACTION_SEND
        // intent itself, so the user picks the target app.
        return Intent.createChooser(intent, context.getString(R.string.title_share))
    }
}
