/*
 * Merges one partial update into the screen state, replacing only the slice whose type matches and
 * keeping the other three from the previous state.
 */
package ch.beekeeper.sdk.ui.domains.notifications.viewstate

import ch.beekeeper.sdk.ui.domains.notifications.viewstate.PartialNotificationsViewState.ActionLoading
import ch.beekeeper.sdk.ui.domains.notifications.viewstate.PartialNotificationsViewState.DataLoading
import ch.beekeeper.sdk.ui.domains.notifications.viewstate.PartialNotificationsViewState.Dialog
import ch.beekeeper.sdk.ui.domains.notifications.viewstate.PartialNotificationsViewState.Notifications
import ch.beekeeper.sdk.ui.viewmodels.ViewStateReducer

object NotificationsViewStateReducer :
    ViewStateReducer<NotificationsViewState, PartialNotificationsViewState> {

    override fun reduce(
        state: NotificationsViewState,
        partialState: PartialNotificationsViewState,
    ): NotificationsViewState {
        // The when lists every subtype of the sealed interface with no else branch, so a new
        // partial type fails to compile until it gets a branch here.
        return when (partialState) {
            is Notifications -> state.copy(notifications = partialState)
            is DataLoading -> state.copy(dataLoading = partialState)
            is ActionLoading -> state.copy(actionLoading = partialState)
            is Dialog -> state.copy(dialog = partialState)
        }
    }
}
