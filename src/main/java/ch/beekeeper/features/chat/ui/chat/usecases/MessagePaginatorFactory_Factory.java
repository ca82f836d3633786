/*
 * Provides MessagePaginatorFactory objects to Dagger. It only wraps a MessageRepository provider
 * and builds a new MessagePaginatorFactory around the provider's current value on each get().
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.data.repositories.MessageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagePaginatorFactory_Factory implements Factory<MessagePaginatorFactory> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  public MessagePaginatorFactory_Factory(Provider<MessageRepository> messageRepositoryProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  @Override
  public MessagePaginatorFactory get() {
    return newInstance(messageRepositoryProvider.get());
  }

  public static MessagePaginatorFactory_Factory create(
      Provider<MessageRepository> messageRepositoryProvider) {
    return new MessagePaginatorFactory_Factory(messageRepositoryProvider);
  }

  /**
   * Used by get(), and also available to callers that construct a MessagePaginatorFactory by hand
   * from an existing repository.
   */
  public static MessagePaginatorFactory newInstance(MessageRepository messageRepository) {
    return new MessagePaginatorFactory(messageRepository);
  }
}
