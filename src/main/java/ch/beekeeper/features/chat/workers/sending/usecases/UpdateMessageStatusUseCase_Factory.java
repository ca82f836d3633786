/*
 * Creates UpdateMessageStatusUseCase for Dagger from one MessageRepository Provider. get resolves
 * the repository and passes it to newInstance, which calls the constructor.
 */
package ch.beekeeper.features.chat.workers.sending.usecases;

import ch.beekeeper.features.chat.data.repositories.MessageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateMessageStatusUseCase_Factory implements Factory<UpdateMessageStatusUseCase> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  public UpdateMessageStatusUseCase_Factory(
      Provider<MessageRepository> messageRepositoryProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  @Override
  public UpdateMessageStatusUseCase get() {
    // A new use case comes back on every call. The repository may be shared with other use cases
    // in this package, such as GetOutgoingMessagesUseCase, if the provider returns a scoped
    // instance.
    return newInstance(messageRepositoryProvider.get());
  }

  public static UpdateMessageStatusUseCase_Factory create(
      Provider<MessageRepository> messageRepositoryProvider) {
    return new UpdateMessageStatusUseCase_Factory(messageRepositoryProvider);
  }

  public static UpdateMessageStatusUseCase newInstance(MessageRepository messageRepository) {
    return new UpdateMessageStatusUseCase(messageRepository);
  }
}
