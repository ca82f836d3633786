/*
 * Dagger factory for ResendMessagesUseCase. On each get() it resolves a MessageRepository, a
 * MessageSendingWorker.Starter and a Clock, then builds a new use case through newInstance. The
 * time the use case sees comes from whatever Clock this provider supplies.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.data.repositories.MessageRepository;
import ch.beekeeper.features.chat.workers.sending.MessageSendingWorker.Starter;
import ch.beekeeper.sdk.core.utils.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ResendMessagesUseCase from its providers on every get().
 */
public final class ResendMessagesUseCase_Factory implements Factory<ResendMessagesUseCase> {
  private final Provider<MessageRepository> messageRepositoryProvider;
  /**
   * Starter is the nested type MessageSendingWorker.Starter, imported by its simple name. A second
   * type named Starter visible here would clash with that import.
   */
  private final Provider<Starter> workerStarterProvider;
  private final Provider<Clock> clockProvider;

  public ResendMessagesUseCase_Factory(Provider<MessageRepository> messageRepositoryProvider, Provider<Starter> workerStarterProvider, Provider<Clock> clockProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.workerStarterProvider = workerStarterProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public ResendMessagesUseCase get() {
    return newInstance(messageRepositoryProvider.get(), workerStarterProvider.get(), clockProvider.get());
  }

  public static ResendMessagesUseCase_Factory create(Provider<MessageRepository> messageRepositoryProvider, Provider<Starter> workerStarterProvider, Provider<Clock> clockProvider) {
    return new ResendMessagesUseCase_Factory(messageRepositoryProvider, workerStarterProvider, clockProvider);
  }

  public static ResendMessagesUseCase newInstance(MessageRepository messageRepository, Starter workerStarter, Clock clock) {
    return new ResendMessagesUseCase(messageRepository, workerStarter, clock);
  }
}
