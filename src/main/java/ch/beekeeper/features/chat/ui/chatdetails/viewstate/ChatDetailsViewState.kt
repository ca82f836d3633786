/*
 * Holds the chat details screen's state as one partial state per field, and derives button labels,
 * icons and the notification subtext from those fields. The reducer replaces one field at a time.
 * The derived values are getters, so every read recomputes them from the current fields and, for
 * muting, from the current clock.
 */
package ch.beekeeper.features.chat.ui.chatdetails.viewstate

import ch.beekeeper.features.chat.R
import ch.beekeeper.sdk.ui.utils.localization.FormattedTimestampLocalizable
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import java.util.Date

internal data class ChatDetailsViewState(
    val pageLoading: PartialChatDetailsViewState.PageLoading,
    val actionLoading: PartialChatDetailsViewState.ActionLoading,
    val membersLoading: PartialChatDetailsViewState.MembersLoading,
    val permissions: PartialChatDetailsViewState.Permissions,
    val title: PartialChatDetailsViewState.Title,
    val description: PartialChatDetailsViewState.Description,
    val avatar: PartialChatDetailsViewState.Avatar,
    val muted: PartialChatDetailsViewState.Muted,
    val archived: PartialChatDetailsViewState.Archived,
    val dialog: PartialChatDetailsViewState.Dialog,
    val members: PartialChatDetailsViewState.Members,
) {
    /**
     * A null or empty description offers adding one; any other text offers editing it.
     */
    val updateDescriptionButtonLabel: Localizable
        get() = StringResLocalizable(
            if (description.data.isNullOrEmpty()) R.string.chat_details_add_description else R.string.chat_details_edit_description
        )

    val archiveButtonLabel: Localizable
        get() = StringResLocalizable(if (archived.data) R.string.chat_details_unarchive else R.string.chat_details_archive)

    val archiveButtonIcon: Int
        get() = if (archived.data) R.drawable.ic_unarchive else R.drawable.ic_archive

    /**
     * Muted only while the stored date is still in the future. A null date or a date that has
     * passed counts as not muted, so a mute expires without any state update: yesterday's date
     * gives false.
     */
    private val isMuted: Boolean get() = muted.data?.after(Date()) == true

    val notificationSettingsLabel: Localizable
        get() = StringResLocalizable(R.string.chat_details_notifications)

    /**
     * Shows the mute end time only when isMuted holds. An expired date falls through to the
     * notifications-on text, the same as null.
     */
    val notificationSettingsSubtext: Localizable
        get() = muted.data?.takeIf { isMuted }
            ?.let { StringResLocalizable(R.string.chat_details_muted_until, FormattedTimestampLocalizable(it)) }
            ?: StringResLocalizable(R.string.chat_details_notifications_on)

    /**
     * Uses the same isMuted check as the subtext, so the icon and the text always agree.
     */
    val notificationSettingsIcon: Int
        get() = if (isMuted) R.drawable.ic_bell_off_filled else R.drawable.ic_bell_filled
}
