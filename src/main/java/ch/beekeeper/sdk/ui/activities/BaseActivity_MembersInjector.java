/*
 * Injects a BaseActivity from thirteen providers. injectMembers first sets the three
 * Activity-level fields through Activity_MembersInjector's static setters, then the ten
 * BaseActivity fields through this class's own setters, pulling one value per provider on each
 * call. The ten setters are public and static, and ArtifactActivity_MembersInjector calls them for
 * the fields ArtifactActivity inherits. The constructor and create only store the providers;
 * nothing is fetched until injectMembers runs.
 */
package ch.beekeeper.sdk.ui.activities;

import androidx.lifecycle.ViewModelProvider;
import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;
import ch.beekeeper.sdk.core.config.BeekeeperConfig;
import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.network.AuthenticationErrorManager;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.ui.authentication.LogoutManager;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.pincode.AppLockController;
import ch.beekeeper.sdk.ui.utils.ErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * These are providers, not values, so each injectMembers call asks them again and one injector
   * can fill many activity instances.
   */
  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * The ten providers from here on feed BaseActivity's own fields; the three above feed the
   * Activity-level ones.
   */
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
   * Only stores the providers; no value is fetched here.
   */
  public BaseActivity_MembersInjector(Provider<BeekeeperColors> colorsProvider, Provider<Analytics> analyticsProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<BeekeeperConfig> beekeeperConfigProvider, Provider<UserPreferences> preferencesProvider, Provider<FeatureFlags> featureFlagsProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<ConnectivityService> networkProvider, Provider<BeekeeperCredentials> credentialsProvider, Provider<RealmFactory> realmFactoryProvider, Provider<AuthenticationErrorManager> authenticationErrorManagerProvider, Provider<AppLockController> appLockControllerProvider, Provider<LogoutManager> logoutManagerProvider) {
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
  }

  /**
   * Takes the same arguments as the constructor, in the same order, and only forwards them.
   */
  public static MembersInjector<BaseActivity> create(Provider<BeekeeperColors> colorsProvider, Provider<Analytics> analyticsProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<BeekeeperConfig> beekeeperConfigProvider, Provider<UserPreferences> preferencesProvider, Provider<FeatureFlags> featureFlagsProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<ConnectivityService> networkProvider, Provider<BeekeeperCredentials> credentialsProvider, Provider<RealmFactory> realmFactoryProvider, Provider<AuthenticationErrorManager> authenticationErrorManagerProvider, Provider<AppLockController> appLockControllerProvider, Provider<LogoutManager> logoutManagerProvider) {
    return new BaseActivity_MembersInjector(colorsProvider, analyticsProvider, viewModelFactoryProvider, beekeeperConfigProvider, preferencesProvider, featureFlagsProvider, errorHandlerProvider, networkProvider, credentialsProvider, realmFactoryProvider, authenticationErrorManagerProvider, appLockControllerProvider, logoutManagerProvider);
  }

  /**
   * Fixed order: the Activity-level fields first, then these ten. A provider that throws leaves
   * the earlier fields assigned and the later ones unset.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    // BaseActivity is passed where an Activity is expected, which compiles because it extends
    // Activity.
    Activity_MembersInjector.injectColors(instance, colorsProvider.get());
    Activity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    Activity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // This class's own setters start here, in the same order ArtifactActivity_MembersInjector
    // calls them.
    injectBeekeeperConfig(instance, beekeeperConfigProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectFeatureFlags(instance, featureFlagsProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectNetwork(instance, networkProvider.get());
    injectCredentials(instance, credentialsProvider.get());
    injectRealmFactory(instance, realmFactoryProvider.get());
    injectAuthenticationErrorManager(instance, authenticationErrorManagerProvider.get());
    injectAppLockController(instance, appLockControllerProvider.get());
    // Set last; after this line every field this injector handles has been assigned whatever its
    // provider returned.
    injectLogoutManager(instance, logoutManagerProvider.get());
  }

  /**
   * Writes the field directly, so beekeeperConfig and the fields of the setters below must be
   * visible from this package and cannot be private.
   */
  public static void injectBeekeeperConfig(BaseActivity instance, BeekeeperConfig beekeeperConfig) {
    instance.beekeeperConfig = beekeeperConfig;
  }

  public static void injectPreferences(BaseActivity instance, UserPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectFeatureFlags(BaseActivity instance, FeatureFlags featureFlags) {
    instance.featureFlags = featureFlags;
  }

  public static void injectErrorHandler(BaseActivity instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectNetwork(BaseActivity instance, ConnectivityService network) {
    instance.network = network;
  }

  public static void injectCredentials(BaseActivity instance, BeekeeperCredentials credentials) {
    instance.credentials = credentials;
  }

  public static void injectRealmFactory(BaseActivity instance, RealmFactory realmFactory) {
    instance.realmFactory = realmFactory;
  }

  public static void injectAuthenticationErrorManager(BaseActivity instance, AuthenticationErrorManager authenticationErrorManager) {
    instance.authenticationErrorManager = authenticationErrorManager;
  }

  public static void injectAppLockController(BaseActivity instance, AppLockController appLockController) {
    instance.appLockController = appLockController;
  }

  public static void injectLogoutManager(BaseActivity instance, LogoutManager logoutManager) {
    instance.logoutManager = logoutManager;
  }
}
