/*
 * Defines the single-slice updates the reducer applies, one subtype for each field of the screen
 * state.
 */
package ch.beekeeper.sdk.ui.domains.notifications.viewstate

import ch.beekeeper.sdk.ui.dialogs.configs.AlertDialogConfig
import ch.beekeeper.sdk.ui.domains.notifications.models.Notification

sealed interface PartialNotificationsViewState {
    data class Notifications(val data: List<Notification>) : PartialNotificationsViewState
    data class DataLoading(val data: Boolean) : PartialNotificationsViewState
    data class ActionLoading(val data: Boolean) : PartialNotificationsViewState
    /**
     * A null config is a valid update, and the reducer stores it unchanged.
     */
    data class Dialog(val data: AlertDialogConfig?) : PartialNotificationsViewState
}
