/*
 * Recovers an attachment address stored Base64-encoded in the path and opens it in the attachment
 * screen, combined with the query parameters of the incoming URL.
 */
package ch.beekeeper.sdk.ui.urls

import android.content.Context
import android.net.Uri
import android.util.Base64

import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.extensions.copyQueryParametersFrom
import ch.beekeeper.sdk.core.utils.extensions.toUri
import ch.beekeeper.sdk.ui.activities.AttachmentActivity

import java.nio.charset.Charset

internal class AttachmentUrl(result: MatchResult) : MatchedInternalUrl(result) {

    companion object {
        val PATH_EXPRESSIONS = setOf("/attachment/*", "/attachments/*")
        const val QUERY_PARAM_FILE_NAME = "file-name"
        const val QUERY_PARAM_MIME_TYPE = "mime-type"
    }

    // The second path segment holds the Base64-encoded attachment URL, either standard or URL-safe.
    val attachmentUrl: Uri? = run {
        // A missing second segment leaves the value null.
        val encoded = url.pathSegments.getOrNull(1) ?: return@run null
        // The standard alphabet is tried first; Android's Base64 decoder throws
        // IllegalArgumentException on bad input, and that triggers the URL-safe attempt.
        try {
            Base64.decode(encoded, Base64.DEFAULT)?.let { String(it, Charset.defaultCharset()) }
        } catch (exception: IllegalArgumentException) {
            try {
                Base64.decode(encoded, Base64.URL_SAFE)?.let { String(it, Charset.defaultCharset()) }
            } catch (exception: IllegalArgumentException) {
                // Both decodings failed, so the URL is treated as unusable.
                null
            }
        }
    }?.toUri()

    /**
     * Paths that cannot be decoded are rejected here, which is what lets execute use a non-null
     * assertion.
     */
    override fun isValid(featureFlags: FeatureFlags): Boolean {
        return attachmentUrl != null
    }

    override fun execute(context: Context) {
        // Relies on isValid having been checked first; a null attachmentUrl would throw here.
        val uri = attachmentUrl!!.copyQueryParametersFrom(url)
        AttachmentActivity.IntentBuilder(uri).startActivity(context)
    }

}
