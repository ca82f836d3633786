/*
 * One row of the receipt list: a user's id, avatar, names, suspension and deletion flags, and a
 * receipt type with an optional timestamp. isRead is derived from type, so the two always agree.
 */
package ch.beekeeper.features.chat.ui.messageinfo.models

import android.net.Uri

import ch.beekeeper.sdk.ui.utils.localization.Localizable

import java.util.Date

data class MessageReceiptItem(
    val userId: String,
    val userAvatarUrl: Uri?,
    val displayName: Localizable,
    val displayNameExtension: Localizable,
    val type: ReceiptType,
    val timestamp: Date?,
    val isUserSuspended: Boolean,
    val isUserDeleted: Boolean
) {
    val isRead: Boolean
        get() = type == ReceiptType.READ

    enum class ReceiptType { READ, UNREAD }
}
