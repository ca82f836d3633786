/*
 * Supplies FetchGroupChatMembersUseCase objects to Dagger. The factory holds a GroupChatRepository
 * provider, resolves it inside get(), and builds the use case through newInstance.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases;

import ch.beekeeper.features.chat.data.repositories.GroupChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchGroupChatMembersUseCase_Factory implements Factory<FetchGroupChatMembersUseCase> {
  private final Provider<GroupChatRepository> groupChatRepositoryProvider;

  public FetchGroupChatMembersUseCase_Factory(
      Provider<GroupChatRepository> groupChatRepositoryProvider) {
    // Stores the provider as is, so the repository is first looked up in get().
    this.groupChatRepositoryProvider = groupChatRepositoryProvider;
  }

  @Override
  public FetchGroupChatMembersUseCase get() {
    // Every call resolves the repository and returns a new use case, with no caching.
    return newInstance(groupChatRepositoryProvider.get());
  }

  public static FetchGroupChatMembersUseCase_Factory create(
      Provider<GroupChatRepository> groupChatRepositoryProvider) {
    return new FetchGroupChatMembersUseCase_Factory(groupChatRepositoryProvider);
  }

  public static FetchGroupChatMembersUseCase newInstance(
      GroupChatRepository groupChatRepository) {
    // Callers holding a repository directly can build the use case here without a provider.
    return new FetchGroupChatMembersUseCase(groupChatRepository);
  }
}
