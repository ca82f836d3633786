/*
 * Fills the dependency fields of a HomeScreenFragment across three levels of its class chain.
 * injectMembers first sets six BaseFragment fields through BaseFragment_MembersInjector. It then
 * sets four WebViewFragment fields through WebViewFragment_MembersInjector's static setters.
 * Finally it sets homeScreenAnalytics through this class's own setter. Eleven final Providers
 * supply the values, and each one is read once per call.
 */
package ch.beekeeper.sdk.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.analytics.domains.HomeScreenAnalytics;
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;
import ch.beekeeper.sdk.core.config.BeekeeperConfig;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.utils.ErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeScreenFragment_MembersInjector implements MembersInjector<HomeScreenFragment> {
  // This and the next five providers feed BaseFragment fields.
  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<ConnectivityService> networkProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  // This and the next three providers feed WebViewFragment fields through that class's injector.
  private final Provider<BeekeeperCredentials> credentialsProvider;

  private final Provider<BeekeeperConfig> beekeeperConfigProvider;

  // Has the same type as networkProvider but is stored separately and feeds a different field.
  // Because the types match, swapping these two constructor arguments would still compile.
  private final Provider<ConnectivityService> connectivityServiceProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<HomeScreenAnalytics> homeScreenAnalyticsProvider;

  // Keeps each provider as given, without null checks. Argument position alone decides which field
  // a provider feeds, which matters for the two ConnectivityService parameters.
  public HomeScreenFragment_MembersInjector(Provider<BeekeeperColors> colorsProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<ConnectivityService> networkProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<BeekeeperCredentials> credentialsProvider,
      Provider<BeekeeperConfig> beekeeperConfigProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<Analytics> analyticsProvider,
      Provider<HomeScreenAnalytics> homeScreenAnalyticsProvider) {
    this.colorsProvider = colorsProvider;
    this.preferencesProvider = preferencesProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.networkProvider = networkProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.credentialsProvider = credentialsProvider;
    this.beekeeperConfigProvider = beekeeperConfigProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.homeScreenAnalyticsProvider = homeScreenAnalyticsProvider;
  }

  // Static factory with the constructor's argument order; it returns a new injector per call.
  public static MembersInjector<HomeScreenFragment> create(Provider<BeekeeperColors> colorsProvider,
      Provider<UserPreferences> preferencesProvider, Provider<FeatureFlags> featureFlagsProvider,
      Provider<ConnectivityService> networkProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<BeekeeperCredentials> credentialsProvider,
      Provider<BeekeeperConfig> beekeeperConfigProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<Analytics> analyticsProvider,
      Provider<HomeScreenAnalytics> homeScreenAnalyticsProvider) {
    return new HomeScreenFragment_MembersInjector(colorsProvider, preferencesProvider, featureFlagsProvider, networkProvider, errorHandlerProvider, viewModelFactoryProvider, credentialsProvider, beekeeperConfigProvider, connectivityServiceProvider, analyticsProvider, homeScreenAnalyticsProvider);
  }

  // Writes fields from the topmost class down: base, then WebViewFragment, then this fragment. If
  // a get() throws, fields from the levels already processed stay set.
  @Override
  public void injectMembers(HomeScreenFragment instance) {
    BaseFragment_MembersInjector.injectColors(instance, colorsProvider.get());
    BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseFragment_MembersInjector.injectFeatureFlags(instance, featureFlagsProvider.get());
    BaseFragment_MembersInjector.injectNetwork(instance, networkProvider.get());
    BaseFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The WebViewFragment setters take a HomeScreenFragment here, which works only if
    // HomeScreenFragment extends WebViewFragment.
    WebViewFragment_MembersInjector.injectCredentials(instance, credentialsProvider.get());
    WebViewFragment_MembersInjector.injectBeekeeperConfig(instance, beekeeperConfigProvider.get());
    // Reads the second ConnectivityService provider, not networkProvider, which was already used
    // for the base field.
    WebViewFragment_MembersInjector.injectConnectivityService(instance, connectivityServiceProvider.get());
    WebViewFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    // Runs last, after all ten inherited fields are in place.
    injectHomeScreenAnalytics(instance, homeScreenAnalyticsProvider.get());
  }

  // Assigns the value directly; null is stored as is, and an earlier value is overwritten.
  public static void injectHomeScreenAnalytics(HomeScreenFragment instance,
      HomeScreenAnalytics homeScreenAnalytics) {
    instance.homeScreenAnalytics = homeScreenAnalytics;
  }
}
