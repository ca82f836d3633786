/*
 * Drives the archive screen by specialising BaseInboxViewModel with the archive child view model.
 * Every injected use case, scheduler and flag goes to the base unchanged. Only two overrides set
 * it apart: shouldUpdate runs the inbox update check with archive = true, and canUnarchive returns
 * true.
 */
package ch.beekeeper.features.chat.ui.inbox.viewmodels

import android.app.Application

import ch.beekeeper.features.chat.ui.inbox.usecases.ArchiveUseCase
import ch.beekeeper.features.chat.ui.inbox.usecases.FetchArchiveUseCase
import ch.beekeeper.features.chat.ui.inbox.usecases.MarkChatAsReadUseCase
import ch.beekeeper.features.chat.ui.inbox.usecases.MuteUseCase
import ch.beekeeper.features.chat.ui.inbox.usecases.UpdateInboxIfNeededUseCase
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider

import io.reactivex.Maybe

import javax.inject.Inject

internal class ArchiveViewModel @Inject constructor(
    application: Application,
    archiveItemsChildViewModelProvider: ArchiveItemsChildViewModel.Provider,
    updateInboxIfNeededUseCase: UpdateInboxIfNeededUseCase,
    fetchArchiveUseCase: FetchArchiveUseCase,
    archiveUseCase: ArchiveUseCase,
    markChatAsReadUseCase: MarkChatAsReadUseCase,
    muteUseCase: MuteUseCase,
    schedulerProvider: SchedulerProvider,
    featureFlags: FeatureFlags,
) : BaseInboxViewModel<ArchiveItemsChildViewModel>(
    application,
    archiveItemsChildViewModelProvider,
    updateInboxIfNeededUseCase,
    fetchArchiveUseCase,
    archiveUseCase,
    markChatAsReadUseCase,
    muteUseCase,
    schedulerProvider,
    featureFlags,
) {
    /**
     * Passes archive = true so the repository's shouldUpdateInbox check targets the archive, and
     * returns the use case's Maybe<Unit> as is.
     */
    override fun shouldUpdate(): Maybe<Unit> =
        updateInboxIfNeededUseCase.invoke(UpdateInboxIfNeededUseCase.Params(archive = true))

    /**
     * Fixed at true for every chat shown by this view model.
     */
    override fun canUnarchive(): Boolean = true

}
