/*
 * Builds ChatCreationViewModel objects through Dagger's Factory interface. The five providers are
 * stored when the factory is made and are read only when get() runs. get() then passes their
 * values, in constructor order, to newInstance. create is a static route to the same constructor,
 * and newInstance builds the view model from values the caller already holds, without any
 * provider.
 */
package ch.beekeeper.features.chat.ui.creation.viewmodels;

import android.app.Application;

import ch.beekeeper.features.chat.usecases.featureFlags.CanCreateGroupChatUseCase;
import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.ui.domains.profiles.utils.ProfileListItemsMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatCreationViewModel_Factory implements Factory<ChatCreationViewModel> {
  /**
   * None of the stored providers is read until get() is called, so making the factory resolves no
   * dependency.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<CanCreateGroupChatUseCase> canCreateGroupChatUseCaseProvider;

  private final Provider<ProfileListItemsMapper> profileListItemsMapperProvider;

  public ChatCreationViewModel_Factory(Provider<Application> applicationProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<CanCreateGroupChatUseCase> canCreateGroupChatUseCaseProvider,
      Provider<ProfileListItemsMapper> profileListItemsMapperProvider) {
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.canCreateGroupChatUseCaseProvider = canCreateGroupChatUseCaseProvider;
    this.profileListItemsMapperProvider = profileListItemsMapperProvider;
  }

  @Override
  public ChatCreationViewModel get() {
    // Each call builds a new view model. Whether the Application, preferences, repository, use
    // case and mapper are shared between calls depends on each provider's own binding, not on this
    // method.
    return newInstance(applicationProvider.get(), preferencesProvider.get(), profileRepositoryProvider.get(), canCreateGroupChatUseCaseProvider.get(), profileListItemsMapperProvider.get());
  }

  public static ChatCreationViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<UserPreferences> preferencesProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<CanCreateGroupChatUseCase> canCreateGroupChatUseCaseProvider,
      Provider<ProfileListItemsMapper> profileListItemsMapperProvider) {
    return new ChatCreationViewModel_Factory(applicationProvider, preferencesProvider, profileRepositoryProvider, canCreateGroupChatUseCaseProvider, profileListItemsMapperProvider);
  }

  public static ChatCreationViewModel newInstance(Application application,
      UserPreferences preferences, ProfileRepository profileRepository,
      CanCreateGroupChatUseCase canCreateGroupChatUseCase,
      ProfileListItemsMapper profileListItemsMapper) {
    // A caller that already holds all five objects can build the view model here without going
    // through any provider.
    return new ChatCreationViewModel(application, preferences, profileRepository, canCreateGroupChatUseCase, profileListItemsMapper);
  }
}
