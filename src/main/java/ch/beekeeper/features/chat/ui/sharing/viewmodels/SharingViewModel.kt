/*
 * Drives the chat-sharing screen by mirroring an inbox child view model's items and loading flag
 * into its own view state, and by fetching more inbox data on demand. At construction it
 * subscribes to the child's view state, the loading indicator and a one-shot update check, all
 * owned by destroyer so they end with the view model. Pagination callbacks and onStart fetch
 * again, clearing the end-reached flag first where a retry is wanted. Item clicks and created
 * chats become events that open the chat and hide the window.
 */
package ch.beekeeper.features.chat.ui.sharing.viewmodels

import android.app.Application

import ch.beekeeper.features.chat.ui.inbox.usecases.FetchInboxUseCase
import ch.beekeeper.features.chat.ui.inbox.usecases.UpdateInboxIfNeededUseCase
import ch.beekeeper.features.chat.ui.inbox.viewmodels.InboxItemsChildViewModel
import ch.beekeeper.features.chat.ui.inbox.viewstate.InboxItemsViewState
import ch.beekeeper.features.chat.ui.sharing.events.SharingEvent
import ch.beekeeper.features.chat.ui.sharing.viewstate.PartialSharingViewState
import ch.beekeeper.features.chat.ui.sharing.viewstate.SharingViewState
import ch.beekeeper.features.chat.ui.sharing.viewstate.SharingViewStateReducer
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.viewmodels.BaseActivityViewModel
import ch.beekeeper.sdk.ui.viewmodels.WithPagination

import io.reactivex.Maybe

import javax.inject.Inject

internal class SharingViewModel @Inject constructor(
    application: Application,
    inboxItemsChildViewModelProvider: InboxItemsChildViewModel.Provider,
    private val fetchInboxUseCase: FetchInboxUseCase,
    private val updateInboxIfNeededUseCase: UpdateInboxIfNeededUseCase,
    private val schedulerProvider: SchedulerProvider
) : BaseActivityViewModel<SharingViewState, PartialSharingViewState>(application),
    WithPagination {

    /**
     * Returns the same singleton reducer object on every access.
     */
    override val viewStateReducer: SharingViewStateReducer
        get() = SharingViewStateReducer
    /**
     * Driven by bindLoadingIndicator in updateInbox; each change becomes a Loading partial state
     * through setLoading.
     */
    private val loadingIndicator = LoadingIndicator()
    /**
     * Receives destroyer, tying the child's lifetime to this view model; it supplies the inbox
     * items and the initial-loading flag.
     */
    private val inboxItemsChildViewModel = inboxItemsChildViewModelProvider.get(destroyer)

    /**
     * Must stay below the field initializers, since Kotlin runs them in declaration order and
     * initDataObserver reads loadingIndicator and inboxItemsChildViewModel.
     */
    init {
        initDataObserver()
    }

    /*
    Lifecycle & Initialization
    */
    private fun initDataObserver() {
        inboxItemsChildViewModel.viewState.subscribe(this::onInboxItemsChanged).ownedBy(destroyer)
        loadingIndicator.onChanged.subscribe(this::setLoading).ownedBy(destroyer)
        // The Maybe emits at most once, so this triggers at most one updateInbox, switched to the
        // main thread; if it completes empty, no fetch happens here.
        shouldUpdate().observeOn(schedulerProvider.mainThread()).subscribe { updateInbox() }
            .ownedBy(destroyer)
    }

    private fun shouldUpdate(): Maybe<Unit> = updateInboxIfNeededUseCase.invoke(
        UpdateInboxIfNeededUseCase.Params(false)
    )

    private fun setLoading(isLoading: Boolean) {
        updatePartialViewState(
            PartialSharingViewState.Loading(isLoading)
        )
    }

    /**
     * InitialLoading starts true, and any items the child already holds are shown at once instead
     * of an empty list.
     */
    override fun initNewViewState() = SharingViewState(
        PartialSharingViewState.InitialLoading(true),
        PartialSharingViewState.Loading(false),
        PartialSharingViewState.InboxItems((inboxItemsChildViewModel.currentViewState).data)
    )

    /**
     * The child's loading flag maps to InitialLoading, keeping Loading for fetches started by this
     * view model.
     */
    private fun onInboxItemsChanged(inboxItemsViewState: InboxItemsViewState) {
        updatePartialViewState(
            PartialSharingViewState.InitialLoading(inboxItemsViewState.isLoading),
            PartialSharingViewState.InboxItems(inboxItemsViewState.data)
        )
    }

    /*
    Inbox Management
    */
    private fun updateInbox() {
        // When invoke() returns null, nothing is subscribed and the loading indicator never
        // changes.
        fetchInboxUseCase.invoke()?.bindLoadingIndicator(loadingIndicator)?.subscribe(
            {
                logDebug("Finished updating inbox")
            },
            { throwable ->
                handleError(throwable)
            }
        )?.ownedBy(destroyer)
    }

    fun onInboxItemClicked(chatId: ChatId) {
        emitEvent(SharingEvent.OpenChat(chatId))
        emitEvent(BaseActivityEvent.HideWindow)
    }

    fun onFloatingActionButtonClicked() {
        emitEvent(SharingEvent.OpenChatCreation)
    }

    /*
    Pagination
    */
    override fun onScrolledCloseToBottom() {
        updateInbox()
    }

    /**
     * Clears the end-reached flag so an overscroll retries the fetch even after the last page was
     * reached.
     */
    override fun onOverScrolledBottom() {
        fetchInboxUseCase.resetEndReached()
        updateInbox()
    }

    fun onChatCreated(chatId: ChatId) {
        emitEvent(SharingEvent.OpenChat(chatId))
        emitEvent(BaseActivityEvent.HideWindow)
    }

    /**
     * Each start clears the end-reached flag before the child starts, so paging can resume after
     * returning to the screen.
     */
    fun onStart() {
        fetchInboxUseCase.resetEndReached()
        inboxItemsChildViewModel.onStart()
    }
}
