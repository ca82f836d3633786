/*
 * Builds DeleteGroupChatUseCase objects for dependency injection from three repository providers.
 * The constructor and create only store the providers, and nothing is resolved until get(). get()
 * pulls one value from each provider and hands them to newInstance, so each get() call constructs
 * a new use case object.
 */
package ch.beekeeper.features.chat.xmpp.usecases;

import ch.beekeeper.features.chat.data.repositories.GroupChatRepository;
import ch.beekeeper.features.chat.data.repositories.MessageRepository;
import ch.beekeeper.features.chat.data.repositories.UnreadMarkerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteGroupChatUseCase_Factory implements Factory<DeleteGroupChatUseCase> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<GroupChatRepository> groupChatRepositoryProvider;

  private final Provider<UnreadMarkerRepository> unreadMarkerRepositoryProvider;

  /**
   * Stores the providers without checking them, so a null provider fails with a
   * NullPointerException only when get() first calls it.
   */
  public DeleteGroupChatUseCase_Factory(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<GroupChatRepository> groupChatRepositoryProvider,
      Provider<UnreadMarkerRepository> unreadMarkerRepositoryProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.groupChatRepositoryProvider = groupChatRepositoryProvider;
    this.unreadMarkerRepositoryProvider = unreadMarkerRepositoryProvider;
  }

  @Override
  public DeleteGroupChatUseCase get() {
    // The providers are asked in the same order as the use case constructor's parameters:
    // messages, group chats, unread markers.
    return newInstance(messageRepositoryProvider.get(), groupChatRepositoryProvider.get(), unreadMarkerRepositoryProvider.get());
  }

  public static DeleteGroupChatUseCase_Factory create(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<GroupChatRepository> groupChatRepositoryProvider,
      Provider<UnreadMarkerRepository> unreadMarkerRepositoryProvider) {
    return new DeleteGroupChatUseCase_Factory(messageRepositoryProvider, groupChatRepositoryProvider, unreadMarkerRepositoryProvider);
  }

  /**
   * Lets callers that already hold the three repositories skip the providers; nothing is cached,
   * so two calls give two distinct objects.
   */
  public static DeleteGroupChatUseCase newInstance(MessageRepository messageRepository,
      GroupChatRepository groupChatRepository, UnreadMarkerRepository unreadMarkerRepository) {
    return new DeleteGroupChatUseCase(messageRepository, groupChatRepository, unreadMarkerRepository);
  }
}
