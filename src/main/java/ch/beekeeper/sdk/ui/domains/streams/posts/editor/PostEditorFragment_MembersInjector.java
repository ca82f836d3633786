/*
 * Sets the dependency fields of an already-built PostEditorFragment. It works the same way as the
 * comment editor's injector: seven providers are stored at construction and each is resolved when
 * injectMembers runs. The base-class values (colors, preferences, feature flags, connectivity,
 * error handler, view model factory) are applied through BaseFragment_MembersInjector. The profile
 * service is assigned through this class's own static setter. Nothing is fetched until a fragment
 * is injected.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor;

import androidx.lifecycle.ViewModelProvider;

import ch.beekeeper.sdk.core.domains.profiles.ProfileServiceProvider;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.fragments.BaseFragment_MembersInjector;
import ch.beekeeper.sdk.ui.utils.ErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostEditorFragment_MembersInjector implements MembersInjector<PostEditorFragment> {
  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<ConnectivityService> networkProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ProfileServiceProvider> profileServiceProvider;

  /**
   * Keeps the providers unresolved, so constructing the injector costs nothing and may happen long
   * before the first fragment is injected.
   */
  public PostEditorFragment_MembersInjector(Provider<BeekeeperColors> colorsProvider,
      Provider<UserPreferences> preferencesProvider, Provider<FeatureFlags> featureFlagsProvider,
      Provider<ConnectivityService> networkProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ProfileServiceProvider> profileServiceProvider) {
    this.colorsProvider = colorsProvider;
    this.preferencesProvider = preferencesProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.networkProvider = networkProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.profileServiceProvider = profileServiceProvider;
  }

  public static MembersInjector<PostEditorFragment> create(
      Provider<BeekeeperColors> colorsProvider, Provider<UserPreferences> preferencesProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<ConnectivityService> networkProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ProfileServiceProvider> profileServiceProvider) {
    return new PostEditorFragment_MembersInjector(colorsProvider, preferencesProvider, featureFlagsProvider, networkProvider, errorHandlerProvider, viewModelFactoryProvider, profileServiceProvider);
  }

  /**
   * Must run after the fragment is instantiated and before code reads its injected fields. Until
   * then those fields keep their default values.
   */
  @Override
  public void injectMembers(PostEditorFragment instance) {
    // Values come from get() at the moment of injection, so each fragment instance gets whatever
    // its provider yields then: a shared object if scoped, or a new one if not.
    BaseFragment_MembersInjector.injectColors(instance, colorsProvider.get());
    BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseFragment_MembersInjector.injectFeatureFlags(instance, featureFlagsProvider.get());
    BaseFragment_MembersInjector.injectNetwork(instance, networkProvider.get());
    BaseFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Only the profile service belongs to this fragment's own declared fields, so it bypasses the
    // base injector and uses the local setter below.
    injectProfileService(instance, profileServiceProvider.get());
  }

  /**
   * Writes the field directly, which requires PostEditorFragment.profileService to be accessible
   * from this package. A null argument is stored without a check.
   */
  public static void injectProfileService(PostEditorFragment instance,
      ProfileServiceProvider profileService) {
    instance.profileService = profileService;
  }
}
