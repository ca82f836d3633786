/*
 * Builds GetOutgoingMessagesUseCase for Dagger from a single MessageRepository Provider. get
 * resolves the repository and passes it to newInstance, which invokes the constructor.
 */
package ch.beekeeper.features.chat.workers.sending.usecases;

import ch.beekeeper.features.chat.data.repositories.MessageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOutgoingMessagesUseCase_Factory implements Factory<GetOutgoingMessagesUseCase> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  public GetOutgoingMessagesUseCase_Factory(
      Provider<MessageRepository> messageRepositoryProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  @Override
  public GetOutgoingMessagesUseCase get() {
    // Nothing is cached here; each call yields a new use case, and any sharing of the repository
    // comes from the provider's own scope.
    return newInstance(messageRepositoryProvider.get());
  }

  public static GetOutgoingMessagesUseCase_Factory create(
      Provider<MessageRepository> messageRepositoryProvider) {
    return new GetOutgoingMessagesUseCase_Factory(messageRepositoryProvider);
  }

  public static GetOutgoingMessagesUseCase newInstance(MessageRepository messageRepository) {
    return new GetOutgoingMessagesUseCase(messageRepository);
  }
}
