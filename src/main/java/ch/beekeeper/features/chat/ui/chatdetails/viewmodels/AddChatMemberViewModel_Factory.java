/*
 * Supplies AddChatMemberViewModel instances to Dagger from three javax.inject Providers. It
 * resolves them only when get is called and passes the results, in a fixed order, to newInstance,
 * the sole caller of the view model constructor.
 */
package ch.beekeeper.features.chat.ui.chatdetails.viewmodels;

import android.app.Application;

import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository;
import ch.beekeeper.sdk.core.preferences.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddChatMemberViewModel_Factory implements Factory<AddChatMemberViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public AddChatMemberViewModel_Factory(Provider<Application> applicationProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public AddChatMemberViewModel get() {
    // Java evaluates arguments left to right, so the Application provider is called first; every
    // call builds a new view model.
    return newInstance(applicationProvider.get(), preferencesProvider.get(), profileRepositoryProvider.get());
  }

  /**
   * Equivalent to the constructor; it resolves none of the providers.
   */
  public static AddChatMemberViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new AddChatMemberViewModel_Factory(applicationProvider, preferencesProvider, profileRepositoryProvider);
  }

  /**
   * The argument order matches the view model constructor, and get and any direct caller share it.
   */
  public static AddChatMemberViewModel newInstance(Application application,
      UserPreferences preferences, ProfileRepository profileRepository) {
    return new AddChatMemberViewModel(application, preferences, profileRepository);
  }
}
