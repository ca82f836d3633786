/*
 * Drives an inbox screen by merging the state of a child items view model into one screen state
 * and turning toolbar clicks into archive, mute and read-status use case calls. The child owns the
 * item list and the selection, and each of its state changes is forwarded here as initial-loading,
 * items and toolbar partial states. Each bulk action takes and clears the current selection, runs
 * its use case bound to the shared loading indicator, and on success shows a plural snackbar sized
 * by the number of chats taken. Fetches start from the subclass's shouldUpdate signal, from
 * pagination callbacks and from over-scroll, with every subscription owned by destroyer.
 */
package ch.beekeeper.features.chat.ui.inbox.viewmodels

import android.app.Application

import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.inbox.events.InboxEvent
import ch.beekeeper.features.chat.ui.inbox.models.InboxItem
import ch.beekeeper.features.chat.ui.inbox.models.ToolbarActions
import ch.beekeeper.features.chat.ui.inbox.usecases.ArchiveUseCase
import ch.beekeeper.features.chat.ui.inbox.usecases.BaseFetchInboxUseCase
import ch.beekeeper.features.chat.ui.inbox.usecases.MarkChatAsReadUseCase
import ch.beekeeper.features.chat.ui.inbox.usecases.MuteUseCase
import ch.beekeeper.features.chat.ui.inbox.usecases.UpdateInboxIfNeededUseCase
import ch.beekeeper.features.chat.ui.inbox.viewstate.InboxItemsViewState
import ch.beekeeper.features.chat.ui.inbox.viewstate.InboxViewState
import ch.beekeeper.features.chat.ui.inbox.viewstate.InboxViewStateReducer
import ch.beekeeper.features.chat.ui.inbox.viewstate.PartialInboxViewState
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.utils.localization.PluralsResLocalizable
import ch.beekeeper.sdk.ui.viewmodels.BaseActivityViewModel
import ch.beekeeper.sdk.ui.viewmodels.ChildViewModelProvider
import ch.beekeeper.sdk.ui.viewmodels.WithPagination

import io.reactivex.Maybe

import kotlin.time.Duration

internal abstract class BaseInboxViewModel<out T : BaseInboxItemsChildViewModel>(
    application: Application,
    baseInboxItemsChildViewModelProvider: ChildViewModelProvider<T>,
    val updateInboxIfNeededUseCase: UpdateInboxIfNeededUseCase,
    private val baseFetchInboxUseCase: BaseFetchInboxUseCase,
    private val archiveUseCase: ArchiveUseCase,
    private val markChatAsReadUseCase: MarkChatAsReadUseCase,
    private val muteUseCase: MuteUseCase,
    private val schedulerProvider: SchedulerProvider,
    private val featureFlags: FeatureFlags,
) : BaseActivityViewModel<InboxViewState, PartialInboxViewState>(application), WithPagination {

    override val viewStateReducer get() = InboxViewStateReducer

    /**
     * The fetch and every bulk action bind to this one indicator, and its changes reach the screen
     * as the Loading partial state through setLoading.
     */
    private val loadingIndicator = LoadingIndicator()

    /**
     * Holds the item list and the selection, which this class reads through currentViewState and
     * changes through toggleSelection and clearSelection.
     */
    private val baseInboxItemsChildViewModel = baseInboxItemsChildViewModelProvider.get(destroyer)

// region Lifecycle & Init
    init {
        // The subscriptions are made once, during construction.
        initDataObserver()
    }

    private fun initDataObserver() {
        baseInboxItemsChildViewModel.viewState.subscribe(::onInboxItemsViewStateChanged) ownedBy destroyer
        loadingIndicator.onChanged.subscribe(::setLoading) ownedBy destroyer
        // Each value from shouldUpdate starts a fetch on the main thread, and an empty Maybe
        // completes without fetching.
        shouldUpdate()
            .observeOn(schedulerProvider.mainThread())
            .subscribe { updateInbox() }.ownedBy(destroyer)
    }

    /**
     * Subclasses supply the trigger for the automatic fetch, and because this is a Maybe it fires
     * at most once.
     */
    protected abstract fun shouldUpdate(): Maybe<Unit>

    private fun setLoading(loading: Boolean) {
        updatePartialViewState(PartialInboxViewState.Loading(loading))
    }

    /**
     * Initial loading starts on, search visibility follows the feature flag, items come from the
     * child's current state, and a null toolbar means no bulk actions are shown.
     */
    override fun initNewViewState(): InboxViewState = InboxViewState(
        PartialInboxViewState.InitialLoading(data = true),
        PartialInboxViewState.Loading(data = false),
        PartialInboxViewState.SearchVisible(data = featureFlags.isExternalSearchEnabled()),
        PartialInboxViewState.InboxItems(data = baseInboxItemsChildViewModel.currentViewState.data),
        PartialInboxViewState.ToolbarActions(data = null),
    )
    //endregion

//region Data observing
    private fun onInboxItemsViewStateChanged(viewState: InboxItemsViewState) {
        // The child's isLoading is mapped to InitialLoading rather than Loading, which belongs to
        // the shared indicator, and the toolbar actions are recomputed on every child change.
        updatePartialViewState(
            PartialInboxViewState.InitialLoading(viewState.isLoading),
            PartialInboxViewState.InboxItems(viewState.data),
            getToolbarActionsPartialViewState(
                viewState.isInSelectionMode,
                viewState.selectedInboxItems,
            ),
        )
    }

    private fun updateInbox() {
        // If the use case returns null, nothing is bound or subscribed and the method returns
        // early; errors from the fetch are only logged.
        val disposable = baseFetchInboxUseCase()
            ?.bindLoadingIndicator(loadingIndicator)
            ?.subscribe({ logDebug("Finished updating inbox") }, { logException(it) }) ?: return

        disposable ownedBy destroyer
    }
//endregion

//region Actions
    fun onInboxItemClicked(chatId: ChatId) {
        // In selection mode a tap toggles the chat instead of opening it, and an id that is not
        // among the current items does nothing.
        if (baseInboxItemsChildViewModel.currentViewState.isInSelectionMode) {
            toggleSelection(chatId)
        } else {
            getChatById(chatId)?.let { openLink(it.chatUrl) }
        }
    }

    fun onInboxItemLongPressed(chatId: ChatId) {
        toggleSelection(chatId)
    }

    /**
     * Searches this view model's own copy of the items, which onInboxItemsViewStateChanged keeps
     * in step with the child, and returns the first match or null.
     */
    private fun getChatById(chatId: ChatId): InboxItem? =
        currentViewState.inboxItems.data.firstOrNull { it.chatId == chatId }

    private fun toggleSelection(chatId: ChatId) {
        baseInboxItemsChildViewModel.toggleSelection(chatId)
    }

    /**
     * Outside selection mode the toolbar is null. Example: with two selected group chats where one
     * is muted, both canMute and canUnmute are false, so neither action is offered.
     */
    private fun getToolbarActionsPartialViewState(
        isInSelectionMode: Boolean,
        selectedInboxItems: List<InboxItem>,
    ) = PartialInboxViewState.ToolbarActions(
        if (isInSelectionMode) {
            ToolbarActions(
                archive = canArchive(),
                unarchive = canUnarchive(),
                mute = canMute(selectedInboxItems),
                unmute = canUnmute(selectedInboxItems),
                markAsRead = canMarkAsRead(selectedInboxItems),
                markAsUnread = canMarkAsUnread(selectedInboxItems),
            )
        } else {
            null
        },
    )

    /**
     * Both archive flags default to off regardless of the selection, and subclasses override them
     * to offer these buttons.
     */
    protected open fun canArchive(): Boolean = false

    protected open fun canUnarchive(): Boolean = false

    fun onArchiveButtonClicked() {
        archiveChats(true)
    }

    fun onUnarchiveButtonClicked() {
        archiveChats(false)
    }

    private fun archiveChats(archive: Boolean) {
        // The selection is captured and cleared before the request is made, so the snackbar count
        // uses the size of the captured ids.
        val chatIds = clearSelection()
        val disposable = archiveUseCase(ArchiveUseCase.Params(archive, chatIds))
            .bindLoadingIndicator(loadingIndicator)
            .observeOn(schedulerProvider.mainThread())
            .subscribe({
                // The snackbar appears only on success, on the main thread, while failures go to
                // handleError.
                showSnackbar(
                    PluralsResLocalizable(
                        if (archive) {
                            R.plurals.message_conversations_archived
                        } else {
                            R.plurals.message_conversations_unarchived
                        },
                        chatIds.size,
                    )
                )
            }, ::handleError)

        disposable ownedBy destroyer
    }

    fun onMuteButtonClicked() {
        emitEvent(InboxEvent.ShowMuteOptions)
    }

    fun onUnmuteClicked() {
        muteChats(mutedFor = null)
    }

    fun onMuteOptionSelected(mutedFor: Duration) {
        muteChats(mutedFor)
    }

    /**
     * A null duration unmutes, and any duration mutes the chats for that span.
     */
    private fun muteChats(mutedFor: Duration?) {
        val chatIds = clearSelection()
        val disposable = muteUseCase(MuteUseCase.Params(mutedFor, chatIds))
            .bindLoadingIndicator(loadingIndicator)
            .observeOn(schedulerProvider.mainThread())
            .subscribe({
                showSnackbar(
                    PluralsResLocalizable(
                        if (mutedFor != null) {
                            R.plurals.message_chats_muted
                        } else {
                            R.plurals.message_chats_unmuted
                        },
                        chatIds.size,
                    )
                )
            }, ::handleError)

        disposable ownedBy destroyer
    }

    fun onMarkAsReadButtonClicked() {
        markChatsAsRead(true)
    }

    fun onMarkAsUnreadButtonClicked() {
        markChatsAsRead(false)
    }

    /**
     * Follows the same take-selection, request and snackbar order as archiveChats, with read
     * choosing between the read and unread message.
     */
    private fun markChatsAsRead(read: Boolean) {
        val chatIds = clearSelection()
        val disposable = markChatAsReadUseCase(MarkChatAsReadUseCase.Params(read, chatIds))
            .bindLoadingIndicator(loadingIndicator)
            .observeOn(schedulerProvider.mainThread())
            .subscribe({
                showSnackbar(
                    PluralsResLocalizable(
                        if (read) {
                            R.plurals.message_conversations_marked_as_read
                        } else {
                            R.plurals.message_conversations_marked_as_unread
                        },
                        chatIds.size,
                    )
                )
            }, ::handleError)

        disposable ownedBy destroyer
    }

    /**
     * Clears selection and returns clear ids.
     * @return cleared ids.
     */
    private fun clearSelection(): Collection<ChatId> {
        // The ids are read before the selection is cleared, so the caller gets the chats that were
        // selected.
        val chatIds = baseInboxItemsChildViewModel.currentViewState.selectedChatIds
        baseInboxItemsChildViewModel.clearSelection()
        return chatIds
    }

    fun onToolbarDisabled() {
        baseInboxItemsChildViewModel.clearSelection()
    }

    /**
     * Fetches the next data without touching the use case's end-reached state, unlike
     * onOverScrolledBottom.
     */
    override fun onScrolledCloseToBottom() {
        updateInbox()
    }

    /**
     * The end-reached state is reset first, so a fetch is attempted even after a previous end was
     * hit.
     */
    override fun onOverScrolledBottom() {
        baseFetchInboxUseCase.resetEndReached()
        updateInbox()
    }

    /**
     * Resets the end-reached state but starts no fetch itself; the child handles its own start.
     */
    fun onStart() {
        baseFetchInboxUseCase.resetEndReached()
        baseInboxItemsChildViewModel.onStart()
    }

    fun onDismissBulkActionToolbarRequested() {
        baseInboxItemsChildViewModel.clearSelection()
    }
//endregion

    companion object {
        /**
         * all() is true for an empty list, and any non-group chat in the selection disables both
         * mute and unmute.
         */
        private fun canMute(selectedChats: List<InboxItem>): Boolean =
            selectedChats.all { it.isGroupChat && !it.isMuted }

        private fun canUnmute(selectedChats: List<InboxItem>): Boolean =
            selectedChats.all { it.isGroupChat && it.isMuted }

        /**
         * Read and unread are offered only when every selected chat has the same unread state; a
         * mixed selection disables both.
         */
        private fun canMarkAsRead(selectedChats: List<InboxItem>): Boolean =
            selectedChats.all { it.isUnread }

        private fun canMarkAsUnread(selectedChats: List<InboxItem>): Boolean =
            selectedChats.all { !it.isUnread }
    }
}
