/*
 * Assembles HandleChatEventUseCase from two repositories, user preferences and four other use
 * cases, each supplied through its own provider. Several dependencies, such as
 * DeleteGroupChatUseCase and OnAddedToGroupChatUseCase, are use cases themselves, so whatever
 * their providers do to produce them runs inside get(). Providers are stored at construction and
 * resolved only in get(). get() passes the seven values to newInstance in constructor order.
 */
package ch.beekeeper.features.chat.xmpp.usecases;

import ch.beekeeper.features.chat.data.repositories.ChatStateAddonRepository;
import ch.beekeeper.features.chat.data.repositories.GroupChatRepository;
import ch.beekeeper.sdk.core.preferences.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HandleChatEventUseCase_Factory implements Factory<HandleChatEventUseCase> {
  private final Provider<ChatStateAddonRepository> chatStateAddonRepositoryProvider;

  private final Provider<GroupChatRepository> groupChatRepositoryProvider;

  private final Provider<UpdateRedDotUseCase> updateRedDotUseCaseProvider;

  private final Provider<ReplaceMessageWithTombstoneUseCase> replaceMessageWithTombstoneUseCaseProvider;

  private final Provider<DeleteGroupChatUseCase> deleteGroupChatUseCaseProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<OnAddedToGroupChatUseCase> onAddedToGroupChatUseCaseProvider;

  /**
   * Keeps the seven providers as given, in the same order create and get() use; each field is
   * final and written once here.
   */
  public HandleChatEventUseCase_Factory(
      Provider<ChatStateAddonRepository> chatStateAddonRepositoryProvider,
      Provider<GroupChatRepository> groupChatRepositoryProvider,
      Provider<UpdateRedDotUseCase> updateRedDotUseCaseProvider,
      Provider<ReplaceMessageWithTombstoneUseCase> replaceMessageWithTombstoneUseCaseProvider,
      Provider<DeleteGroupChatUseCase> deleteGroupChatUseCaseProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<OnAddedToGroupChatUseCase> onAddedToGroupChatUseCaseProvider) {
    this.chatStateAddonRepositoryProvider = chatStateAddonRepositoryProvider;
    this.groupChatRepositoryProvider = groupChatRepositoryProvider;
    this.updateRedDotUseCaseProvider = updateRedDotUseCaseProvider;
    this.replaceMessageWithTombstoneUseCaseProvider = replaceMessageWithTombstoneUseCaseProvider;
    this.deleteGroupChatUseCaseProvider = deleteGroupChatUseCaseProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.onAddedToGroupChatUseCaseProvider = onAddedToGroupChatUseCaseProvider;
  }

  @Override
  public HandleChatEventUseCase get() {
    // Each of the seven providers is called exactly once per get(), left to right. Any side
    // effects of producing a dependency therefore happen in this order, starting with the chat
    // state addon repository and ending with the added-to-group-chat use case. Nothing is cached
    // here, so each call returns a new HandleChatEventUseCase.
    return newInstance(chatStateAddonRepositoryProvider.get(), groupChatRepositoryProvider.get(), updateRedDotUseCaseProvider.get(), replaceMessageWithTombstoneUseCaseProvider.get(), deleteGroupChatUseCaseProvider.get(), userPreferencesProvider.get(), onAddedToGroupChatUseCaseProvider.get());
  }

  /**
   * Static shorthand for the constructor, taking the providers in the same order.
   */
  public static HandleChatEventUseCase_Factory create(
      Provider<ChatStateAddonRepository> chatStateAddonRepositoryProvider,
      Provider<GroupChatRepository> groupChatRepositoryProvider,
      Provider<UpdateRedDotUseCase> updateRedDotUseCaseProvider,
      Provider<ReplaceMessageWithTombstoneUseCase> replaceMessageWithTombstoneUseCaseProvider,
      Provider<DeleteGroupChatUseCase> deleteGroupChatUseCaseProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<OnAddedToGroupChatUseCase> onAddedToGroupChatUseCaseProvider) {
    return new HandleChatEventUseCase_Factory(chatStateAddonRepositoryProvider, groupChatRepositoryProvider, updateRedDotUseCaseProvider, replaceMessageWithTombstoneUseCaseProvider, deleteGroupChatUseCaseProvider, userPreferencesProvider, onAddedToGroupChatUseCaseProvider);
  }

  /**
   * The UserPreferences argument is named preferences here and sits in sixth position, as in
   * get(). Every parameter has a distinct type, so passing arguments in an order that no longer
   * matches the constructor fails to compile instead of silently swapping values.
   */
  public static HandleChatEventUseCase newInstance(
      ChatStateAddonRepository chatStateAddonRepository, GroupChatRepository groupChatRepository,
      UpdateRedDotUseCase updateRedDotUseCase, ReplaceMessageWithTombstoneUseCase replaceMessageWithTombstoneUseCase,
      DeleteGroupChatUseCase deleteGroupChatUseCase, UserPreferences preferences, OnAddedToGroupChatUseCase onAddedToGroupChatUseCase) {
    return new HandleChatEventUseCase(chatStateAddonRepository, groupChatRepository, updateRedDotUseCase, replaceMessageWithTombstoneUseCase, deleteGroupChatUseCase, preferences, onAddedToGroupChatUseCase);
  }
}
