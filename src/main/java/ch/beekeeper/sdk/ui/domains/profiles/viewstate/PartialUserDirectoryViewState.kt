/*
 * Defines the single-field updates the user directory state accepts. When reduced, each variant
 * replaces exactly one matching field of UserDirectoryViewState.
 */
package ch.beekeeper.sdk.ui.domains.profiles.viewstate

import ch.beekeeper.sdk.ui.domains.profiles.models.ProfileListItem

sealed interface PartialUserDirectoryViewState {
    data class Profiles(val data: List<ProfileListItem>) : PartialUserDirectoryViewState
    data class DataLoading(val data: Boolean) : PartialUserDirectoryViewState
    data class InviteButtonVisible(val data: Boolean) : PartialUserDirectoryViewState
    data class Filtering(val data: Boolean) : PartialUserDirectoryViewState
}
