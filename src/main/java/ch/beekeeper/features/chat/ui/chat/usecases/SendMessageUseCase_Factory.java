/*
 * Dagger factory for SendMessageUseCase. It keeps eight providers, one per constructor argument,
 * and on each get() resolves all eight in constructor order before building a new use case through
 * newInstance. The use case thus receives chat state, message storage, tracking and analytics
 * helpers, a sending-worker starter, a scheduler source, the next-message-parameters use case and
 * a clock.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.analytics.ChatAnalytics;
import ch.beekeeper.features.chat.data.repositories.ChatStateAddonRepository;
import ch.beekeeper.features.chat.data.repositories.MessageRepository;
import ch.beekeeper.features.chat.workers.sending.MessageSendingWorker.Starter;
import ch.beekeeper.sdk.core.utils.Clock;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new SendMessageUseCase from its providers on every get().
 */
public final class SendMessageUseCase_Factory implements Factory<SendMessageUseCase> {
  private final Provider<ChatStateAddonRepository> chatStateAddonRepositoryProvider;
  private final Provider<MessageRepository> messageRepositoryProvider;
  /**
   * TrackingHelper and GetNextMessageParametersUseCase come from this package, so neither is
   * imported.
   */
  private final Provider<TrackingHelper> trackingHelperProvider;
  /**
   * Provider of MessageSendingWorker.Starter, imported by its simple name as in
   * ResendMessagesUseCase_Factory.
   */
  private final Provider<Starter> messageSendingWorkerStarterProvider;
  private final Provider<ChatAnalytics> chatAnalyticsProvider;
  private final Provider<SchedulerProvider> schedulerProviderProvider;
  /**
   * Another use case injected into this one. Each get() resolves it through its own provider,
   * which may build a fresh instance.
   */
  private final Provider<GetNextMessageParametersUseCase> getNextMessageParametersUseCaseProvider;
  /**
   * Clock provider, the last constructor argument; newInstance must keep it in that position.
   */
  private final Provider<Clock> clockProvider;

  public SendMessageUseCase_Factory(Provider<ChatStateAddonRepository> chatStateAddonRepositoryProvider, Provider<MessageRepository> messageRepositoryProvider, Provider<TrackingHelper> trackingHelperProvider, Provider<Starter> messageSendingWorkerStarterProvider, Provider<ChatAnalytics> chatAnalyticsProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<GetNextMessageParametersUseCase> getNextMessageParametersUseCaseProvider, Provider<Clock> clockProvider) {
    this.chatStateAddonRepositoryProvider = chatStateAddonRepositoryProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.messageSendingWorkerStarterProvider = messageSendingWorkerStarterProvider;
    this.chatAnalyticsProvider = chatAnalyticsProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.getNextMessageParametersUseCaseProvider = getNextMessageParametersUseCaseProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public SendMessageUseCase get() {
    // Eight provider calls per get(). If any of them throws, nothing is built and the exception
    // reaches the caller.
    return newInstance(chatStateAddonRepositoryProvider.get(), messageRepositoryProvider.get(), trackingHelperProvider.get(), messageSendingWorkerStarterProvider.get(), chatAnalyticsProvider.get(), schedulerProviderProvider.get(), getNextMessageParametersUseCaseProvider.get(), clockProvider.get());
  }

  /**
   * Static entry point that builds a factory from the eight providers; it is equivalent to calling
   * the constructor.
   */
  public static SendMessageUseCase_Factory create(Provider<ChatStateAddonRepository> chatStateAddonRepositoryProvider, Provider<MessageRepository> messageRepositoryProvider, Provider<TrackingHelper> trackingHelperProvider, Provider<Starter> messageSendingWorkerStarterProvider, Provider<ChatAnalytics> chatAnalyticsProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<GetNextMessageParametersUseCase> getNextMessageParametersUseCaseProvider, Provider<Clock> clockProvider) {
    return new SendMessageUseCase_Factory(chatStateAddonRepositoryProvider, messageRepositoryProvider, trackingHelperProvider, messageSendingWorkerStarterProvider, chatAnalyticsProvider, schedulerProviderProvider, getNextMessageParametersUseCaseProvider, clockProvider);
  }

  /**
   * Positional constructor call. Every argument has a distinct type, so reordering the use case's
   * parameters breaks compilation here instead of mixing dependencies.
   */
  public static SendMessageUseCase newInstance(ChatStateAddonRepository chatStateAddonRepository, MessageRepository messageRepository, TrackingHelper trackingHelper, Starter messageSendingWorkerStarter, ChatAnalytics chatAnalytics, SchedulerProvider schedulerProvider, GetNextMessageParametersUseCase getNextMessageParametersUseCase, Clock clock) {
    return new SendMessageUseCase(chatStateAddonRepository, messageRepository, trackingHelper, messageSendingWorkerStarter, chatAnalytics, schedulerProvider, getNextMessageParametersUseCase, clock);
  }
}
