/*
 * Fills the dependency fields of an EnableBiometricsActivity from fourteen providers kept since
 * construction. The providers are given to the constructor or to create, stored unchanged, and
 * only read when injectMembers runs. Each injectMembers call asks every provider once with get()
 * and passes the value to a static setter: three go through Activity_MembersInjector, ten through
 * BaseActivity_MembersInjector, and the last, pinCodeAnalytics, through this class's own
 * injectPinCodeAnalytics. That setter is public and static, so it can also be called on its own to
 * set just that one field.
 */
package ch.beekeeper.sdk.ui.pincode.ui.activities;

import androidx.lifecycle.ViewModelProvider;

import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.analytics.domains.PinCodeAnalytics;
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;
import ch.beekeeper.sdk.core.config.BeekeeperConfig;
import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.network.AuthenticationErrorManager;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.ui.activities.Activity_MembersInjector;
import ch.beekeeper.sdk.ui.activities.BaseActivity_MembersInjector;
import ch.beekeeper.sdk.ui.authentication.LogoutManager;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.pincode.AppLockController;
import ch.beekeeper.sdk.ui.utils.ErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state besides the final provider references, so one injector can serve any number of
 * activity instances, and each injection asks the providers again.
 */
public final class EnableBiometricsActivity_MembersInjector implements MembersInjector<EnableBiometricsActivity> {
  /**
   * Assigned once in the constructor and never replaced; the fields are declared in the same order
   * their values are applied in injectMembers.
   */
  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<BeekeeperConfig> beekeeperConfigProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ConnectivityService> networkProvider;

  private final Provider<BeekeeperCredentials> credentialsProvider;

  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<AuthenticationErrorManager> authenticationErrorManagerProvider;

  private final Provider<AppLockController> appLockControllerProvider;

  private final Provider<LogoutManager> logoutManagerProvider;

  /**
   * The only provider whose value this class writes itself rather than through
   * Activity_MembersInjector or BaseActivity_MembersInjector.
   */
  private final Provider<PinCodeAnalytics> pinCodeAnalyticsProvider;

  /**
   * Stores each argument as given, with no null checks; a null provider is kept and only fails
   * with a NullPointerException when injectMembers calls get() on it.
   */
  public EnableBiometricsActivity_MembersInjector(Provider<BeekeeperColors> colorsProvider,
      Provider<Analytics> analyticsProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<BeekeeperConfig> beekeeperConfigProvider,
      Provider<UserPreferences> preferencesProvider, Provider<FeatureFlags> featureFlagsProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ConnectivityService> networkProvider,
      Provider<BeekeeperCredentials> credentialsProvider,
      Provider<RealmFactory> realmFactoryProvider,
      Provider<AuthenticationErrorManager> authenticationErrorManagerProvider,
      Provider<AppLockController> appLockControllerProvider,
      Provider<LogoutManager> logoutManagerProvider,
      Provider<PinCodeAnalytics> pinCodeAnalyticsProvider) {
    this.colorsProvider = colorsProvider;
    this.analyticsProvider = analyticsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.beekeeperConfigProvider = beekeeperConfigProvider;
    this.preferencesProvider = preferencesProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.networkProvider = networkProvider;
    this.credentialsProvider = credentialsProvider;
    this.realmFactoryProvider = realmFactoryProvider;
    this.authenticationErrorManagerProvider = authenticationErrorManagerProvider;
    this.appLockControllerProvider = appLockControllerProvider;
    this.logoutManagerProvider = logoutManagerProvider;
    this.pinCodeAnalyticsProvider = pinCodeAnalyticsProvider;
  }

  /**
   * Equivalent to calling the constructor with the same arguments in the same order; because each
   * parameter has a distinct Provider type argument, swapping two of them fails to compile instead
   * of filling the wrong field.
   */
  public static MembersInjector<EnableBiometricsActivity> create(
      Provider<BeekeeperColors> colorsProvider, Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<BeekeeperConfig> beekeeperConfigProvider,
      Provider<UserPreferences> preferencesProvider, Provider<FeatureFlags> featureFlagsProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ConnectivityService> networkProvider,
      Provider<BeekeeperCredentials> credentialsProvider,
      Provider<RealmFactory> realmFactoryProvider,
      Provider<AuthenticationErrorManager> authenticationErrorManagerProvider,
      Provider<AppLockController> appLockControllerProvider,
      Provider<LogoutManager> logoutManagerProvider,
      Provider<PinCodeAnalytics> pinCodeAnalyticsProvider) {
    return new EnableBiometricsActivity_MembersInjector(colorsProvider, analyticsProvider, viewModelFactoryProvider, beekeeperConfigProvider, preferencesProvider, featureFlagsProvider, errorHandlerProvider, networkProvider, credentialsProvider, realmFactoryProvider, authenticationErrorManagerProvider, appLockControllerProvider, logoutManagerProvider, pinCodeAnalyticsProvider);
  }

  @Override
  public void injectMembers(EnableBiometricsActivity instance) {
    // The fourteen calls run one after another in this order, each get() evaluated before its
    // setter, so an exception from one provider leaves the earlier fields set and the later ones
    // untouched.
    Activity_MembersInjector.injectColors(instance, colorsProvider.get());
    Activity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    Activity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // From here on, ten setters of BaseActivity_MembersInjector apply, ending with the logout
    // manager.
    BaseActivity_MembersInjector.injectBeekeeperConfig(instance, beekeeperConfigProvider.get());
    BaseActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseActivity_MembersInjector.injectFeatureFlags(instance, featureFlagsProvider.get());
    BaseActivity_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    BaseActivity_MembersInjector.injectNetwork(instance, networkProvider.get());
    BaseActivity_MembersInjector.injectCredentials(instance, credentialsProvider.get());
    BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactoryProvider.get());
    BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, authenticationErrorManagerProvider.get());
    BaseActivity_MembersInjector.injectAppLockController(instance, appLockControllerProvider.get());
    BaseActivity_MembersInjector.injectLogoutManager(instance, logoutManagerProvider.get());
    // Set last, through the local static setter.
    injectPinCodeAnalytics(instance, pinCodeAnalyticsProvider.get());
  }

  /**
   * Writes the field directly, so pinCodeAnalytics on EnableBiometricsActivity must be reachable
   * from this package; the value is not checked, and a null argument is stored as null.
   */
  public static void injectPinCodeAnalytics(EnableBiometricsActivity instance,
      PinCodeAnalytics pinCodeAnalytics) {
    instance.pinCodeAnalytics = pinCodeAnalytics;
  }
}
