/*
 * Supplies TrackChatInfoWindowOpenedUseCase instances built from a TrackingHelper and a
 * ChatAnalytics. Each value comes from its own provider when get() runs. create wraps the two
 * providers in a factory, and newInstance holds the single constructor call.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases;

import ch.beekeeper.features.chat.analytics.ChatAnalytics;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackChatInfoWindowOpenedUseCase_Factory implements Factory<TrackChatInfoWindowOpenedUseCase> {
  private final Provider<TrackingHelper> trackingHelperProvider;

  private final Provider<ChatAnalytics> chatAnalyticsProvider;

  public TrackChatInfoWindowOpenedUseCase_Factory(
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<ChatAnalytics> chatAnalyticsProvider) {
    this.trackingHelperProvider = trackingHelperProvider;
    // The providers are kept unresolved, and lookup of both dependencies waits until get().
    this.chatAnalyticsProvider = chatAnalyticsProvider;
  }

  @Override
  public TrackChatInfoWindowOpenedUseCase get() {
    // The tracking helper is resolved before the analytics object, since Java evaluates arguments
    // left to right. A new use case is returned on every call.
    return newInstance(trackingHelperProvider.get(), chatAnalyticsProvider.get());
  }

  public static TrackChatInfoWindowOpenedUseCase_Factory create(
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<ChatAnalytics> chatAnalyticsProvider) {
    return new TrackChatInfoWindowOpenedUseCase_Factory(trackingHelperProvider, chatAnalyticsProvider);
  }

  public static TrackChatInfoWindowOpenedUseCase newInstance(TrackingHelper trackingHelper,
      ChatAnalytics chatAnalytics) {
    // Arguments must stay in constructor order, helper first and analytics second. Callers holding
    // both values can build the use case here without providers.
    return new TrackChatInfoWindowOpenedUseCase(trackingHelper, chatAnalytics);
  }
}
