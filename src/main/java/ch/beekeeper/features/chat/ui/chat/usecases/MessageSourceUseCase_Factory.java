/*
 * Assembles MessageSourceUseCase objects for Dagger from five providers: the message repository,
 * the fetch use case, a MessagePaginatorFactory, a LoadingChatMonitor and a SchedulerProvider.
 * Dependencies are resolved only when get() runs, in constructor order, and handed to newInstance,
 * which calls the use case constructor. FetchMessagesUseCase and MessagePaginatorFactory sit in
 * this package, so they need no import.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.data.repositories.MessageRepository;
import ch.beekeeper.features.chat.workers.sync.LoadingChatMonitor;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageSourceUseCase_Factory implements Factory<MessageSourceUseCase> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<FetchMessagesUseCase> fetchMessagesUseCaseProvider;

  private final Provider<MessagePaginatorFactory> messagePaginatorFactoryProvider;

  private final Provider<LoadingChatMonitor> loadingChatMonitorProvider;

  /**
   * Named schedulerProvider rather than schedulerProviderProvider. It is a Provider of
   * SchedulerProvider, so calling get() on it yields the SchedulerProvider itself.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public MessageSourceUseCase_Factory(Provider<MessageRepository> messageRepositoryProvider,
      Provider<FetchMessagesUseCase> fetchMessagesUseCaseProvider,
      Provider<MessagePaginatorFactory> messagePaginatorFactoryProvider,
      Provider<LoadingChatMonitor> loadingChatMonitorProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.fetchMessagesUseCaseProvider = fetchMessagesUseCaseProvider;
    this.messagePaginatorFactoryProvider = messagePaginatorFactoryProvider;
    this.loadingChatMonitorProvider = loadingChatMonitorProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Builds a new use case on each call. Each of the five providers is asked once, so a call costs
   * five lookups before construction.
   */
  @Override
  public MessageSourceUseCase get() {
    return newInstance(messageRepositoryProvider.get(), fetchMessagesUseCaseProvider.get(), messagePaginatorFactoryProvider.get(), loadingChatMonitorProvider.get(), schedulerProvider.get());
  }

  public static MessageSourceUseCase_Factory create(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<FetchMessagesUseCase> fetchMessagesUseCaseProvider,
      Provider<MessagePaginatorFactory> messagePaginatorFactoryProvider,
      Provider<LoadingChatMonitor> loadingChatMonitorProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new MessageSourceUseCase_Factory(messageRepositoryProvider, fetchMessagesUseCaseProvider, messagePaginatorFactoryProvider, loadingChatMonitorProvider, schedulerProvider);
  }

  /**
   * Static counterpart of get() for callers that already hold all five dependencies.
   */
  public static MessageSourceUseCase newInstance(MessageRepository messageRepository,
      FetchMessagesUseCase fetchMessagesUseCase, MessagePaginatorFactory messagePaginatorFactory,
      LoadingChatMonitor loadingChatMonitor, SchedulerProvider schedulerProvider) {
    return new MessageSourceUseCase(messageRepository, fetchMessagesUseCase, messagePaginatorFactory, loadingChatMonitor, schedulerProvider);
  }
}
