/*
 * Contract for queuing downloads with the system download manager, then resolving or deleting them
 * by the returned id.
 */
package ch.beekeeper.sdk.core.utils.file

import android.net.Uri

interface FileDownloadUtils {

    fun enqueueForDownload(url: Uri, fileName: String, mimeType: String?): Long

    fun getUriForDownloadedFile(downloadManagerId: Long, useFileScheme: Boolean = false): Uri?

    fun deleteDownloadedFile(downloadManagerId: Long)

}
