/*
 * Saves files that a WebView page holds behind blob URLs. The companion builds a javascript:
 * script that fetches the blob inside the page, reads it as a base64 data URL and passes it to
 * decodeBase64FileContentAndSaveIt. That method decodes the bytes, writes them under a random name
 * to the app's external downloads folder and opens the file in a viewer. The script calls the
 * object by the name BlobUrlDownloadManager, so an instance must be exposed to the page under
 * INTERFACE_NAME before the script runs.
 */
package ch.beekeeper.sdk.ui.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.util.Base64
import android.webkit.JavascriptInterface
import android.widget.Toast
import ch.beekeeper.sdk.core.utils.FileUtils
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.extensions.startActivity
import java.io.File
import java.util.UUID
import kotlin.io.writeBytes
import kotlin.text.Regex

internal class BlobUrlDownloadManager(private val context: Context) {

    /**
     * Called from page JavaScript, not from Kotlin. The mimeType it receives is the caller's type
     * or, when that was null or empty, the blob's own type.
     */
    @JavascriptInterface
    fun decodeBase64FileContentAndSaveIt(fileContentAsBase64: String, mimeType: String) {
        // The reader result is a data URL such as "data:image/png;base64,AAAA"; the prefix is
        // stripped, up to the first comma, before decoding. A malformed payload makes
        // Base64.decode throw.
        val decodedFileContent: ByteArray =
            Base64.decode(fileContentAsBase64.replaceFirst("^data:[^,]*,".toRegex(), ""), Base64.DEFAULT)
        val fileName = getFileName(mimeType)

        val file = writeContentToFile(decodedFileContent, fileName)
        openFile(file, mimeType)
    }

    private fun writeContentToFile(fileContent: ByteArray, filename: String): File {
        // The file goes into app-specific external storage. A file with the same name would be
        // overwritten, but the random name makes a clash unlikely.
        val file = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), filename)
        file.writeBytes(fileContent)
        return file
    }

    /**
     * Yields for example file_<random UUID>.pdf when FileUtils knows an extension for the type, or
     * just file_<random UUID> when it returns null.
     */
    private fun getFileName(mimeType: String): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append("file_").append(UUID.randomUUID())

        val fileExtension = FileUtils.getFileExtensionFromMimeType(mimeType)
        if (fileExtension != null) stringBuilder.append(".").append(fileExtension)

        return stringBuilder.toString()
    }

    private fun openFile(file: File, mimeType: String) {
        val fileUri = FileUtils.fromFile(context, file)
        try {
            Intent().apply {
                action = Intent.ACTION_VIEW
                setDataAndType(fileUri, mimeType)
                // Lets the app that handles the view intent read the file's URI.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }.startActivity(context)
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(context, R.string.error_no_application_for_file, Toast.LENGTH_LONG).show()
        }
    }

    companion object {
        const val INTERFACE_NAME = "BlobUrlDownloadManager"
        const val BLOB_URL_PREFIX = "blob"

        /**
         * Only URLs starting with "blob" get the download script; any other URL, such as a data:
         * or https: link, gets a script that only logs an error. A null mimeType becomes an empty
         * string, so the expression '' || blobResponse.type picks the blob's own type.
         */
        fun startDownloadingFileFromBlobUrl(blobUrl: String, mimeType: String?): String {
            return if (blobUrl.startsWith(BLOB_URL_PREFIX)) {
                """
                    javascript: var xhr = new XMLHttpRequest();
                        xhr.open('GET', '${escapeForJs(blobUrl)}', true);
                        xhr.setRequestHeader('Content-type','${escapeForJs(mimeType)}');
                        xhr.responseType = 'blob';
                        xhr.onload = function(e) {
                            if (this.status == 200) {
                                var blobResponse = this.response;
                                var reader = new FileReader();
                                reader.readAsDataURL(blobResponse);
                                reader.onloadend = function() {
                                    var fileContentAsBase64 = reader.result;
                                    BlobUrlDownloadManager.decodeBase64FileContentAndSaveIt(fileContentAsBase64, '${escapeForJs(mimeType)}' || blobResponse.type);
                                }
                            }
                        };
                        xhr.onerror = function () {
                           console.error('An error occurred during request sending');
                        };
                        xhr.send();
                """
            } else {
                "javascript: console.error('Provided URL is not a Blob URL');"
            }
        }

        // Makes a value safe to embed inside a single-quoted JavaScript string literal
        private fun escapeForJs(value: String?): String =
            value.orEmpty().replace("\\", "\\\\").replace("'", "\\'")
    }
}
