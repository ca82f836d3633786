/*
 * Fills the dependency fields of a ForgotPinCodeActivity from fourteen providers kept since
 * construction. The providers reach the injector through the constructor or create, are stored
 * unchanged, and are read only when injectMembers runs. Each injectMembers call asks every
 * provider once with get() and hands the value to a static setter: three via
 * Activity_MembersInjector, ten via BaseActivity_MembersInjector, and the last, pinCodeAnalytics,
 * via this class's own injectPinCodeAnalytics. Because that setter is public and static, it can
 * also be called alone to set only that field.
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
 * Keeps nothing but final provider references, so a single injector can be applied to many
 * activity instances, with the providers asked afresh on each injection.
 */
public final class ForgotPinCodeActivity_MembersInjector implements MembersInjector<ForgotPinCodeActivity> {
  /**
   * Set once by the constructor and never changed; declaration order follows the order in which
   * injectMembers applies the values.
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
   * The one provider whose value this class assigns itself instead of going through
   * Activity_MembersInjector or BaseActivity_MembersInjector.
   */
  private final Provider<PinCodeAnalytics> pinCodeAnalyticsProvider;

  /**
   * Keeps each argument exactly as passed, without null checks; a null provider only surfaces as a
   * NullPointerException once injectMembers calls get() on it.
   */
  public ForgotPinCodeActivity_MembersInjector(Provider<BeekeeperColors> colorsProvider,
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
   * Same as the constructor with the same arguments in the same order; each parameter has its own
   * Provider type argument, so mixing up two of them is a compile error rather than a wrong field.
   */
  public static MembersInjector<ForgotPinCodeActivity> create(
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
    return new ForgotPinCodeActivity_MembersInjector(colorsProvider, analyticsProvider, viewModelFactoryProvider, beekeeperConfigProvider, preferencesProvider, featureFlagsProvider, errorHandlerProvider, networkProvider, credentialsProvider, realmFactoryProvider, authenticationErrorManagerProvider, appLockControllerProvider, logoutManagerProvider, pinCodeAnalyticsProvider);
  }

  @Override
  public void injectMembers(ForgotPinCodeActivity instance) {
    // The fourteen calls run strictly in sequence, each get() evaluated before its setter, so if
    // one provider throws, the fields before it are already set and those after it stay as they
    // were.
    Activity_MembersInjector.injectColors(instance, colorsProvider.get());
    Activity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    Activity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The next ten setters belong to BaseActivity_MembersInjector, ending with the logout manager.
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
    // Applied last, through the local static setter.
    injectPinCodeAnalytics(instance, pinCodeAnalyticsProvider.get());
  }

  /**
   * Assigns the field directly, which needs pinCodeAnalytics on ForgotPinCodeActivity to be
   * accessible from this package; no check is made, so a null argument leaves the field null.
   */
  public static void injectPinCodeAnalytics(ForgotPinCodeActivity instance,
      PinCodeAnalytics pinCodeAnalytics) {
    instance.pinCodeAnalytics = pinCodeAnalytics;
  }
}
