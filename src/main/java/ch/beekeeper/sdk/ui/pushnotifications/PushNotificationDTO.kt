package ch.beekeeper.sdk.ui.pushnotifications

import android.content.Context
import android.net.Uri
import androidx.core.text.HtmlCompat
import java.util.Date

/**
 * One received push notification as it is stored and published. [notificationId] is the id of the
 * system notification it is shown in; notifications sharing an id are shown together.
 */
data class PushNotificationDTO(
    val category: PushNotificationCategory,
    val notificationId: Int = 0,
    val created: Date = Date(),
    val uri: Uri? = null,
    val groupUri: Uri? = null,
    val avatarUri: Uri? = null,
    val senderAvatarUri: Uri? = null,
    val sender: String? = null,
    val title: String? = null,
    val message: String? = null,
    val trackingType: String = "",
    val imageAttachments: List<PushNotificationAttachment> = emptyList()
) {

    fun getShortTitle(context: Context): String? = title?.takeIf { it.isNotBlank() }

    /**
     * The message as plain text; messages may carry simple HTML.
     */
    fun getShortMessage(context: Context): String? =
        getFormattedMessage(context)?.toString()?.trim()?.takeIf { it.isNotEmpty() }

    fun getFormattedMessage(context: Context): CharSequence? =
        message?.takeIf { it.isNotBlank() }?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT) }
}
