/*
 * Builds UpdateMessageMarkAsReadUseCase objects from two repositories and two other use cases,
 * FetchRedDotUseCase and UpdateUnreadMarkerUseCase. The factory holds one provider per dependency.
 * get() resolves all four in the order messages, inbox, red dot fetch, unread marker update, then
 * hands them to newInstance. No result is cached, so each get() returns a separate use case
 * object.
 */
package ch.beekeeper.features.chat.xmpp.usecases;

import ch.beekeeper.features.chat.data.repositories.InboxRepository;
import ch.beekeeper.features.chat.data.repositories.MessageRepository;
import ch.beekeeper.features.chat.usecases.unreadmarker.UpdateUnreadMarkerUseCase;
import ch.beekeeper.features.chat.utils.bottomnavigation.usecases.FetchRedDotUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateMessageMarkAsReadUseCase_Factory implements Factory<UpdateMessageMarkAsReadUseCase> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<InboxRepository> inboxRepositoryProvider;

  private final Provider<FetchRedDotUseCase> fetchRedDotUseCaseProvider;

  private final Provider<UpdateUnreadMarkerUseCase> updateUnreadMarkerUseCaseProvider;

  /**
   * Stores the four providers in the order the constructor expects them; the fields are final, so
   * they are never replaced.
   */
  public UpdateMessageMarkAsReadUseCase_Factory(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<InboxRepository> inboxRepositoryProvider,
      Provider<FetchRedDotUseCase> fetchRedDotUseCaseProvider,
      Provider<UpdateUnreadMarkerUseCase> updateUnreadMarkerUseCaseProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.inboxRepositoryProvider = inboxRepositoryProvider;
    this.fetchRedDotUseCaseProvider = fetchRedDotUseCaseProvider;
    this.updateUnreadMarkerUseCaseProvider = updateUnreadMarkerUseCaseProvider;
  }

  @Override
  public UpdateMessageMarkAsReadUseCase get() {
    // All four providers are called on every get(), so whatever each provider does to produce its
    // value, such as building a use case, repeats on each call.
    return newInstance(messageRepositoryProvider.get(), inboxRepositoryProvider.get(), fetchRedDotUseCaseProvider.get(), updateUnreadMarkerUseCaseProvider.get());
  }

  public static UpdateMessageMarkAsReadUseCase_Factory create(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<InboxRepository> inboxRepositoryProvider,
      Provider<FetchRedDotUseCase> fetchRedDotUseCaseProvider,
      Provider<UpdateUnreadMarkerUseCase> updateUnreadMarkerUseCaseProvider) {
    return new UpdateMessageMarkAsReadUseCase_Factory(messageRepositoryProvider, inboxRepositoryProvider, fetchRedDotUseCaseProvider, updateUnreadMarkerUseCaseProvider);
  }

  /**
   * Takes resolved dependencies in the same positions that get() passes them. Their four types
   * differ, so mixed-up arguments are rejected at compile time.
   */
  public static UpdateMessageMarkAsReadUseCase newInstance(MessageRepository messageRepository,
      InboxRepository inboxRepository, FetchRedDotUseCase fetchRedDotUseCase, UpdateUnreadMarkerUseCase updateUnreadMarkerUseCase) {
    return new UpdateMessageMarkAsReadUseCase(messageRepository, inboxRepository, fetchRedDotUseCase, updateUnreadMarkerUseCase);
  }
}
