/*
 * Drives the main chat inbox screen by reusing BaseInboxViewModel with the regular-inbox child
 * list. It passes all of its use cases through to the base class and turns archiving on. It ties
 * the update check to the non-archive inbox and opens the conversation search link.
 */
package ch.beekeeper.features.chat.ui.inbox.viewmodels

import android.app.Application

import ch.beekeeper.features.chat.ui.inbox.usecases.ArchiveUseCase
import ch.beekeeper.features.chat.ui.inbox.usecases.FetchInboxUseCase
import ch.beekeeper.features.chat.ui.inbox.usecases.MarkChatAsReadUseCase
import ch.beekeeper.features.chat.ui.inbox.usecases.MuteUseCase
import ch.beekeeper.features.chat.ui.inbox.usecases.UpdateInboxIfNeededUseCase
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider

import io.reactivex.Maybe

import javax.inject.Inject

import kotlin.Unit

internal class InboxViewModel @Inject constructor(
    application: Application,
    inboxItemsChildViewModelProvider: InboxItemsChildViewModel.Provider,
    updateInboxIfNeededUseCase: UpdateInboxIfNeededUseCase,
    fetchInboxUseCase: FetchInboxUseCase,
    archiveUseCase: ArchiveUseCase,
    markChatAsReadUseCase: MarkChatAsReadUseCase,
    muteUseCase: MuteUseCase,
    schedulerProvider: SchedulerProvider,
    featureFlags: FeatureFlags,
) : BaseInboxViewModel<InboxItemsChildViewModel>(
    application,
    inboxItemsChildViewModelProvider,
    updateInboxIfNeededUseCase,
    fetchInboxUseCase,
    archiveUseCase,
    markChatAsReadUseCase,
    muteUseCase,
    schedulerProvider,
    featureFlags
) {

    /**
     * Always true here, so chats in this inbox may be archived.
     */
    override fun canArchive(): Boolean = true

    /**
     * Calls the update use case straight away with archive = false, so the check covers only the
     * regular inbox. The returned Maybe goes back to the base class unchanged.
     */
    override fun shouldUpdate(): Maybe<Unit> {
        return updateInboxIfNeededUseCase
            .invoke(UpdateInboxIfNeededUseCase.Params(archive = false))
    }

    /**
     * Builds a search URL limited to conversations and hands it to the inherited openLink.
     */
    fun onSearchButtonClicked() {
        openLink(UrlRepository.searchUrl(UrlRepository.SearchScope.CONVERSATION))
    }
}
