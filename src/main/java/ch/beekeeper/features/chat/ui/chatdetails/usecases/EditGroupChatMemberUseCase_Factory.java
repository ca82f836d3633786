/*
 * Builds EditGroupChatMemberUseCase objects for Dagger from one GroupChatRepository provider. The
 * repository is resolved inside get(), and newInstance performs the construction.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases;

import ch.beekeeper.features.chat.data.repositories.GroupChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditGroupChatMemberUseCase_Factory implements Factory<EditGroupChatMemberUseCase> {
  private final Provider<GroupChatRepository> groupChatRepositoryProvider;

  public EditGroupChatMemberUseCase_Factory(
      Provider<GroupChatRepository> groupChatRepositoryProvider) {
    this.groupChatRepositoryProvider = groupChatRepositoryProvider;
  }

  @Override
  public EditGroupChatMemberUseCase get() {
    // Each call asks the provider for a repository and builds a new use case around it.
    return newInstance(groupChatRepositoryProvider.get());
  }

  public static EditGroupChatMemberUseCase_Factory create(
      Provider<GroupChatRepository> groupChatRepositoryProvider) {
    return new EditGroupChatMemberUseCase_Factory(groupChatRepositoryProvider);
  }

  /**
   * Lets code that already holds a repository create the use case with no provider involved.
   */
  public static EditGroupChatMemberUseCase newInstance(GroupChatRepository groupChatRepository) {
    return new EditGroupChatMemberUseCase(groupChatRepository);
  }
}
