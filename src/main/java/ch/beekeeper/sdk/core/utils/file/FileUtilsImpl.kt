/*
 * Implements FileUtils with the injected context: each lookup is passed to the static core
 * FileUtils helpers along with the context or its content resolver. Sizes are formatted with
 * Android's Formatter. getFilesCountByType builds on this class's own isImage and isVideo checks.
 */
package ch.beekeeper.sdk.core.utils.file

import android.content.Context
import android.net.Uri
import android.text.format.Formatter

import ch.beekeeper.sdk.core.dagger.scopes.CoreScope
import ch.beekeeper.sdk.core.utils.FileUtils as CoreFileUtils

import java.io.File

import javax.inject.Inject

@CoreScope
class FileUtilsImpl @Inject constructor(
    private val context: Context,
) : FileUtils {

    override fun getFileName(uri: Uri): String? {
        return CoreFileUtils.getFileName(context, uri)
    }

    override fun getFileSize(uri: Uri): Long? {
        return CoreFileUtils.getSize(context, uri)
    }

    override fun fromFile(file: File): Uri {
        return CoreFileUtils.fromFile(context, file)
    }

    override fun formatShortFileSize(sizeBytes: Long): String {
        // Gives a compact size string with a unit suffix, formatted for the context's locale.
        return Formatter.formatShortFileSize(context, sizeBytes)
    }

    override fun getMimeType(uri: Uri): String? {
        return CoreFileUtils.getMimeType(uri, context.contentResolver)
    }

    override fun isImage(uri: Uri): Boolean {
        return CoreFileUtils.isImage(uri, context.contentResolver)
    }

    override fun isVideo(uri: Uri): Boolean {
        return CoreFileUtils.isVideo(uri, context.contentResolver)
    }

    override fun getFilesCountByType(files: List<Uri>): FileUtils.FilesCount {
        // Each URI is checked by isImage and by isVideo in two separate passes over the list.
        val imagesCount = files.count { isImage(it) }
        val videosCount = files.count { isVideo(it) }
        // Whatever is not counted as an image or a video is a file: 5 URIs with 2 images and 1
        // video give files = 2.
        val filesCount = files.size - imagesCount - videosCount
        return FileUtils.FilesCount(
            images = imagesCount,
            videos = videosCount,
            files = filesCount,
        )
    }

}
