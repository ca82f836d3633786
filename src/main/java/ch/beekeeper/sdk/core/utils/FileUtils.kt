/*
 * Answers questions about file and content URIs. Content URIs are asked of their provider through
 * the ContentResolver, while other URIs are read from their path or file extension. Name and size
 * lookups share queryColumn, which reads one column of the first row. fromFile turns a file into a
 * shareable content URI. toContentSchemeIfNeeded uses it so that file URIs can be handed to other
 * apps.
 */
package ch.beekeeper.sdk.core.utils

import android.content.ContentResolver
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Size
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import java.io.File
import java.util.UUID

/**
 * File helpers for content and file URIs. Files are shared through the app's FileProvider
 * ("<package>.fileprovider").
 */
object FileUtils {

    private const val FILE_PROVIDER_SUFFIX = ".fileprovider"
    /**
     * Matches backslash, slash, colon, asterisk, question mark, double quote, angle brackets,
     * pipe, and control characters U+0000 to U+001F. For example, "a/b:c?.txt" becomes
     * "a_b_c_.txt".
     */
    private val UNSAFE_FILE_NAME_CHARACTERS = Regex("[\\\\/:*?\"<>|\\u0000-\\u001F]")

    /**
     * Replaces the characters that file systems reject with "_".
     */
    fun sanitizeFileName(fileName: String): String = fileName.replace(UNSAFE_FILE_NAME_CHARACTERS, "_")

    fun getFileName(context: Context, uri: Uri): String? =
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            queryColumn(context, uri, OpenableColumns.DISPLAY_NAME)?.let { it as? String }
        } else {
            uri.lastPathSegment
        }

    /**
     * Other schemes give the length of the local file at the URI's path, or null when that file
     * does not exist.
     */
    fun getSize(context: Context, uri: Uri): Long? =
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            queryColumn(context, uri, OpenableColumns.SIZE)?.let { (it as? Number)?.toLong() }
        } else {
            uri.path?.let { File(it) }?.takeIf { it.exists() }?.length()
        }

    /**
     * Returns null when the query gives no cursor, lacks the column, has no rows, or holds NULL.
     * SIZE is read as a long and any other column as a string. use() closes the cursor.
     */
    private fun queryColumn(context: Context, uri: Uri, column: String): Any? =
        context.contentResolver.query(uri, arrayOf(column), null, null, null)?.use { cursor ->
            val index = cursor.getColumnIndex(column)
            // The null check comes before the typed read, so a NULL value is reported as null
            // rather than as 0 or an empty string.
            if (index < 0 || !cursor.moveToFirst() || cursor.isNull(index)) {
                null
            } else if (column == OpenableColumns.SIZE) {
                cursor.getLong(index)
            } else {
                cursor.getString(index)
            }
        }

    /**
     * A content URI for [file] that other apps may read.
     */
    fun fromFile(context: Context, file: File): Uri =
        FileProvider.getUriForFile(context, context.packageName + FILE_PROVIDER_SUFFIX, file)

    /**
     * Any content URI counts as local, including one served by another app's provider.
     */
    fun isLocalFile(uri: Uri): Boolean =
        uri.scheme == ContentResolver.SCHEME_FILE || uri.scheme == ContentResolver.SCHEME_CONTENT

    /**
     * Only file URIs are rewritten, through fromFile. A file URI without a path throws at the !!,
     * and other schemes are returned unchanged.
     */
    fun toContentSchemeIfNeeded(context: Context, uri: Uri): Uri =
        if (uri.scheme == ContentResolver.SCHEME_FILE) fromFile(context, File(uri.path!!)) else uri

    fun getMimeType(uri: Uri, contentResolver: ContentResolver): String? =
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            contentResolver.getType(uri)
        } else {
            // getMimeTypeFromUrl takes the text after the last dot and lower-cases it, so
            // "photo.JPG" gives "jpg" and then "image/jpeg". A name without a dot yields "" and
            // then null.
            getMimeTypeFromUrl(uri)
        }

    /**
     * The type that the path's file extension stands for.
     */
    fun getMimeTypeFromUrl(uri: Uri): String? =
        uri.lastPathSegment
            ?.substringAfterLast('.', "")
            ?.takeIf { it.isNotEmpty() }
            ?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.lowercase()) }

    /**
     * A null MIME type, or one the map does not know, gives null.
     */
    fun getFileExtensionFromMimeType(mimeType: String?): String? =
        mimeType?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }

    /**
     * A plain prefix test, so a null type counts as neither image nor video.
     */
    fun isImage(mimeType: String?): Boolean = mimeType?.startsWith("image/") == true

    fun isVideo(mimeType: String?): Boolean = mimeType?.startsWith("video/") == true

    fun isImage(uri: Uri, contentResolver: ContentResolver): Boolean = isImage(getMimeType(uri, contentResolver))

    fun isVideo(uri: Uri, contentResolver: ContentResolver): Boolean = isVideo(getMimeType(uri, contentResolver))

    /**
     * Reads only the image header; throws when the image cannot be read.
     */
    fun getImageDimensions(context: Context, uri: Uri): Size {
        // With inJustDecodeBounds set, decoding fills only outWidth, outHeight and outMimeType,
        // and no bitmap memory is allocated.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        context.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it, null, options) }
        // On a failed decode the dimensions stay at -1, and this check turns that into an
        // exception.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw IllegalArgumentException("Not a readable image: $uri")
        }
        return Size(options.outWidth, options.outHeight)
    }

    /**
     * A unique name with the extension of [mimeType], if it has one.
     */
    fun generateTemporaryFileName(mimeType: String?): String =
        UUID.randomUUID().toString() + (getFileExtensionFromMimeType(mimeType)?.let { ".$it" } ?: "")
}
