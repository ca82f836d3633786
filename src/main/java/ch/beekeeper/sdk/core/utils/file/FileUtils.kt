/*
 * Abstraction over file name, size and type lookups, turning files into Uris, size formatting, and
 * counting a list of URIs by media kind.
 */
package ch.beekeeper.sdk.core.utils.file

import android.net.Uri

import java.io.File

interface FileUtils {

    fun getFileName(uri: Uri): String?

    fun getFileSize(uri: Uri): Long?

    fun fromFile(file: File): Uri

    fun formatShortFileSize(sizeBytes: Long): String

    fun getMimeType(uri: Uri): String?

    fun isImage(uri: Uri): Boolean

    fun isVideo(uri: Uri): Boolean

    fun getFilesCountByType(files: List<Uri>): FilesCount

    /**
     * Counts per kind; files holds whatever is neither an image nor a video.
     */
    data class FilesCount(
        val images: Int,
        val videos: Int,
        val files: Int,
    )

}
