/*
 * Supplies FetchArchiveUseCase instances, wiring in an inbox repository, the use case that saves
 * the inbox and the loading inbox monitor. The providers are only stored when the factory is
 * built, and resolution waits until get, which pulls one value from each provider and hands them
 * to newInstance. newInstance calls the constructor directly, so callers holding concrete
 * dependencies can skip the providers.
 */
package ch.beekeeper.features.chat.ui.inbox.usecases;

import ch.beekeeper.features.chat.data.repositories.InboxRepository;
import ch.beekeeper.features.chat.usecases.inbox.SaveInboxUseCase;
import ch.beekeeper.features.chat.workers.sync.LoadingInboxMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchArchiveUseCase_Factory implements Factory<FetchArchiveUseCase> {
    private final Provider<InboxRepository> inboxRepositoryProvider;

    private final Provider<SaveInboxUseCase> saveInboxUseCaseProvider;

    private final Provider<LoadingInboxMonitor> loadingInboxMonitorProvider;

    public FetchArchiveUseCase_Factory(Provider<InboxRepository> inboxRepositoryProvider,
            Provider<SaveInboxUseCase> saveInboxUseCaseProvider,
            Provider<LoadingInboxMonitor> loadingInboxMonitorProvider) {
        this.inboxRepositoryProvider = inboxRepositoryProvider;
        this.saveInboxUseCaseProvider = saveInboxUseCaseProvider;
        this.loadingInboxMonitorProvider = loadingInboxMonitorProvider;
    }

    @Override
    public FetchArchiveUseCase get() {
        // The argument order here matches newInstance and the FetchArchiveUseCase constructor. All
        // three providers are resolved on each call, giving a separate use case per get.
        return newInstance(inboxRepositoryProvider.get(), saveInboxUseCaseProvider.get(), loadingInboxMonitorProvider.get());
    }

    public static FetchArchiveUseCase_Factory create(
            Provider<InboxRepository> inboxRepositoryProvider,
            Provider<SaveInboxUseCase> saveInboxUseCaseProvider,
            Provider<LoadingInboxMonitor> loadingInboxMonitorProvider) {
        return new FetchArchiveUseCase_Factory(inboxRepositoryProvider, saveInboxUseCaseProvider, loadingInboxMonitorProvider);
    }

    public static FetchArchiveUseCase newInstance(InboxRepository inboxRepository,
            SaveInboxUseCase saveInboxUseCase, LoadingInboxMonitor loadingInboxMonitor) {
        return new FetchArchiveUseCase(inboxRepository, saveInboxUseCase, loadingInboxMonitor);
    }
}
