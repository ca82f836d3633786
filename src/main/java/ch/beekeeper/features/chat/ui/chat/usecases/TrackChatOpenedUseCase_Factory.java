/*
 * Dagger factory for TrackChatOpenedUseCase. Each get() resolves a TrackingHelper and a
 * ChatAnalytics from their providers and builds a new use case through newInstance. It keeps no
 * state besides the two providers.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.analytics.ChatAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new TrackChatOpenedUseCase from its providers on every get().
 */
public final class TrackChatOpenedUseCase_Factory implements Factory<TrackChatOpenedUseCase> {
  /**
   * TrackingHelper is in this package and needs no import. The same helper type is also injected
   * into the send, translation and context-menu use cases.
   */
  private final Provider<TrackingHelper> trackingHelperProvider;
  private final Provider<ChatAnalytics> chatAnalyticsProvider;

  public TrackChatOpenedUseCase_Factory(Provider<TrackingHelper> trackingHelperProvider, Provider<ChatAnalytics> chatAnalyticsProvider) {
    this.trackingHelperProvider = trackingHelperProvider;
    this.chatAnalyticsProvider = chatAnalyticsProvider;
  }

  @Override
  public TrackChatOpenedUseCase get() {
    return newInstance(trackingHelperProvider.get(), chatAnalyticsProvider.get());
  }

  public static TrackChatOpenedUseCase_Factory create(Provider<TrackingHelper> trackingHelperProvider, Provider<ChatAnalytics> chatAnalyticsProvider) {
    return new TrackChatOpenedUseCase_Factory(trackingHelperProvider, chatAnalyticsProvider);
  }

  public static TrackChatOpenedUseCase newInstance(TrackingHelper trackingHelper, ChatAnalytics chatAnalytics) {
    return new TrackChatOpenedUseCase(trackingHelper, chatAnalytics);
  }
}
