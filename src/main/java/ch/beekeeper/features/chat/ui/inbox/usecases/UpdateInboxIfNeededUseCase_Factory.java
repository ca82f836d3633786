/*
 * Creates UpdateInboxIfNeededUseCase instances from an inbox repository and an
 * XMPPConnectionMonitor. The providers are kept at construction and resolved in get, then passed
 * through newInstance to the constructor in that order.
 */
package ch.beekeeper.features.chat.ui.inbox.usecases;

import ch.beekeeper.features.chat.data.repositories.InboxRepository;
import ch.beekeeper.features.chat.xmpp.XMPPConnectionMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateInboxIfNeededUseCase_Factory implements Factory<UpdateInboxIfNeededUseCase> {
    private final Provider<InboxRepository> inboxRepositoryProvider;

    /**
     * Holds the XMPPConnectionMonitor provider under the name network; the monitor reaches the use
     * case as its second constructor argument.
     */
    private final Provider<XMPPConnectionMonitor> networkProvider;

    public UpdateInboxIfNeededUseCase_Factory(Provider<InboxRepository> inboxRepositoryProvider,
            Provider<XMPPConnectionMonitor> networkProvider) {
        this.inboxRepositoryProvider = inboxRepositoryProvider;
        this.networkProvider = networkProvider;
    }

    @Override
    public UpdateInboxIfNeededUseCase get() {
        // Both dependencies are fetched on every call, producing a new use case each time.
        return newInstance(inboxRepositoryProvider.get(), networkProvider.get());
    }

    public static UpdateInboxIfNeededUseCase_Factory create(
            Provider<InboxRepository> inboxRepositoryProvider,
            Provider<XMPPConnectionMonitor> networkProvider) {
        return new UpdateInboxIfNeededUseCase_Factory(inboxRepositoryProvider, networkProvider);
    }

    public static UpdateInboxIfNeededUseCase newInstance(InboxRepository inboxRepository,
            XMPPConnectionMonitor network) {
        return new UpdateInboxIfNeededUseCase(inboxRepository, network);
    }
}
