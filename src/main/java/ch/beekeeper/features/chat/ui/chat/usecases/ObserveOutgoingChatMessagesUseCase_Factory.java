/*
 * Produces ObserveOutgoingChatMessagesUseCase objects for Dagger from a MessageRepository
 * provider, the same dependency that the draft-loading and paginator factories in this package
 * take.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.data.repositories.MessageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveOutgoingChatMessagesUseCase_Factory implements Factory<ObserveOutgoingChatMessagesUseCase> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  public ObserveOutgoingChatMessagesUseCase_Factory(
      Provider<MessageRepository> messageRepositoryProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  /**
   * Resolves the repository on each call and wraps it in a new use case object, so two calls never
   * share a use case.
   */
  @Override
  public ObserveOutgoingChatMessagesUseCase get() {
    return newInstance(messageRepositoryProvider.get());
  }

  public static ObserveOutgoingChatMessagesUseCase_Factory create(
      Provider<MessageRepository> messageRepositoryProvider) {
    return new ObserveOutgoingChatMessagesUseCase_Factory(messageRepositoryProvider);
  }

  /**
   * Direct construction without a Provider, matching what get() does.
   */
  public static ObserveOutgoingChatMessagesUseCase newInstance(
      MessageRepository messageRepository) {
    return new ObserveOutgoingChatMessagesUseCase(messageRepository);
  }
}
