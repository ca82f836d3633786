/*
 * Supplies AddChatMemberUseCase instances to Dagger. Each is built around a GroupChatRepository
 * that is taken from the stored provider when get() is called.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases;

import ch.beekeeper.features.chat.data.repositories.GroupChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddChatMemberUseCase_Factory implements Factory<AddChatMemberUseCase> {
  private final Provider<GroupChatRepository> groupChatRepositoryProvider;

  public AddChatMemberUseCase_Factory(
      Provider<GroupChatRepository> groupChatRepositoryProvider) {
    // Only stores the provider, so no repository lookup happens when the factory is created.
    this.groupChatRepositoryProvider = groupChatRepositoryProvider;
  }

  @Override
  public AddChatMemberUseCase get() {
    // The repository is requested at call time. Each call returns a new use case instead of a
    // cached one.
    return newInstance(groupChatRepositoryProvider.get());
  }

  public static AddChatMemberUseCase_Factory create(
      Provider<GroupChatRepository> groupChatRepositoryProvider) {
    return new AddChatMemberUseCase_Factory(groupChatRepositoryProvider);
  }

  public static AddChatMemberUseCase newInstance(GroupChatRepository groupChatRepository) {
    return new AddChatMemberUseCase(groupChatRepository);
  }
}
