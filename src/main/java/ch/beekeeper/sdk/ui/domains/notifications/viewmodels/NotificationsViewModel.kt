/*
 * Drives a notifications screen by mirroring the repository's observable notification list into
 * view state, paging more notifications through the fetch use case, and turning clicks into opened
 * links, a confirm dialog and a mark-all-read action. `initialize` must run before any click
 * handler, because it assigns the lateinit `notifications` and wires both loading indicators into
 * their view state parts. Every subscription here is owned by `destroyer`. `onStart` refreshes the
 * list when the update use case completes, restarts paging, and separately clears push
 * notifications and the notification count.
 */
package ch.beekeeper.sdk.ui.domains.notifications.viewmodels

import android.app.Application
import android.net.Uri

import ch.beekeeper.sdk.core.analytics.domains.NotificationsAnalytics
import ch.beekeeper.sdk.core.data.ObservableWithValue
import ch.beekeeper.sdk.core.domains.notifications.NotificationRepository
import ch.beekeeper.sdk.core.domains.notifications.dbmodels.NotificationRealmModel
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.core.utils.extensions.appendInAppParameterIf
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.toObservableWithValue
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dialogs.configs.AlertDialogConfig
import ch.beekeeper.sdk.ui.dialogs.events.AlertDialogButtonClicked
import ch.beekeeper.sdk.ui.domains.notifications.usecases.ClearPushNotificationsUseCase
import ch.beekeeper.sdk.ui.domains.notifications.usecases.FetchNotificationsUseCase
import ch.beekeeper.sdk.ui.domains.notifications.usecases.MarkAllNotificationsAsReadUseCase
import ch.beekeeper.sdk.ui.domains.notifications.usecases.ResetNotificationCountUseCase
import ch.beekeeper.sdk.ui.domains.notifications.usecases.UpdateNotificationsIfNeededUseCase
import ch.beekeeper.sdk.ui.domains.notifications.viewstate.NotificationsViewState
import ch.beekeeper.sdk.ui.domains.notifications.viewstate.NotificationsViewStateReducer
import ch.beekeeper.sdk.ui.domains.notifications.viewstate.PartialNotificationsViewState
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import ch.beekeeper.sdk.ui.viewmodels.BaseActivityViewModel
import ch.beekeeper.sdk.ui.viewmodels.WithDialog
import ch.beekeeper.sdk.ui.viewmodels.WithPagination

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

class NotificationsViewModel @Inject constructor(
    application: Application,
    private val notificationRepository: NotificationRepository,
    private val fetchNotificationsUseCase: FetchNotificationsUseCase,
    private val updateNotificationsIfNeededUseCase: UpdateNotificationsIfNeededUseCase,
    private val markAllNotificationsAsReadUseCase: MarkAllNotificationsAsReadUseCase,
    private val clearPushNotificationsUseCase: ClearPushNotificationsUseCase,
    private val resetNotificationCountUseCase: ResetNotificationCountUseCase,
    private val notificationsAnalytics: NotificationsAnalytics
) : BaseActivityViewModel<NotificationsViewState, PartialNotificationsViewState>(application), WithPagination, WithDialog {

    /**
     * Set only while a page fetch runs and shown as the data-loading part of the view state.
     */
    private val dataLoadingIndicator = LoadingIndicator()
    /**
     * Set only while mark-all-read runs, so that action shows its own loading state apart from
     * paging.
     */
    private val actionLoadingIndicator = LoadingIndicator()
    /**
     * Reading this before `initialize` throws, so the click handlers depend on `initialize` having
     * run.
     */
    private lateinit var notifications: ObservableWithValue<List<NotificationRealmModel>>

    override val viewStateReducer = NotificationsViewStateReducer

    /**
     * Starts with an empty list, both indicators off and no dialog until the streams emit.
     */
    override fun initNewViewState(): NotificationsViewState = NotificationsViewState(
        notifications = PartialNotificationsViewState.Notifications(emptyList()),
        dataLoading = PartialNotificationsViewState.DataLoading(false),
        actionLoading = PartialNotificationsViewState.ActionLoading(false),
        dialog = PartialNotificationsViewState.Dialog(null)
    )

    fun initialize() {
        // Ends what `destroyer` owns before re-subscribing, so repeated calls do not add a second
        // set of observers.
        destroyer.destroy()
        initDataObserver()
    }

    private fun initDataObserver() {
        // Kept as a value-holding stream so click handlers can look up a notification by id
        // synchronously.
        notifications = notificationRepository
            .getObservableNotifications()
            .toObservableWithValue().also {
                it.subscribe {
                    onNotificationsChanged(it)
                }.ownedBy(destroyer)
            }
        dataLoadingIndicator.onChanged.subscribe {  isLoading ->  updatePartialViewState(PartialNotificationsViewState.DataLoading(isLoading)) }.ownedBy(destroyer)
        actionLoadingIndicator.onChanged.subscribe { isLoading -> updatePartialViewState(PartialNotificationsViewState.ActionLoading(isLoading)) }.ownedBy(destroyer)
    }

    private fun onNotificationsChanged(notifications: List<NotificationRealmModel>) {
        updatePartialViewState(PartialNotificationsViewState.Notifications(notifications.toNotifications()))
    }

    private fun fetchMoreNotitifications() {
        // Fetch results are not read here; the screen changes only through the repository stream
        // subscribed in `initDataObserver`.
        fetchNotificationsUseCase()
            .bindLoadingIndicator(dataLoadingIndicator)
            .subscribe({}, {
                handleError(it, R.string.error_failed_to_load_notifications)
            }).ownedBy(destroyer)
    }

    /**
     * Yields null when the list has not emitted yet or no id matches. With duplicate ids, the
     * first match wins.
     */
    private fun getNotificationById(id: Int): NotificationRealmModel? = notifications.value?.firstOrNull { it.id == id }

    fun onAvatarClicked(notificationId: Int) {
        // Does nothing when the notification or its profile is missing.
        getNotificationById(notificationId)?.profile?.let { openLink(UrlRepository.profileUrl(it)) }
    }

    fun onNotificationClicked(notificationId: Int) {
        // Returns early if the id is unknown or the notification has no url, so neither case is
        // marked as opened.
        val notification = getNotificationById(notificationId) ?: return
        val notificationUrl = getNotificationById(notificationId)?.url?.appendInAppParameterIf(notification.isInApp) ?: return
        // The link opens only after marking succeeds. On failure the error is shown and no
        // navigation happens.
        notificationRepository.markNotificationOpened(notificationId)
            .subscribe({
                openLink(notificationUrl)
            }, {
                handleError(it)
            }).ownedBy(destroyer)
    }

    fun onMarkAllAsReadButtonClicked() {
        // Only shows the confirmation dialog. The action itself runs from `onDialogEvent` on the
        // positive button.
        updatePartialViewState(PartialNotificationsViewState.Dialog(AlertDialogConfig(
            message = StringResLocalizable(R.string.warning_confirm_mark_all_read),
            positiveButtonLabel = StringResLocalizable(R.string.btn_yes),
            negativeButtonLabel = StringResLocalizable(R.string.btn_no)
        )))
    }

    override fun onDialogEvent(event: WithDialog.DialogEvent) {
        // The dialog is cleared for every event before it is handled, so the negative button just
        // closes it.
        dismissDialog()
        when (event) {
            is AlertDialogButtonClicked -> {
                if (event.button == AlertDialogButtonClicked.Button.POSITIVE) {
                    onMarkAllAsReadDialogConfirmed()
                }
            }
        }
    }

    override fun onDialogCancelled() {
        dismissDialog()
    }

    private fun dismissDialog() {
        updatePartialViewState(PartialNotificationsViewState.Dialog(null))
    }

    private fun onMarkAllAsReadDialogConfirmed() {
        // Tracked on confirmation, before the use case has succeeded or failed.
        notificationsAnalytics.trackNotificationsMarkedAsRead()
        markAllNotificationsAsReadUseCase()
            .bindLoadingIndicator(actionLoadingIndicator)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                showSnackbar(R.string.message_notifications_marked_as_read)
            }, {
                handleError(it)
            }).ownedBy(destroyer)
    }

    fun onNotificationSettingsButtonClicked() {
        openLink(UrlRepository.notificationSettingsUrl())
    }

    fun onStart() {
        // Clears the end-of-list flag so a list that was fully paged in an earlier visit can page
        // again. When the update completes, paging resets and the first page is fetched.
        fetchNotificationsUseCase.resetEndReached()
        updateNotificationsIfNeededUseCase()
            .subscribe({
                fetchNotificationsUseCase.reset()
                fetchMoreNotitifications()
            }, {
                handleError(it)
            }).ownedBy(destroyer)

        // Runs right away and does not wait for the update above.
        clearNotifications()
    }

    private fun clearNotifications() {
        clearPushNotificationsUseCase()
            .mergeWith(resetNotificationCountUseCase())
            .subscribe(
                { /* Clearing is done */ },
                { throwable -> logException(throwable) }
            ).ownedBy(destroyer)
    }

    /**
     * Requests the next page while the end-of-list flag stays as it is.
     */
    override fun onScrolledCloseToBottom() = fetchMoreNotitifications()
    /**
     * Overscrolling past the bottom clears the end flag first, so a fetch is attempted even after
     * the end was reached.
     */
    override fun onOverScrolledBottom() {
        fetchNotificationsUseCase.resetEndReached()
        fetchMoreNotitifications()
    }
}
