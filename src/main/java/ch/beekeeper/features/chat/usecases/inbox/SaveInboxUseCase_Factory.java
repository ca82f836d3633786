/*
 * Assembles SaveInboxUseCase from a chat repository, an inbox repository and
 * StoreUnreadMarkerUseCase, each pulled from its provider when get runs. The constructor and
 * create only record the providers; newInstance does the actual construction, so callers that
 * already hold the three dependencies can skip the providers entirely.
 */
package ch.beekeeper.features.chat.usecases.inbox;

import ch.beekeeper.features.chat.data.repositories.ChatRepository;
import ch.beekeeper.features.chat.data.repositories.InboxRepository;
import ch.beekeeper.features.chat.usecases.unreadmarker.StoreUnreadMarkerUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveInboxUseCase_Factory implements Factory<SaveInboxUseCase> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<InboxRepository> inboxRepositoryProvider;

  /**
   * This is a use-case dependency rather than a repository, and its provider may itself be a
   * factory that resolves further dependencies when get is called.
   */
  private final Provider<StoreUnreadMarkerUseCase> storeUnreadMarkerUseCaseProvider;

  public SaveInboxUseCase_Factory(Provider<ChatRepository> chatRepositoryProvider,
      Provider<InboxRepository> inboxRepositoryProvider,
      Provider<StoreUnreadMarkerUseCase> storeUnreadMarkerUseCaseProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.inboxRepositoryProvider = inboxRepositoryProvider;
    this.storeUnreadMarkerUseCaseProvider = storeUnreadMarkerUseCaseProvider;
  }

  @Override
  public SaveInboxUseCase get() {
    // Resolution order is chat repository, then inbox repository, then unread-marker use case,
    // following left-to-right argument evaluation.
    return newInstance(chatRepositoryProvider.get(), inboxRepositoryProvider.get(), storeUnreadMarkerUseCaseProvider.get());
  }

  public static SaveInboxUseCase_Factory create(Provider<ChatRepository> chatRepositoryProvider,
      Provider<InboxRepository> inboxRepositoryProvider,
      Provider<StoreUnreadMarkerUseCase> storeUnreadMarkerUseCaseProvider) {
    return new SaveInboxUseCase_Factory(chatRepositoryProvider, inboxRepositoryProvider, storeUnreadMarkerUseCaseProvider);
  }

  public static SaveInboxUseCase newInstance(ChatRepository chatRepository,
      InboxRepository inboxRepository, StoreUnreadMarkerUseCase storeUnreadMarkerUseCase) {
    return new SaveInboxUseCase(chatRepository, inboxRepository, storeUnreadMarkerUseCase);
  }
}
