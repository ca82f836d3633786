/*
 * Builds ObserveGroupChatUseCase objects for Dagger around a GroupChatRepository. The repository
 * is taken from a stored provider when get() executes.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases;

import ch.beekeeper.features.chat.data.repositories.GroupChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveGroupChatUseCase_Factory implements Factory<ObserveGroupChatUseCase> {
  private final Provider<GroupChatRepository> groupChatRepositoryProvider;

  public ObserveGroupChatUseCase_Factory(
      Provider<GroupChatRepository> groupChatRepositoryProvider) {
    // Keeps the provider unresolved, so repository lookup is deferred to get().
    this.groupChatRepositoryProvider = groupChatRepositoryProvider;
  }

  @Override
  public ObserveGroupChatUseCase get() {
    // Returns a new use case per call, built from the repository the provider yields at that time.
    return newInstance(groupChatRepositoryProvider.get());
  }

  public static ObserveGroupChatUseCase_Factory create(
      Provider<GroupChatRepository> groupChatRepositoryProvider) {
    return new ObserveGroupChatUseCase_Factory(groupChatRepositoryProvider);
  }

  public static ObserveGroupChatUseCase newInstance(GroupChatRepository groupChatRepository) {
    // Direct construction for callers that already own a GroupChatRepository.
    return new ObserveGroupChatUseCase(groupChatRepository);
  }
}
