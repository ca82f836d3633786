/*
 * Creates ReplaceMessageWithTombstoneUseCase objects that combine a MessageRepository and an
 * InboxRepository. get() resolves both providers, messages first, and passes them through
 * newInstance to the constructor, producing a new instance per call.
 */
package ch.beekeeper.features.chat.xmpp.usecases;

import ch.beekeeper.features.chat.data.repositories.InboxRepository;
import ch.beekeeper.features.chat.data.repositories.MessageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReplaceMessageWithTombstoneUseCase_Factory implements Factory<ReplaceMessageWithTombstoneUseCase> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<InboxRepository> inboxRepositoryProvider;

  /**
   * Only stores the two providers and defers resolving them to get(). Any failure while producing
   * a dependency therefore surfaces when the use case is requested, not when this factory is
   * created.
   */
  public ReplaceMessageWithTombstoneUseCase_Factory(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<InboxRepository> inboxRepositoryProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.inboxRepositoryProvider = inboxRepositoryProvider;
  }

  @Override
  public ReplaceMessageWithTombstoneUseCase get() {
    return newInstance(messageRepositoryProvider.get(), inboxRepositoryProvider.get());
  }

  public static ReplaceMessageWithTombstoneUseCase_Factory create(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<InboxRepository> inboxRepositoryProvider) {
    return new ReplaceMessageWithTombstoneUseCase_Factory(messageRepositoryProvider, inboxRepositoryProvider);
  }

  /**
   * Same constructor call that get() uses, for callers that already hold both repositories.
   */
  public static ReplaceMessageWithTombstoneUseCase newInstance(
      MessageRepository messageRepository, InboxRepository inboxRepository) {
    return new ReplaceMessageWithTombstoneUseCase(messageRepository, inboxRepository);
  }
}
