/*
 * Holds the group chat creation screen's state as one partial per field and derives what the
 * screen shows from the current step. In the user selection step, the profile list and search show
 * and confirming needs selected members. In the other step the meta data input shows instead, and
 * confirming depends on the title length and the avatar upload.
 */
package ch.beekeeper.features.chat.ui.groupcreation.viewstate

import ch.beekeeper.features.chat.R
import ch.beekeeper.sdk.ui.domains.profiles.models.ProfileListItem
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.utils.localization.PluralsResLocalizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable

data class GroupChatCreationViewState(
    val visibleUsers: PartialGroupChatCreationViewState.VisibleUsers,
    val selectedUsers: PartialGroupChatCreationViewState.SelectedUsers,
    val loading: PartialGroupChatCreationViewState.Loading,
    val blockingLoading: PartialGroupChatCreationViewState.BlockingLoading,
    val filtering: PartialGroupChatCreationViewState.Filtering,
    val step: PartialGroupChatCreationViewState.Step,
    val groupChatAvatar: PartialGroupChatCreationViewState.GroupChatAvatar,
    val avatarUploadLoading: PartialGroupChatCreationViewState.AvatarUploadLoading,
    val titleTooLong: PartialGroupChatCreationViewState.TitleTooLong,
) {
    /**
     * Every step-dependent getter below branches on this one check, so the two steps never show
     * their parts at the same time.
     */
    private val isUserSelection: Boolean get() = step.data == CreationStep.USER_SELECTION

    /**
     * The profile list shows only while members are picked.
     */
    val profiles: List<ProfileListItem> get() = if (isUserSelection) visibleUsers.data else emptyList()

    /**
     * The empty state waits until loading has finished, so an empty list during loading does not
     * show it. Outside user selection it stays hidden.
     */
    val emptyStateVisible: Boolean get() = isUserSelection && !loading.data && visibleUsers.data.isEmpty()

    /**
     * The selected count is passed twice: once as the quantity that picks the plural form and once
     * as the format argument. With 3 members, 3 picks the form and 3 fills the text.
     */
    val subtitle: Localizable
        get() = PluralsResLocalizable(R.plurals.label_group_chat_participants, selectedUsers.data.size, selectedUsers.data.size)

    /**
     * Going on needs at least one member; creating needs a title that fits and no avatar upload
     * in progress.
     */
    val confirmButtonEnabled: Boolean
        get() = if (isUserSelection) selectedUsers.data.isNotEmpty() else !titleTooLong.data && !avatarUploadLoading.data

    /**
     * Search and meta input are exact opposites, so exactly one of them is visible in each step.
     */
    val searchVisible: Boolean get() = isUserSelection

    val metaInputVisible: Boolean get() = !isUserSelection

    /**
     * Null when the title fits; otherwise the too-long error text.
     */
    val titleInputHelperText: Localizable?
        get() = if (titleTooLong.data) StringResLocalizable(R.string.error_group_chat_title_too_long) else null
}
