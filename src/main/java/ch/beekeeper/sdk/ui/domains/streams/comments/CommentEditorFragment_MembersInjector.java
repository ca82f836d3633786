/*
 * Sets the dependency fields of an already-built CommentEditorFragment from seven providers held
 * since construction. injectMembers calls get() on each provider and then assigns the value. Six
 * of those values go into inherited fields through the static setters on
 * BaseFragment_MembersInjector. The profile service goes into the fragment's own field through
 * injectProfileService. Building the injector through create or the constructor only stores the
 * providers, so no dependency is resolved until a fragment is actually injected.
 */
package ch.beekeeper.sdk.ui.domains.streams.comments;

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

public final class CommentEditorFragment_MembersInjector implements MembersInjector<CommentEditorFragment> {
  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<ConnectivityService> networkProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ProfileServiceProvider> profileServiceProvider;

  /**
   * Only stores the providers and calls no get(), so creating the injector has no side effects and
   * can happen before any fragment exists.
   */
  public CommentEditorFragment_MembersInjector(Provider<BeekeeperColors> colorsProvider,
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

  public static MembersInjector<CommentEditorFragment> create(
      Provider<BeekeeperColors> colorsProvider, Provider<UserPreferences> preferencesProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<ConnectivityService> networkProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ProfileServiceProvider> profileServiceProvider) {
    return new CommentEditorFragment_MembersInjector(colorsProvider, preferencesProvider, featureFlagsProvider, networkProvider, errorHandlerProvider, viewModelFactoryProvider, profileServiceProvider);
  }

  /**
   * Call this once the fragment object exists. Its injected fields hold whatever they had before
   * until this returns.
   */
  @Override
  public void injectMembers(CommentEditorFragment instance) {
    // Each get() runs at injection time, so a scoped provider returns its shared object while an
    // unscoped one builds a new value for this fragment alone.
    BaseFragment_MembersInjector.injectColors(instance, colorsProvider.get());
    BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseFragment_MembersInjector.injectFeatureFlags(instance, featureFlagsProvider.get());
    BaseFragment_MembersInjector.injectNetwork(instance, networkProvider.get());
    BaseFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The profile service is the only field set here by this class's own setter rather than by the
    // base injector. Adding another field of the fragment's own means another setter and another
    // line like this one.
    injectProfileService(instance, profileServiceProvider.get());
  }

  /**
   * A plain field assignment, so the fragment's profileService field must be visible from this
   * package. Because it is static, other wiring code can set the field without an injector
   * instance, and a null argument is stored as given.
   */
  public static void injectProfileService(CommentEditorFragment instance,
      ProfileServiceProvider profileService) {
    instance.profileService = profileService;
  }
}
