/*
 * Supplies MarkMessagesAsReadUseCase objects through Dagger's Factory interface. It keeps five
 * providers: the message and inbox repositories, the chat-level read use case and the two
 * unread-marker use cases. Nothing is resolved at construction. Each get() asks every provider
 * once, in constructor order, and passes the results to newInstance, which calls the use case
 * constructor. create and the public constructor are interchangeable ways to set up the factory.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.data.repositories.InboxRepository;
import ch.beekeeper.features.chat.data.repositories.MessageRepository;
import ch.beekeeper.features.chat.ui.inbox.usecases.MarkChatAsReadUseCase;
import ch.beekeeper.features.chat.usecases.unreadmarker.CheckIfCanUpdateUnreadMarkerUseCase;
import ch.beekeeper.features.chat.usecases.unreadmarker.UpdateUnreadMarkerUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarkMessagesAsReadUseCase_Factory implements Factory<MarkMessagesAsReadUseCase> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<InboxRepository> inboxRepositoryProvider;

  private final Provider<MarkChatAsReadUseCase> markChatAsReadUseCaseProvider;

  /**
   * Two separate unread-marker providers are kept, one for the check and one for the update, and
   * each reaches the use case as its own argument.
   */
  private final Provider<CheckIfCanUpdateUnreadMarkerUseCase> checkIfCanUpdateUnreadMarkerUseCaseProvider;

  private final Provider<UpdateUnreadMarkerUseCase> updateUnreadMarkerUseCaseProvider;

  public MarkMessagesAsReadUseCase_Factory(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<InboxRepository> inboxRepositoryProvider,
      Provider<MarkChatAsReadUseCase> markChatAsReadUseCaseProvider,
      Provider<CheckIfCanUpdateUnreadMarkerUseCase> checkIfCanUpdateUnreadMarkerUseCaseProvider,
      Provider<UpdateUnreadMarkerUseCase> updateUnreadMarkerUseCaseProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.inboxRepositoryProvider = inboxRepositoryProvider;
    this.markChatAsReadUseCaseProvider = markChatAsReadUseCaseProvider;
    this.checkIfCanUpdateUnreadMarkerUseCaseProvider = checkIfCanUpdateUnreadMarkerUseCaseProvider;
    this.updateUnreadMarkerUseCaseProvider = updateUnreadMarkerUseCaseProvider;
  }

  /**
   * Builds a new use case on each call. If any provider throws, no use case is created, because
   * all five arguments are evaluated before the constructor runs.
   */
  @Override
  public MarkMessagesAsReadUseCase get() {
    return newInstance(messageRepositoryProvider.get(), inboxRepositoryProvider.get(), markChatAsReadUseCaseProvider.get(), checkIfCanUpdateUnreadMarkerUseCaseProvider.get(), updateUnreadMarkerUseCaseProvider.get());
  }

  public static MarkMessagesAsReadUseCase_Factory create(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<InboxRepository> inboxRepositoryProvider,
      Provider<MarkChatAsReadUseCase> markChatAsReadUseCaseProvider,
      Provider<CheckIfCanUpdateUnreadMarkerUseCase> checkIfCanUpdateUnreadMarkerUseCaseProvider,
      Provider<UpdateUnreadMarkerUseCase> updateUnreadMarkerUseCaseProvider) {
    return new MarkMessagesAsReadUseCase_Factory(messageRepositoryProvider, inboxRepositoryProvider, markChatAsReadUseCaseProvider, checkIfCanUpdateUnreadMarkerUseCaseProvider, updateUnreadMarkerUseCaseProvider);
  }

  /**
   * Argument order mirrors the use case constructor. All five types differ, so a misordered call
   * fails to compile rather than wiring the wrong object.
   */
  public static MarkMessagesAsReadUseCase newInstance(MessageRepository messageRepository,
      InboxRepository inboxRepository, MarkChatAsReadUseCase markChatAsReadUseCase,
      CheckIfCanUpdateUnreadMarkerUseCase checkIfCanUpdateUnreadMarkerUseCase,
      UpdateUnreadMarkerUseCase updateUnreadMarkerUseCase) {
    return new MarkMessagesAsReadUseCase(messageRepository, inboxRepository, markChatAsReadUseCase, checkIfCanUpdateUnreadMarkerUseCase, updateUnreadMarkerUseCase);
  }
}
