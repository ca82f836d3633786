/*
 * Builds CancelMessageSendingUseCase objects whose only dependency is a MessageRepository taken
 * from the held provider.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.data.repositories.MessageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelMessageSendingUseCase_Factory implements Factory<CancelMessageSendingUseCase> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  public CancelMessageSendingUseCase_Factory(
      Provider<MessageRepository> messageRepositoryProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  @Override
  public CancelMessageSendingUseCase get() {
    // The repository is requested on every call. Since nothing is stored here, whether calls share
    // one repository depends on the provider.
    return newInstance(messageRepositoryProvider.get());
  }

  public static CancelMessageSendingUseCase_Factory create(
      Provider<MessageRepository> messageRepositoryProvider) {
    return new CancelMessageSendingUseCase_Factory(messageRepositoryProvider);
  }

  /**
   * Passes the repository straight to the constructor with no checks of its own.
   */
  public static CancelMessageSendingUseCase newInstance(MessageRepository messageRepository) {
    return new CancelMessageSendingUseCase(messageRepository);
  }
}
