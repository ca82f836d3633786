/*
 * Holds the notifications screen state as four slices and derives visibility flags from them on
 * each read, so a copied state never carries stale flags.
 */
package ch.beekeeper.sdk.ui.domains.notifications.viewstate

import ch.beekeeper.sdk.ui.domains.notifications.viewstate.PartialNotificationsViewState.ActionLoading
import ch.beekeeper.sdk.ui.domains.notifications.viewstate.PartialNotificationsViewState.DataLoading
import ch.beekeeper.sdk.ui.domains.notifications.viewstate.PartialNotificationsViewState.Dialog
import ch.beekeeper.sdk.ui.domains.notifications.viewstate.PartialNotificationsViewState.Notifications

data class NotificationsViewState(
    val notifications: Notifications,
    val dataLoading: DataLoading,
    val actionLoading: ActionLoading,
    val dialog: Dialog,
) {
    /**
     * True only while data loads with an empty list; once items exist the footer spinner shows
     * instead, so the two never show together.
     */
    val loadingSpinnerVisible: Boolean
        get() = dataLoading.data && notifications.data.isEmpty()

    val footerLoadingSpinnerVisible: Boolean
        get() = dataLoading.data && notifications.data.isNotEmpty()

    /**
     * Also true for any action load, e.g. actionLoading true with an empty list and no data load
     * still shows the bar.
     */
    val progressBarVisible: Boolean
        get() = (dataLoading.data && notifications.data.isNotEmpty()) || actionLoading.data

    val emptyStateVisible: Boolean
        get() = !dataLoading.data && notifications.data.isEmpty()
}
