/*
 * Creates FetchGroupChatUseCase instances for Dagger. A stored GroupChatRepository provider is
 * queried inside get(), and newInstance performs the construction.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases;

import ch.beekeeper.features.chat.data.repositories.GroupChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchGroupChatUseCase_Factory implements Factory<FetchGroupChatUseCase> {
  private final Provider<GroupChatRepository> groupChatRepositoryProvider;

  public FetchGroupChatUseCase_Factory(
      Provider<GroupChatRepository> groupChatRepositoryProvider) {
    // The constructor records the provider only. Repository lookup waits until get().
    this.groupChatRepositoryProvider = groupChatRepositoryProvider;
  }

  @Override
  public FetchGroupChatUseCase get() {
    // Each invocation yields a separate use case, built from whatever the provider returns at that
    // moment.
    return newInstance(groupChatRepositoryProvider.get());
  }

  public static FetchGroupChatUseCase_Factory create(
      Provider<GroupChatRepository> groupChatRepositoryProvider) {
    return new FetchGroupChatUseCase_Factory(groupChatRepositoryProvider);
  }

  public static FetchGroupChatUseCase newInstance(GroupChatRepository groupChatRepository) {
    // Shared construction path for get() and for callers that already have a repository.
    return new FetchGroupChatUseCase(groupChatRepository);
  }
}
