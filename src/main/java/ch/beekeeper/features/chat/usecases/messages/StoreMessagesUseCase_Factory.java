/*
 * Builds StoreMessagesUseCase from a MessageRepository and an UpdateInboxOnNewMessagesUseCase,
 * resolving both providers on each get. The second dependency lives in the same package and can be
 * produced by UpdateInboxOnNewMessagesUseCase_Factory. When that factory backs the provider, one
 * get here triggers five further provider lookups.
 */
package ch.beekeeper.features.chat.usecases.messages;

import ch.beekeeper.features.chat.data.repositories.MessageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreMessagesUseCase_Factory implements Factory<StoreMessagesUseCase> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<UpdateInboxOnNewMessagesUseCase> updateInboxOnNewMessagesUseCaseProvider;

  public StoreMessagesUseCase_Factory(Provider<MessageRepository> messageRepositoryProvider,
      Provider<UpdateInboxOnNewMessagesUseCase> updateInboxOnNewMessagesUseCaseProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.updateInboxOnNewMessagesUseCaseProvider = updateInboxOnNewMessagesUseCaseProvider;
  }

  @Override
  public StoreMessagesUseCase get() {
    // The message repository is resolved before the inbox updater, so any lookups the updater's
    // provider performs happen second.
    return newInstance(messageRepositoryProvider.get(), updateInboxOnNewMessagesUseCaseProvider.get());
  }

  public static StoreMessagesUseCase_Factory create(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<UpdateInboxOnNewMessagesUseCase> updateInboxOnNewMessagesUseCaseProvider) {
    return new StoreMessagesUseCase_Factory(messageRepositoryProvider, updateInboxOnNewMessagesUseCaseProvider);
  }

  public static StoreMessagesUseCase newInstance(MessageRepository messageRepository,
      UpdateInboxOnNewMessagesUseCase updateInboxOnNewMessagesUseCase) {
    return new StoreMessagesUseCase(messageRepository, updateInboxOnNewMessagesUseCase);
  }
}
