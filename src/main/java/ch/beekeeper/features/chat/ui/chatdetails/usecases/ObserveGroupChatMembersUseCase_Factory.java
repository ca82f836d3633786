/*
 * Supplies ObserveGroupChatMembersUseCase instances to Dagger. The factory keeps a
 * GroupChatRepository provider, resolves it whenever get() is called, and constructs the use case
 * through newInstance.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases;

import ch.beekeeper.features.chat.data.repositories.GroupChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveGroupChatMembersUseCase_Factory implements Factory<ObserveGroupChatMembersUseCase> {
  private final Provider<GroupChatRepository> groupChatRepositoryProvider;

  public ObserveGroupChatMembersUseCase_Factory(
      Provider<GroupChatRepository> groupChatRepositoryProvider) {
    // Only the provider is recorded. Creating the factory does not touch the repository.
    this.groupChatRepositoryProvider = groupChatRepositoryProvider;
  }

  @Override
  public ObserveGroupChatMembersUseCase get() {
    // Each call resolves the repository afresh and returns an unshared use case built from it.
    return newInstance(groupChatRepositoryProvider.get());
  }

  public static ObserveGroupChatMembersUseCase_Factory create(
      Provider<GroupChatRepository> groupChatRepositoryProvider) {
    return new ObserveGroupChatMembersUseCase_Factory(groupChatRepositoryProvider);
  }

  public static ObserveGroupChatMembersUseCase newInstance(
      GroupChatRepository groupChatRepository) {
    // The single constructor call, shared by get() and by callers holding a repository directly.
    return new ObserveGroupChatMembersUseCase(groupChatRepository);
  }
}
