/*
 * Supplies TrackMessageReceiptsOpenedUseCase through Dagger's Factory interface. It keeps one
 * Provider per constructor argument. Each get() reads the message repository, tracking helper and
 * analytics providers in that order and passes the values to newInstance. create wires a factory
 * from providers, while newInstance builds the use case from values the caller already holds.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.analytics.ChatAnalytics;
import ch.beekeeper.features.chat.data.repositories.MessageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new TrackMessageReceiptsOpenedUseCase from its providers on every get().
 */
public final class TrackMessageReceiptsOpenedUseCase_Factory implements Factory<TrackMessageReceiptsOpenedUseCase> {
  private final Provider<MessageRepository> messageRepositoryProvider;
  private final Provider<TrackingHelper> trackingHelperProvider;
  private final Provider<ChatAnalytics> chatAnalyticsProvider;

  public TrackMessageReceiptsOpenedUseCase_Factory(Provider<MessageRepository> messageRepositoryProvider, Provider<TrackingHelper> trackingHelperProvider, Provider<ChatAnalytics> chatAnalyticsProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.chatAnalyticsProvider = chatAnalyticsProvider;
  }

  @Override
  public TrackMessageReceiptsOpenedUseCase get() {
    // Nothing is cached here: each call asks every provider again, so whether the same dependency
    // instance comes back depends on how that provider is bound.
    return newInstance(messageRepositoryProvider.get(), trackingHelperProvider.get(), chatAnalyticsProvider.get());
  }

  public static TrackMessageReceiptsOpenedUseCase_Factory create(Provider<MessageRepository> messageRepositoryProvider, Provider<TrackingHelper> trackingHelperProvider, Provider<ChatAnalytics> chatAnalyticsProvider) {
    return new TrackMessageReceiptsOpenedUseCase_Factory(messageRepositoryProvider, trackingHelperProvider, chatAnalyticsProvider);
  }

  public static TrackMessageReceiptsOpenedUseCase newInstance(MessageRepository messageRepository, TrackingHelper trackingHelper, ChatAnalytics chatAnalytics) {
    return new TrackMessageReceiptsOpenedUseCase(messageRepository, trackingHelper, chatAnalytics);
  }
}
