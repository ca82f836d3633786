/*
 * Describes a file attached to a push notification and parses a JSON array of them with Gson.
 * Derived properties turn the raw url and usage_type strings into a Uri, a FileUsageType and an
 * image flag, and they are recomputed on each access.
 */
package ch.beekeeper.sdk.ui.pushnotifications

import android.net.Uri
import ch.beekeeper.sdk.core.domains.files.models.FileUsageType
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.toUri
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

data class PushNotificationAttachment(
    val name: String? = null,
    val url: String? = null,

    @SerializedName("usage_type")
    val usageTypeString: String? = null
) {
    val uri: Uri?
        get() = url?.toUri()

    val usageType: FileUsageType
        get() = FileUsageType.parse(usageTypeString)

    val isImage: Boolean
        get() = usageType == FileUsageType.ATTACHMENT_IMAGE

    companion object {
        fun parseList(attachmentsJson: String?): List<PushNotificationAttachment> {
            val collectionType = object : TypeToken<List<PushNotificationAttachment>>() {}.type
            return try {
                // Gson returns null for null or empty input, and filterNotNull drops null array
                // elements, so the caller always gets a non-null list.
                Gson().
                    fromJson<List<PushNotificationAttachment>>(attachmentsJson, collectionType)
                    ?.filterNotNull()
                    ?: listOf()
            } catch (e: JsonSyntaxException) {
                // Malformed JSON is logged and yields an empty list, so parsing never throws
                // JsonSyntaxException to the caller.
                logException(Exception("Invalid format of PushNotificationAttachment list", e))
                listOf()
            }
        }
    }
}
