/*
 * Dagger factory for TrackMessageContextMenuUseCase. It keeps four providers and, on each get(),
 * resolves user preferences, the message repository, the tracking helper and chat analytics, then
 * builds a new use case through newInstance. Nothing is cached, so each get() returns a separate
 * use case. Whether those use cases share their four dependencies is up to the providers given to
 * create() or to the constructor.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.analytics.ChatAnalytics;
import ch.beekeeper.features.chat.data.repositories.MessageRepository;
import ch.beekeeper.sdk.core.preferences.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new TrackMessageContextMenuUseCase from its providers on every get().
 */
public final class TrackMessageContextMenuUseCase_Factory implements Factory<TrackMessageContextMenuUseCase> {
  /**
   * Listed first because the use case's constructor takes UserPreferences first; the fields keep
   * that order throughout.
   */
  private final Provider<UserPreferences> preferencesProvider;
  private final Provider<MessageRepository> messageRepositoryProvider;
  private final Provider<TrackingHelper> trackingHelperProvider;
  private final Provider<ChatAnalytics> chatAnalyticsProvider;

  public TrackMessageContextMenuUseCase_Factory(Provider<UserPreferences> preferencesProvider, Provider<MessageRepository> messageRepositoryProvider, Provider<TrackingHelper> trackingHelperProvider, Provider<ChatAnalytics> chatAnalyticsProvider) {
    this.preferencesProvider = preferencesProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.chatAnalyticsProvider = chatAnalyticsProvider;
  }

  @Override
  public TrackMessageContextMenuUseCase get() {
    return newInstance(preferencesProvider.get(), messageRepositoryProvider.get(), trackingHelperProvider.get(), chatAnalyticsProvider.get());
  }

  public static TrackMessageContextMenuUseCase_Factory create(Provider<UserPreferences> preferencesProvider, Provider<MessageRepository> messageRepositoryProvider, Provider<TrackingHelper> trackingHelperProvider, Provider<ChatAnalytics> chatAnalyticsProvider) {
    return new TrackMessageContextMenuUseCase_Factory(preferencesProvider, messageRepositoryProvider, trackingHelperProvider, chatAnalyticsProvider);
  }

  public static TrackMessageContextMenuUseCase newInstance(UserPreferences preferences, MessageRepository messageRepository, TrackingHelper trackingHelper, ChatAnalytics chatAnalytics) {
    // Passes the four arguments by position, in the same order that get() resolves them.
    return new TrackMessageContextMenuUseCase(preferences, messageRepository, trackingHelper, chatAnalytics);
  }
}
