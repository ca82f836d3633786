/*
 * Fills the dependency fields of a FileConfirmationFragment from seven Providers stored at
 * construction. injectMembers sets the six base fields through BaseFragment_MembersInjector, then
 * sets permissionChecker through the static setter below. Every call reads each Provider once. The
 * final provider fields are the injector's only state.
 */
package ch.beekeeper.sdk.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.utils.ErrorHandler;
import ch.beekeeper.sdk.ui.utils.PermissionChecker;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FileConfirmationFragment_MembersInjector implements MembersInjector<FileConfirmationFragment> {
  // This and the next five providers feed fields written by BaseFragment_MembersInjector.
  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<ConnectivityService> networkProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  // Supplies the one field this class writes itself.
  private final Provider<PermissionChecker> permissionCheckerProvider;

  // Assigns each provider unchanged and checks none for null, so a missing provider shows up as a
  // NullPointerException during injectMembers.
  public FileConfirmationFragment_MembersInjector(Provider<BeekeeperColors> colorsProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<ConnectivityService> networkProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PermissionChecker> permissionCheckerProvider) {
    this.colorsProvider = colorsProvider;
    this.preferencesProvider = preferencesProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.networkProvider = networkProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
  }

  // Static factory; each call returns a new injector built with the arguments in constructor
  // order.
  public static MembersInjector<FileConfirmationFragment> create(
      Provider<BeekeeperColors> colorsProvider,
      Provider<UserPreferences> preferencesProvider, Provider<FeatureFlags> featureFlagsProvider,
      Provider<ConnectivityService> networkProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PermissionChecker> permissionCheckerProvider) {
    return new FileConfirmationFragment_MembersInjector(colorsProvider, preferencesProvider, featureFlagsProvider, networkProvider, errorHandlerProvider, viewModelFactoryProvider, permissionCheckerProvider);
  }

  // Sets base fields before the fragment's own field. A throwing get() stops the sequence and
  // leaves earlier fields set.
  @Override
  public void injectMembers(FileConfirmationFragment instance) {
    BaseFragment_MembersInjector.injectColors(instance, colorsProvider.get());
    BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseFragment_MembersInjector.injectFeatureFlags(instance, featureFlagsProvider.get());
    BaseFragment_MembersInjector.injectNetwork(instance, networkProvider.get());
    BaseFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Last step; it runs only after every base field has been written.
    injectPermissionChecker(instance, permissionCheckerProvider.get());
  }

  // Writes the field directly with no check on the value; callers holding a PermissionChecker can
  // use it without a Provider.
  public static void injectPermissionChecker(FileConfirmationFragment instance,
      PermissionChecker permissionChecker) {
    instance.permissionChecker = permissionChecker;
  }
}
