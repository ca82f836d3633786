/*
 * Supplies DeleteMessageUseCase instances to the Dagger graph from four providers: the message
 * repository, chat analytics, a tracking helper and a clock. Nothing is resolved at construction.
 * get() asks each provider once, in that order, and newInstance passes the values to the use case
 * constructor, returning a new instance per call.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.analytics.ChatAnalytics;
import ch.beekeeper.features.chat.data.repositories.MessageRepository;
import ch.beekeeper.sdk.core.utils.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteMessageUseCase_Factory implements Factory<DeleteMessageUseCase> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<ChatAnalytics> chatAnalyticsProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  /**
   * The clock is injected through a provider like every other dependency, so a different Clock
   * binding can be given to the graph without changing this class.
   */
  private final Provider<Clock> clockProvider;

  public DeleteMessageUseCase_Factory(Provider<MessageRepository> messageRepositoryProvider,
      Provider<ChatAnalytics> chatAnalyticsProvider,
      Provider<TrackingHelper> trackingHelperProvider, Provider<Clock> clockProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.chatAnalyticsProvider = chatAnalyticsProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public DeleteMessageUseCase get() {
    return newInstance(messageRepositoryProvider.get(), chatAnalyticsProvider.get(), trackingHelperProvider.get(), clockProvider.get());
  }

  public static DeleteMessageUseCase_Factory create(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<ChatAnalytics> chatAnalyticsProvider,
      Provider<TrackingHelper> trackingHelperProvider, Provider<Clock> clockProvider) {
    return new DeleteMessageUseCase_Factory(messageRepositoryProvider, chatAnalyticsProvider, trackingHelperProvider, clockProvider);
  }

  /**
   * The arguments are passed positionally, so their order follows the DeleteMessageUseCase
   * constructor.
   */
  public static DeleteMessageUseCase newInstance(MessageRepository messageRepository,
      ChatAnalytics chatAnalytics, TrackingHelper trackingHelper, Clock clock) {
    return new DeleteMessageUseCase(messageRepository, chatAnalytics, trackingHelper, clock);
  }
}
