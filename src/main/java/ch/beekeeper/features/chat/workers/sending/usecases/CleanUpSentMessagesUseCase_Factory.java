/*
 * Creates CleanUpSentMessagesUseCase from two providers, one for MessageRepository and one for
 * Clock. get resolves both and forwards them to newInstance, which calls the constructor with the
 * repository first and the clock second.
 */
package ch.beekeeper.features.chat.workers.sending.usecases;

import ch.beekeeper.features.chat.data.repositories.MessageRepository;
import ch.beekeeper.sdk.core.utils.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CleanUpSentMessagesUseCase_Factory implements Factory<CleanUpSentMessagesUseCase> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<Clock> clockProvider;

  public CleanUpSentMessagesUseCase_Factory(
      Provider<MessageRepository> messageRepositoryProvider, Provider<Clock> clockProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public CleanUpSentMessagesUseCase get() {
    // Both providers are queried on every call, repository before clock, so each new use case
    // receives whatever those providers return at that moment.
    return newInstance(messageRepositoryProvider.get(), clockProvider.get());
  }

  public static CleanUpSentMessagesUseCase_Factory create(
      Provider<MessageRepository> messageRepositoryProvider, Provider<Clock> clockProvider) {
    return new CleanUpSentMessagesUseCase_Factory(messageRepositoryProvider, clockProvider);
  }

  public static CleanUpSentMessagesUseCase newInstance(MessageRepository messageRepository,
      Clock clock) {
    return new CleanUpSentMessagesUseCase(messageRepository, clock);
  }
}
