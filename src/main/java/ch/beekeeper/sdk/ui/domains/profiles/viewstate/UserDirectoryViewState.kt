/*
 * Holds the whole user directory screen state as four partial-state fields. From the loading flag
 * and the profile list it derives whether the spinner, progress bar and empty state are visible.
 */
package ch.beekeeper.sdk.ui.domains.profiles.viewstate

import ch.beekeeper.sdk.ui.domains.profiles.viewstate.PartialUserDirectoryViewState.DataLoading
import ch.beekeeper.sdk.ui.domains.profiles.viewstate.PartialUserDirectoryViewState.Filtering
import ch.beekeeper.sdk.ui.domains.profiles.viewstate.PartialUserDirectoryViewState.InviteButtonVisible
import ch.beekeeper.sdk.ui.domains.profiles.viewstate.PartialUserDirectoryViewState.Profiles

data class UserDirectoryViewState(
    val profiles: Profiles,
    val dataLoading: DataLoading,
    val inviteButtonVisible: InviteButtonVisible,
    val filtering: Filtering
) {
    /**
     * Loading with an empty list shows the full-screen spinner, while loading with profiles shows
     * the footer spinner and progress bar, so the two spinners never show together.
     */
    val loadingSpinnerVisible: Boolean get() = dataLoading.data && profiles.data.isEmpty()
    val footerLoadingSpinnerVisible: Boolean get() = dataLoading.data && profiles.data.isNotEmpty()
    val progressBarVisible: Boolean get() = dataLoading.data && profiles.data.isNotEmpty()
    /**
     * An empty list while loading shows the spinner instead of the empty state.
     */
    val emptyStateVisible: Boolean get() = profiles.data.isEmpty() && !dataLoading.data
}
