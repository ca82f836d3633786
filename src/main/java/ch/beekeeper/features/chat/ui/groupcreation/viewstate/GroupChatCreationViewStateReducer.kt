/*
 * Applies one partial group creation update at a time and returns a new state built with the data
 * class copy, leaving the input state untouched.
 */
package ch.beekeeper.features.chat.ui.groupcreation.viewstate

import ch.beekeeper.sdk.ui.viewmodels.ViewStateReducer

/**
 * Replaces just the field matching the partial state's type and keeps all others unchanged.
 */
object GroupChatCreationViewStateReducer : ViewStateReducer<GroupChatCreationViewState, PartialGroupChatCreationViewState> {
    /**
     * Depends only on its two arguments, so the same sequence of partial updates always yields the
     * same state.
     */
    override fun reduce(
        state: GroupChatCreationViewState,
        partialState: PartialGroupChatCreationViewState
    ): GroupChatCreationViewState {
        // With no else branch, this compiles only while every partial subtype is handled. Each
        // branch stores the partial object itself.
        return when (partialState) {
            is PartialGroupChatCreationViewState.VisibleUsers -> state.copy(visibleUsers = partialState)
            is PartialGroupChatCreationViewState.SelectedUsers -> state.copy(selectedUsers = partialState)
            is PartialGroupChatCreationViewState.Loading -> state.copy(loading = partialState)
            is PartialGroupChatCreationViewState.BlockingLoading -> state.copy(blockingLoading = partialState)
            is PartialGroupChatCreationViewState.Filtering -> state.copy(filtering = partialState)
            is PartialGroupChatCreationViewState.Step -> state.copy(step = partialState)
            is PartialGroupChatCreationViewState.GroupChatAvatar -> state.copy(groupChatAvatar = partialState)
            is PartialGroupChatCreationViewState.AvatarUploadLoading -> state.copy(avatarUploadLoading = partialState)
            is PartialGroupChatCreationViewState.TitleTooLong -> state.copy(titleTooLong = partialState)
        }
    }
}
