/*
 * Fills the injectable fields of a ChatsTabFragment. Six values go through
 * BaseFragment_MembersInjector's static helpers for the fields handled by the base fragment type.
 * The push notification handler is then set by this type's own helper. Every provider is read once
 * per injectMembers call, so injecting two fragments asks each provider twice.
 */
package ch.beekeeper.features.chat.ui.inbox;

import androidx.lifecycle.ViewModelProvider;

import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.fragments.BaseFragment_MembersInjector;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationHandler;
import ch.beekeeper.sdk.ui.utils.ErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatsTabFragment_MembersInjector implements MembersInjector<ChatsTabFragment> {
  /**
   * Six of the seven providers feed fields set through the base fragment's helpers. Only
   * pushNotificationHandlerProvider is written by this type's own helper.
   */
  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<ConnectivityService> networkProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PushNotificationHandler> pushNotificationHandlerProvider;

  public ChatsTabFragment_MembersInjector(Provider<BeekeeperColors> colorsProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<ConnectivityService> networkProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PushNotificationHandler> pushNotificationHandlerProvider) {
    this.colorsProvider = colorsProvider;
    this.preferencesProvider = preferencesProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.networkProvider = networkProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.pushNotificationHandlerProvider = pushNotificationHandlerProvider;
  }

  /**
   * The result is typed as the MembersInjector interface rather than this class, so callers rely
   * only on injectMembers.
   */
  public static MembersInjector<ChatsTabFragment> create(
      Provider<BeekeeperColors> colorsProvider, Provider<UserPreferences> preferencesProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<ConnectivityService> networkProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PushNotificationHandler> pushNotificationHandlerProvider) {
    return new ChatsTabFragment_MembersInjector(colorsProvider, preferencesProvider, featureFlagsProvider, networkProvider, errorHandlerProvider, viewModelFactoryProvider, pushNotificationHandlerProvider);
  }

  @Override
  public void injectMembers(ChatsTabFragment instance) {
    // Fields handled by the base type are filled first, in this fixed order, and each through the
    // same helper any other subclass injector can call.
    BaseFragment_MembersInjector.injectColors(instance, colorsProvider.get());
    BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseFragment_MembersInjector.injectFeatureFlags(instance, featureFlagsProvider.get());
    BaseFragment_MembersInjector.injectNetwork(instance, networkProvider.get());
    BaseFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Set last, after every field from the base type is in place.
    injectPushNotificationHandler(instance, pushNotificationHandlerProvider.get());
  }

  public static void injectPushNotificationHandler(ChatsTabFragment instance,
      PushNotificationHandler pushNotificationHandler) {
    // A plain field write. The field must therefore be reachable from this package, and whatever
    // the provider returned, null included, is stored without a check.
    instance.pushNotificationHandler = pushNotificationHandler;
  }
}
