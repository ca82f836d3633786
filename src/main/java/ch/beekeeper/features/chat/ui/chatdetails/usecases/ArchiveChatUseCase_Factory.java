/*
 * Creates ArchiveChatUseCase objects from two providers, an InboxRepository and a ChatAnalytics.
 * The static create wraps the providers in a factory. newInstance is the one place that calls the
 * constructor, and get() delegates to it.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases;

import ch.beekeeper.features.chat.analytics.ChatAnalytics;
import ch.beekeeper.features.chat.data.repositories.InboxRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArchiveChatUseCase_Factory implements Factory<ArchiveChatUseCase> {
  private final Provider<InboxRepository> inboxRepositoryProvider;

  private final Provider<ChatAnalytics> chatAnalyticsProvider;

  public ArchiveChatUseCase_Factory(Provider<InboxRepository> inboxRepositoryProvider,
      Provider<ChatAnalytics> chatAnalyticsProvider) {
    this.inboxRepositoryProvider = inboxRepositoryProvider;
    // Both providers are kept unresolved until get() runs.
    this.chatAnalyticsProvider = chatAnalyticsProvider;
  }

  @Override
  public ArchiveChatUseCase get() {
    // The inbox repository is resolved before the analytics object. Each call produces a separate
    // use case.
    return newInstance(inboxRepositoryProvider.get(), chatAnalyticsProvider.get());
  }

  public static ArchiveChatUseCase_Factory create(Provider<InboxRepository> inboxRepositoryProvider,
      Provider<ChatAnalytics> chatAnalyticsProvider) {
    return new ArchiveChatUseCase_Factory(inboxRepositoryProvider, chatAnalyticsProvider);
  }

  /**
   * Arguments follow the constructor order: repository first, analytics second. Callers that
   * already hold both values can use this without providers.
   */
  public static ArchiveChatUseCase newInstance(InboxRepository inboxRepository,
      ChatAnalytics chatAnalytics) {
    return new ArchiveChatUseCase(inboxRepository, chatAnalytics);
  }
}
