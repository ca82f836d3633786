/*
 * Builds ArchiveUseCase objects from an inbox repository and chat analytics. The constructor and
 * create only store the two providers. Each get call then resolves both providers and passes the
 * results through newInstance, which callers can also use directly when they already hold the
 * dependencies.
 */
package ch.beekeeper.features.chat.ui.inbox.usecases;

import ch.beekeeper.features.chat.analytics.ChatAnalytics;
import ch.beekeeper.features.chat.data.repositories.InboxRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArchiveUseCase_Factory implements Factory<ArchiveUseCase> {
    private final Provider<InboxRepository> inboxRepositoryProvider;

    private final Provider<ChatAnalytics> chatAnalyticsProvider;

    public ArchiveUseCase_Factory(Provider<InboxRepository> inboxRepositoryProvider,
            Provider<ChatAnalytics> chatAnalyticsProvider) {
        this.inboxRepositoryProvider = inboxRepositoryProvider;
        this.chatAnalyticsProvider = chatAnalyticsProvider;
    }

    @Override
    public ArchiveUseCase get() {
        // Both providers are asked for a value on every call, in constructor order, so each get
        // yields a new ArchiveUseCase.
        return newInstance(inboxRepositoryProvider.get(), chatAnalyticsProvider.get());
    }

    public static ArchiveUseCase_Factory create(Provider<InboxRepository> inboxRepositoryProvider,
            Provider<ChatAnalytics> chatAnalyticsProvider) {
        return new ArchiveUseCase_Factory(inboxRepositoryProvider, chatAnalyticsProvider);
    }

    public static ArchiveUseCase newInstance(InboxRepository inboxRepository,
            ChatAnalytics chatAnalytics) {
        return new ArchiveUseCase(inboxRepository, chatAnalytics);
    }
}
