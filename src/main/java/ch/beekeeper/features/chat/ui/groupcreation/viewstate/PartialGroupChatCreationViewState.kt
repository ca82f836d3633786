/*
 * Partial updates for the group chat creation view state, each case wrapping a single value in its
 * data property so that one field can change at a time.
 */
package ch.beekeeper.features.chat.ui.groupcreation.viewstate

import android.net.Uri
import ch.beekeeper.sdk.ui.domains.profiles.models.ProfileBadge
import ch.beekeeper.sdk.ui.domains.profiles.models.ProfileListItem

/**
 * Being sealed, a when over its cases can be exhaustive without an else branch.
 */
sealed class PartialGroupChatCreationViewState {
    data class VisibleUsers(val data: List<ProfileListItem>) : PartialGroupChatCreationViewState()
    data class SelectedUsers(val data: List<ProfileBadge>) : PartialGroupChatCreationViewState()
    data class Loading(val data: Boolean) : PartialGroupChatCreationViewState()
    data class BlockingLoading(val data: Boolean) : PartialGroupChatCreationViewState()
    data class Filtering(val data: Boolean) : PartialGroupChatCreationViewState()
    data class Step(val data: CreationStep) : PartialGroupChatCreationViewState()
    /**
     * The Uri is nullable, so this case can also carry no avatar.
     */
    data class GroupChatAvatar(val data: Uri?) : PartialGroupChatCreationViewState()
    data class AvatarUploadLoading(val data: Boolean) : PartialGroupChatCreationViewState()
    data class TitleTooLong(val data: Boolean) : PartialGroupChatCreationViewState()
}
