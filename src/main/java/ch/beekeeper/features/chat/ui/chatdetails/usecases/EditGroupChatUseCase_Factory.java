/*
 * Produces EditGroupChatUseCase instances for Dagger. Each one wraps a GroupChatRepository read
 * from a stored provider when get() is invoked.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases;

import ch.beekeeper.features.chat.data.repositories.GroupChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditGroupChatUseCase_Factory implements Factory<EditGroupChatUseCase> {
  private final Provider<GroupChatRepository> groupChatRepositoryProvider;

  public EditGroupChatUseCase_Factory(Provider<GroupChatRepository> groupChatRepositoryProvider) {
    // Only the provider is kept here, and nothing is resolved at construction time.
    this.groupChatRepositoryProvider = groupChatRepositoryProvider;
  }

  @Override
  public EditGroupChatUseCase get() {
    // A new use case is made on every call rather than reused.
    return newInstance(groupChatRepositoryProvider.get());
  }

  public static EditGroupChatUseCase_Factory create(
      Provider<GroupChatRepository> groupChatRepositoryProvider) {
    return new EditGroupChatUseCase_Factory(groupChatRepositoryProvider);
  }

  public static EditGroupChatUseCase newInstance(GroupChatRepository groupChatRepository) {
    // The single constructor call, which both get() and direct callers go through.
    return new EditGroupChatUseCase(groupChatRepository);
  }
}
