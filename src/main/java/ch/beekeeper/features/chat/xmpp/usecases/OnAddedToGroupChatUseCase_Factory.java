/*
 * Produces OnAddedToGroupChatUseCase objects from a GroupChatRepository provider and a
 * FetchAndStoreUnreadMarkerUseCase provider. Both providers are held from construction and only
 * queried inside get(). get() passes the two results to newInstance, so each call yields a freshly
 * constructed use case.
 */
package ch.beekeeper.features.chat.xmpp.usecases;

import ch.beekeeper.features.chat.data.repositories.GroupChatRepository;
import ch.beekeeper.features.chat.usecases.unreadmarker.FetchAndStoreUnreadMarkerUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnAddedToGroupChatUseCase_Factory implements Factory<OnAddedToGroupChatUseCase> {
  private final Provider<GroupChatRepository> groupChatRepositoryProvider;

  private final Provider<FetchAndStoreUnreadMarkerUseCase> fetchAndStoreUnreadMarkerUseCaseProvider;

  /**
   * Keeps both providers without null checks; a null one fails with a NullPointerException at the
   * first get(), not here.
   */
  public OnAddedToGroupChatUseCase_Factory(
      Provider<GroupChatRepository> groupChatRepositoryProvider,
      Provider<FetchAndStoreUnreadMarkerUseCase> fetchAndStoreUnreadMarkerUseCaseProvider) {
    this.groupChatRepositoryProvider = groupChatRepositoryProvider;
    this.fetchAndStoreUnreadMarkerUseCaseProvider = fetchAndStoreUnreadMarkerUseCaseProvider;
  }

  @Override
  public OnAddedToGroupChatUseCase get() {
    return newInstance(groupChatRepositoryProvider.get(), fetchAndStoreUnreadMarkerUseCaseProvider.get());
  }

  public static OnAddedToGroupChatUseCase_Factory create(
      Provider<GroupChatRepository> groupChatRepositoryProvider,
      Provider<FetchAndStoreUnreadMarkerUseCase> fetchAndStoreUnreadMarkerUseCaseProvider) {
    return new OnAddedToGroupChatUseCase_Factory(groupChatRepositoryProvider, fetchAndStoreUnreadMarkerUseCaseProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies; get() reaches the
   * constructor only through this method.
   */
  public static OnAddedToGroupChatUseCase newInstance(GroupChatRepository groupChatRepository,
      FetchAndStoreUnreadMarkerUseCase fetchAndStoreUnreadMarkerUseCase) {
    return new OnAddedToGroupChatUseCase(groupChatRepository, fetchAndStoreUnreadMarkerUseCase);
  }
}
