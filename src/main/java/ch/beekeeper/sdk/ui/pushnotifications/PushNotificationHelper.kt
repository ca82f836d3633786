/*
 * Turns push notification data into Android notification pieces: big picture, big text, inbox and
 * messaging styles, conversation shortcuts, and the titles, messages, target uri and id for a
 * group of notifications. Images and avatars are loaded through Glide with blocking `get()` calls.
 * Every load goes through `fetchUsingGlide`, which needs usable credentials and turns any failure
 * into null. When `allowNetworkOperations` is false, Glide only reads its cache. Messaging
 * messages and shortcuts both get their `Person` from one `PersonCache` that lives as long as the
 * helper.
 */
package ch.beekeeper.sdk.ui.pushnotifications

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Size
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.graphics.drawable.IconCompat
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.utils.FileUtils
import ch.beekeeper.sdk.core.utils.StringFormatter
import ch.beekeeper.sdk.core.utils.extensions.load
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.authentication.AccountManagerHelper
import ch.beekeeper.sdk.ui.utils.QuantityStrings
import ch.beekeeper.sdk.ui.utils.extensions.truncate
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import java.io.File

internal class PushNotificationHelper(
    private val context: Context,
    private val credentials: BeekeeperCredentials,
) {

    /**
     * Shared by the messaging-style path and the shortcut path; both pass the resolved name,
     * avatar uri and fetched avatar.
     */
    private val personCache = PersonCache()

    /**
     * Uses a big picture of the first image attachment when its bitmap can be loaded, otherwise
     * big text with the short message. Returns null when neither exists.
     */
    fun getStyleForSingleNotification(notification: PushNotificationDTO, allowNetworkOperations: Boolean): NotificationCompat.Style? {
        val imageUri = notification.imageAttachments.firstOrNull()?.uri
        val bitmap = imageUri?.let { fetchImageBitmap(uri = it, allowNetworkOperations = allowNetworkOperations) }
        return if (bitmap != null) {
            NotificationCompat.BigPictureStyle().bigPicture(bitmap)
        } else {
            notification.getShortMessage(context)?.let { message ->
                NotificationCompat.BigTextStyle().bigText(message)
            }
        }
    }

    /**
     * Folds every notification into one `InboxStyle` in list order. Notifications whose line is
     * null add nothing.
     */
    fun getStyleForMultiLineNotification(notifications: List<PushNotificationDTO>): NotificationCompat.InboxStyle =
        notifications.fold(initial = NotificationCompat.InboxStyle()) { style, notification ->
            val messageLine = getMessageLine(notification)
            if (messageLine != null) {
                style.addLine(messageLine)
            } else {
                style
            }
        }

    /**
     * Joins title and message through the inbox line pattern only when both are non-empty.
     * Otherwise the formatted message is returned alone, which may itself be null or empty.
     */
    private fun getMessageLine(pushNotification: PushNotificationDTO): CharSequence? {
        val shortTitle = pushNotification.getShortTitle(context)
        val formattedMessage = pushNotification.getFormattedMessage(context)
        return if (shortTitle.isNullOrEmpty() || formattedMessage.isNullOrEmpty()) {
            formattedMessage
        } else {
            StringFormatter
                .format(context.getString(R.string.push_notification_line_pattern_for_inbox_style), shortTitle, formattedMessage)
        }
    }

    /**
     * The user name is empty. When `isGroupChat` is true the list must not be empty, because
     * `last()` supplies the conversation title together with the list size.
     */
    fun getMessagingStyle(notifications: List<PushNotificationDTO>, isGroupChat: Boolean, allowNetworkOperations: Boolean): NotificationCompat.MessagingStyle? {
        val messagingStyle = NotificationCompat.MessagingStyle("").also { style ->
            if (isGroupChat) style.setConversationTitle(findTitle(notifications.last(), notifications.size))
            style.setGroupConversation(isGroupChat)
        }
        // The labeled `return null` leaves the whole function. A single notification without a
        // short message makes the result null.
        return notifications.fold(initial = messagingStyle) { messageStyle, notification ->
            messageStyle.formatForNotification(notification, allowNetworkOperations) ?: return null
        }
    }

    /**
     * A notification with a loadable image attachment adds two messages: first one carrying the
     * image file as `image/` data, then the plain text message. If no short message exists, the
     * text step returns null.
     */
    private fun NotificationCompat.MessagingStyle.formatForNotification(notification: PushNotificationDTO, allowNetworkOperations: Boolean): NotificationCompat.MessagingStyle? {
        var updatedStyle = this
        notification.imageAttachments.firstOrNull()?.uri?.let { uri ->
            val imageFile = fetchImage(uri = uri, allowNetworkOperations = allowNetworkOperations)
            if (imageFile != null) {
                getMessageForMessagingStyle(notification)
                    ?.setData(
                        "image/",
                        FileUtils.fromFile(context = context, file = imageFile)
                    )
                    ?.let { updatedStyle = updatedStyle.addMessage(it) }
            }
        }
        return updatedStyle.addMessage(getMessageForMessagingStyle(notification) ?: return null)
    }

    /**
     * The avatar is always fetched with network allowed, whatever flag the caller used. The person
     * is resolved even when no message is produced. The timestamp comes from `created.time`.
     */
    private fun getMessageForMessagingStyle(notification: PushNotificationDTO): NotificationCompat.MessagingStyle.Message? {
        val person = getPersonFromNotification(notification = notification, allowNetworkOperations = true)
        return notification.getShortMessage(context)?.let { message ->
            NotificationCompat.MessagingStyle.Message(
                message,
                notification.created.time,
                person
            )
        }
    }

    /**
     * Name falls back from sender to title to an empty string. The avatar uri falls back from the
     * sender avatar to the notification avatar. The avatar is null when neither uri exists or the
     * fetch fails.
     */
    private fun getPersonFromNotification(notification: PushNotificationDTO, allowNetworkOperations: Boolean): Person {
        val personName = notification.sender ?: notification.title ?: ""
        val senderAvatarUri = notification.senderAvatarUri ?: notification.avatarUri
        val avatar = fetchIconCompat(uri = senderAvatarUri, allowNetworkOperations = allowNetworkOperations)
        return personCache.getPerson(name = personName, avatarUri = senderAvatarUri, avatar = avatar)
    }

    /**
     * Only chat notifications get a shortcut. Its id is the notification uri's string, or an empty
     * string when there is no uri. The short label is the title cut by `truncate` with length 10,
     * and the long label keeps the full title.
     */
    fun getDynamicShortcutIfNeeded(
        notification: PushNotificationDTO,
        icon: Bitmap?,
        allowNetworkOperations: Boolean,
        intent: Intent,
        rank: Int?
    ): ShortcutInfoCompat? {
        if (notification.category != PushNotificationCategory.CHATS) return null
        val shortcutId = notification.uri?.toString() ?: ""
        val person = getPersonFromNotification(notification = notification, allowNetworkOperations = allowNetworkOperations)
        // Shortcut intents must carry an action, so the caller's intent object is changed in place
        // when it has none.
        if (intent.action == null) {
            intent.action = Intent.ACTION_VIEW
        }
        val shortLabel = notification.getShortTitle(context) ?: ""
        val builder = ShortcutInfoCompat.Builder(context, shortcutId)
            .setShortLabel(shortLabel.truncate(context, SHORTCUT_SHORT_LABEL_LENGTH))
            .setLongLabel(shortLabel)
        val builderWithIcon = if (icon != null) {
            builder.setIcon(IconCompat.createWithBitmap(icon))
        } else {
            builder
        }
        val builderWithRank = if (rank != null) {
            builderWithIcon.setRank(rank)
        } else {
            builderWithIcon
        }
        // Long-lived, person-bearing shortcuts are what Android needs to link a shortcut to
        // conversation notifications.
        return builderWithRank
            .setLongLived(true)
            .setPerson(person)
            .setIntent(intent)
            .build()
    }

    /**
     * Wraps the 150×150 circle-cropped bitmap. Null when that bitmap is null.
     */
    fun fetchIconCompat(uri: Uri?, allowNetworkOperations: Boolean): IconCompat? {
        val largeIcon = fetchLargeIcon(uri = uri, allowNetworkOperations = allowNetworkOperations) ?: return null
        return IconCompat.createWithBitmap(largeIcon)
    }

    fun fetchLargeIcon(uri: Uri?, allowNetworkOperations: Boolean): Bitmap? =
        fetchImageBitmap(
            uri = uri,
            allowNetworkOperations = allowNetworkOperations,
            size = Size(LARGE_ICON_SIZE, LARGE_ICON_SIZE),
            transformations = arrayOf(CircleCrop())
        )

    /**
     * Returns Glide's downloaded or cached file for the uri, sized 1024×1024. A null uri ends the
     * lambda with null before any request is made.
     */
    fun fetchImage(uri: Uri?, allowNetworkOperations: Boolean): File? = fetchUsingGlide(allowNetworkOperations) {
        Glide.with(context)
            .downloadOnly()
            .onlyRetrieveFromCache(!allowNetworkOperations)
            .load(uri ?: return@fetchUsingGlide null, credentials)
            .submit(ATTACHMENT_IMAGE_SIZE, ATTACHMENT_IMAGE_SIZE)
            .get()
    }

    /**
     * Blocks until the bitmap is ready. Defaults to a 1024×1024 target with no transformations.
     */
    fun fetchImageBitmap(
        uri: Uri?,
        allowNetworkOperations: Boolean,
        size: Size = Size(ATTACHMENT_IMAGE_SIZE, ATTACHMENT_IMAGE_SIZE),
        transformations: Array<BitmapTransformation>? = null,
    ): Bitmap? = fetchUsingGlide(allowNetworkOperations) {
        Glide.with(context)
            .asBitmap()
            .onlyRetrieveFromCache(!allowNetworkOperations)
            .load(uri ?: return@fetchUsingGlide null, credentials)
            .apply {
                // Spreads the array into Glide's vararg `transform`.
                transformations?.let { transform(*it) }
            }
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .submit(size.width, size.height)
            .get()
    }

    /**
     * `&&` binds tighter than `||`, so account-manager loading is tried only when the token or its
     * public id is missing. If that loading fails, no Glide call is made and null is returned.
     */
    private fun <T> fetchUsingGlide(allowNetworkOperations: Boolean, glideRequest: () -> T?): T? =
        if (credentials.hasToken() && credentials.hasTokenPublicId() || AccountManagerHelper.loadCredentials(context = context, credentials = credentials)) {
            // Any Glide failure results in null; it is only logged when network operations are allowed.
            if (allowNetworkOperations) {
                try {
                    glideRequest()
                } catch (e: Throwable) {
                    Logging.exception(javaClass.name, e)
                    null
                }
            } else {
                try {
                    glideRequest()
                } catch (e: Throwable) {
                    null
                }
            }
        } else {
            null
        }

    /**
     * A uri is returned only when all notifications share exactly one distinct uri. Example: uris
     * [a, a] give a, while [a, b] or an empty list give null here. A single shared null uri also
     * leads to the group check.
     */
    fun findUriForNotifications(notifications: List<PushNotificationDTO>): Uri? =
        notifications
            .distinctBy { it.uri }
            .singleOrNull()?.uri
        // If there is no `uri` in the provided `notifications`, we check if there is group `uri`.
            ?: notifications
                .map { it.groupUri }
                .distinct()
                .singleOrNull()

    /**
     * Non-null only when every notification has the same non-null avatar uri. An empty list or
     * differing avatars give null.
     */
    fun findAvatarUriForNotifications(notifications: List<PushNotificationDTO>): Uri? =
        notifications
            .distinctBy { it.avatarUri }
            .singleOrNull()?.avatarUri

    /**
     * One notification keeps its short title. Several notifications in a messaging-style category
     * combine the title with the category's quantity string for the count. Other categories, or a
     * missing title, fall back to the quantity string alone. Example: three chat messages give the
     * title joined with the plural text for 3.
     */
    fun findTitle(lastNotification: PushNotificationDTO, count: Int): CharSequence =
        (lastNotification.getShortTitle(context)?.let { title ->
            if (count == 1) {
                title
            } else {
                when {
                    lastNotification.category.usesMessagingStyle -> {
                        val message = QuantityStrings.get(
                            context,
                            lastNotification.category.quantityStringRes,
                            count
                        )
                        StringFormatter.format(context.getString(R.string.push_notification_title_pattern), title, message)
                    }
                    else -> null
                }
            }
        } ?: QuantityStrings.get(context, lastNotification.category.quantityStringRes, count))

    /**
     * For a single notification or a messaging-style category this is the formatted message.
     * Otherwise it is the combined title-and-message line.
     */
    fun findMessage(lastNotification: PushNotificationDTO, count: Int): CharSequence? =
        if (lastNotification.category.usesMessagingStyle || count == 1) {
            lastNotification.getFormattedMessage(context)
        } else {
            getMessageLine(lastNotification)
        }

    companion object {
        /**
         * Requested pixel width and height for attachment images and files.
         */
        private const val ATTACHMENT_IMAGE_SIZE = 1024
        /**
         * Pixel size of circle-cropped large icons and avatars.
         */
        private const val LARGE_ICON_SIZE = 150
        /**
         * Length passed to `truncate` for shortcut short labels.
         */
        private const val SHORTCUT_SHORT_LABEL_LENGTH = 10

        /**
         * A fixed id from the category always wins. Merging falls through to the next id when no
         * stored notification has the same uri. Example: stored ids 3 and 7 give 8, and no stored
         * notifications give 1.
         */
        fun findNotificationId(pushNotification: PushNotificationDTO, storedNotifications: List<PushNotificationDTO>): Int =
            pushNotification.category.notificationId ?: (
                // If incoming push notification wants to merge with the one that has the same `uri` we should return its id.
                if (pushNotification.category.mergeNotificationWithTheSameUri) {
                    storedNotifications.firstOrNull { it.uri == pushNotification.uri }?.notificationId
                } else {
                    null
                }
                    // Otherwise the next id after the highest stored one is used.
                    ?: ((storedNotifications.maxByOrNull { it.notificationId }?.notificationId ?: 0) + 1))
    }
}
