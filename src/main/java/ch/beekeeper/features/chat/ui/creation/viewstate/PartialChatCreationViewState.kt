/*
 * Defines the three partial updates, each carrying one slice in data, which the reducer swaps into
 * the full state.
 */
package ch.beekeeper.features.chat.ui.creation.viewstate

import ch.beekeeper.sdk.ui.domains.profiles.models.ProfileListItem

sealed class PartialChatCreationViewState {

    data class Users(val data: List<ProfileListItem>) : PartialChatCreationViewState()
    data class Loading(val data: Boolean) : PartialChatCreationViewState()
    data class Filtering(val data: Boolean) : PartialChatCreationViewState()
}
