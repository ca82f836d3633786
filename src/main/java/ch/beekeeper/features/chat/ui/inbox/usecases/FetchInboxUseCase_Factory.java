/*
 * Supplies FetchInboxUseCase instances from the same three dependency types that
 * FetchArchiveUseCase_Factory uses: an inbox repository, the inbox-saving use case and the loading
 * inbox monitor. Building the factory just keeps the providers, and nothing is resolved until get
 * runs. get and newInstance both end in the FetchInboxUseCase constructor; get first asks each
 * provider for a value.
 */
package ch.beekeeper.features.chat.ui.inbox.usecases;

import ch.beekeeper.features.chat.data.repositories.InboxRepository;
import ch.beekeeper.features.chat.usecases.inbox.SaveInboxUseCase;
import ch.beekeeper.features.chat.workers.sync.LoadingInboxMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchInboxUseCase_Factory implements Factory<FetchInboxUseCase> {
    private final Provider<InboxRepository> inboxRepositoryProvider;

    private final Provider<SaveInboxUseCase> saveInboxUseCaseProvider;

    private final Provider<LoadingInboxMonitor> loadingInboxMonitorProvider;

    public FetchInboxUseCase_Factory(Provider<InboxRepository> inboxRepositoryProvider,
            Provider<SaveInboxUseCase> saveInboxUseCaseProvider,
            Provider<LoadingInboxMonitor> loadingInboxMonitorProvider) {
        this.inboxRepositoryProvider = inboxRepositoryProvider;
        this.saveInboxUseCaseProvider = saveInboxUseCaseProvider;
        this.loadingInboxMonitorProvider = loadingInboxMonitorProvider;
    }

    @Override
    public FetchInboxUseCase get() {
        // Each call resolves all three providers again and constructs a new FetchInboxUseCase.
        // Whether the resolved dependencies are shared between use cases depends on how the
        // providers are bound, not on this factory.
        return newInstance(inboxRepositoryProvider.get(), saveInboxUseCaseProvider.get(), loadingInboxMonitorProvider.get());
    }

    public static FetchInboxUseCase_Factory create(
            Provider<InboxRepository> inboxRepositoryProvider,
            Provider<SaveInboxUseCase> saveInboxUseCaseProvider,
            Provider<LoadingInboxMonitor> loadingInboxMonitorProvider) {
        return new FetchInboxUseCase_Factory(inboxRepositoryProvider, saveInboxUseCaseProvider, loadingInboxMonitorProvider);
    }

    public static FetchInboxUseCase newInstance(InboxRepository inboxRepository,
            SaveInboxUseCase saveInboxUseCase, LoadingInboxMonitor loadingInboxMonitor) {
        return new FetchInboxUseCase(inboxRepository, saveInboxUseCase, loadingInboxMonitor);
    }
}
