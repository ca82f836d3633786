/*
 * Creates RemoveMemberUseCase objects from two providers, a GroupChatRepository and a
 * UserPreferences. Both are resolved inside get() and passed to the constructor through
 * newInstance. create is the static entry point that wraps the two providers.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases;

import ch.beekeeper.features.chat.data.repositories.GroupChatRepository;
import ch.beekeeper.sdk.core.preferences.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveMemberUseCase_Factory implements Factory<RemoveMemberUseCase> {
  private final Provider<GroupChatRepository> groupChatRepositoryProvider;

  /**
   * Despite the shorter field name, this provider supplies the UserPreferences value that
   * newInstance receives as userPreferences.
   */
  private final Provider<UserPreferences> preferencesProvider;

  public RemoveMemberUseCase_Factory(Provider<GroupChatRepository> groupChatRepositoryProvider,
      Provider<UserPreferences> preferencesProvider) {
    this.groupChatRepositoryProvider = groupChatRepositoryProvider;
    // Both providers are stored without lookup, so neither dependency is created when the factory
    // is.
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public RemoveMemberUseCase get() {
    // The repository is resolved first and the preferences second, following left-to-right
    // argument evaluation. Each call builds a new use case.
    return newInstance(groupChatRepositoryProvider.get(), preferencesProvider.get());
  }

  public static RemoveMemberUseCase_Factory create(
      Provider<GroupChatRepository> groupChatRepositoryProvider,
      Provider<UserPreferences> preferencesProvider) {
    return new RemoveMemberUseCase_Factory(groupChatRepositoryProvider, preferencesProvider);
  }

  public static RemoveMemberUseCase newInstance(GroupChatRepository groupChatRepository,
      UserPreferences userPreferences) {
    // Parameter order matches the constructor: repository, then preferences.
    return new RemoveMemberUseCase(groupChatRepository, userPreferences);
  }
}
