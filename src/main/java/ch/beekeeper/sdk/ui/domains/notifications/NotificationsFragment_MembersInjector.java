/*
 * Injects the dependencies of a NotificationsFragment after it has been constructed, following
 * Dagger's MembersInjector contract. Seven providers are stored once, through the constructor or
 * create. Each injectMembers call asks every provider for a value and writes it into the fragment.
 * Six of the values go into fields handled by BaseFragment_MembersInjector's static setters. Only
 * the push notification handler is set by this class's own setter.
 */
package ch.beekeeper.sdk.ui.domains.notifications;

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

public final class NotificationsFragment_MembersInjector implements MembersInjector<NotificationsFragment> {
  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  /**
   * Supplies the ConnectivityService that ends up in the fragment's network field through
   * injectNetwork.
   */
  private final Provider<ConnectivityService> networkProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Supplies an androidx ViewModelProvider.Factory, the library's factory type for creating
   * ViewModel instances.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PushNotificationHandler> pushNotificationHandlerProvider;

  public NotificationsFragment_MembersInjector(Provider<BeekeeperColors> colorsProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<ConnectivityService> networkProvider,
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

  public static MembersInjector<NotificationsFragment> create(
      Provider<BeekeeperColors> colorsProvider, Provider<UserPreferences> preferencesProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<ConnectivityService> networkProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PushNotificationHandler> pushNotificationHandlerProvider) {
    return new NotificationsFragment_MembersInjector(colorsProvider, preferencesProvider, featureFlagsProvider, networkProvider, errorHandlerProvider, viewModelFactoryProvider, pushNotificationHandlerProvider);
  }

  /**
   * Base fields are filled first, in the fixed order colors, preferences, feature flags, network,
   * error handler and view model factory, and then the push notification handler. Each provider is
   * queried once per call, so if one get() throws, the fields set before it keep their new values
   * and the rest stay as they were.
   */
  @Override
  public void injectMembers(NotificationsFragment instance) {
    BaseFragment_MembersInjector.injectColors(instance, colorsProvider.get());
    BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseFragment_MembersInjector.injectFeatureFlags(instance, featureFlagsProvider.get());
    BaseFragment_MembersInjector.injectNetwork(instance, networkProvider.get());
    BaseFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPushNotificationHandler(instance, pushNotificationHandlerProvider.get());
  }

  /**
   * Static, so the field can be written without an injector instance; it is a bare assignment that
   * also accepts null.
   */
  public static void injectPushNotificationHandler(NotificationsFragment instance,
      PushNotificationHandler pushNotificationHandler) {
    instance.pushNotificationHandler = pushNotificationHandler;
  }
}
