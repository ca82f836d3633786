/*
 * Queues file downloads with the system DownloadManager, then finds or removes them by the id that
 * enqueue returns. enqueueForDownload picks a free file name in the app's external Downloads
 * directory and builds the request. It attaches auth headers only for URLs of the current tenant.
 * The returned id is what getUriForDownloadedFile and deleteDownloadedFile expect. A lookup
 * queries the manager's row for that id and turns its local URI into either a parsed Uri or one
 * built through the injected FileUtils.
 */
package ch.beekeeper.sdk.core.utils.file

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment

import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.dagger.scopes.CoreScope
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.network.HttpHeaderBuilder
import ch.beekeeper.sdk.core.utils.BeekeeperUrls
import ch.beekeeper.sdk.core.utils.FileUtils as CoreFileUtils

import java.io.File
import java.net.URI

import javax.inject.Inject

@CoreScope
class FileDownloadUtilsImpl @Inject constructor(
    private val context: Context,
    private val credentials: BeekeeperCredentials,
    private val fileUtils: FileUtils
) : FileDownloadUtils {

    /**
     * Fetched from the context on each access rather than cached.
     */
    private val downloadManager: DownloadManager
        get() = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    override fun enqueueForDownload(url: Uri, fileName: String, mimeType: String?): Long {
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        // The notification title keeps the original name, while the file on disk gets the
        // sanitized, encoded and deduplicated name.
        val safeFileName = getSafeFileName(dir, fileName)
        val request = DownloadManager.Request(url).apply {
            setTitle(fileName)
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
            setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, safeFileName)
            allowScanningByMediaScanner()
            setVisibleInDownloadsUi(false)
            if (mimeType != null) setMimeType(mimeType)
            addRequestHeaders(url, this)
        }
        val downloadManagerId = downloadManager.enqueue(request)

        return downloadManagerId
    }

    override fun getUriForDownloadedFile(downloadManagerId: Long, useFileScheme: Boolean): Uri? {
        val query = DownloadManager.Query().setFilterById(downloadManagerId)
        downloadManager.query(query)?.use { cursor ->
            try {
                // On an empty cursor, moveToFirst leaves it after the last row, so an unknown id
                // gives null.
                cursor.moveToFirst()
                return if (cursor.isAfterLast) {
                    null
                } else {
                    // With useFileScheme, the stored local URI string is parsed as it is;
                    // otherwise it becomes a File and goes through fileUtils.fromFile. An
                    // IllegalArgumentException from a missing column or from a malformed or
                    // non-file URI ends up as null.
                    cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI))
                        ?.let { if (useFileScheme) Uri.parse(it) else fileUtils.fromFile(File(URI.create(it))) }
                }
            } catch (ex: IllegalArgumentException) {
                return null
            }
        }

        return null
    }

    // Picks a name not yet taken in dir, appending " (n)" before the extension if needed
    private fun getSafeFileName(dir: File?, fileName: String): String {
        val encodedFileName = Uri.encode(CoreFileUtils.sanitizeFileName(fileName))
        var result = File(dir, encodedFileName)
        if (result.exists()) {
            val nameRaw = result.nameWithoutExtension
            val ext = if (result.extension.isNotEmpty()) ".${result.extension}" else ""

            // Example: if report.pdf exists, the loop tries report (2).pdf, then report (3).pdf,
            // and stops at the first name not on disk.
            var i = 2
            do {
                val newName = "$nameRaw ($i)$ext"
                result = File(dir, newName)
                i += 1
            } while (result.exists())
        }
        return result.name
    }

    private fun addRequestHeaders(uri: Uri, request: DownloadManager.Request) {
        // Headers are added only for URLs of the current tenant, and only when both a token and
        // its public id are present.
        if (BeekeeperUrls.isCurrentTenantUri(uri, credentials)
            && credentials.hasToken()
            && credentials.hasTokenPublicId()
        ) {
            val headers = HttpHeaderBuilder()
                .userAgent()
                .jwtAuthorization(uri, credentials)
                .build()
            headers.forEach { (key, value) ->
                request.addRequestHeader(key, value)
            }
        }
    }

    override fun deleteDownloadedFile(downloadManagerId: Long) {
        try {
            // Any failure is logged and swallowed, so callers get no signal that the removal
            // failed.
            downloadManager.remove(downloadManagerId)
        } catch (throwable: Throwable) {
            Logging.exception(javaClass.name, throwable)
        }
    }
}
