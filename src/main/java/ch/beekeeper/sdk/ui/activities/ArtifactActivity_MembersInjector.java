/*
 * Injects an ArtifactActivity from fourteen providers, one per field; injectMembers pulls one
 * value from each and hands it to a setter. The first three fields are set through
 * Activity_MembersInjector's static setters, the next ten through BaseActivity_MembersInjector's,
 * and only artifactRepository is set by this class itself. ArtifactActivity is passed to those
 * shared setters as an Activity and as a BaseActivity, so it must extend both. The same
 * three-level order holds for every injection.
 */
package ch.beekeeper.sdk.ui.activities;

import androidx.lifecycle.ViewModelProvider;
import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;
import ch.beekeeper.sdk.core.config.BeekeeperConfig;
import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.domains.artifacts.ArtifactRepository;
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

public final class ArtifactActivity_MembersInjector implements MembersInjector<ArtifactActivity> {
  /**
   * Each field holds a Provider rather than a value, so values are fetched when injectMembers
   * runs, not when this injector is built, and one injector can fill many instances.
   */
  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * The providers from here to logoutManagerProvider match BaseActivity_MembersInjector's fields
   * one to one.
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
   * The only provider this injector has beyond those of BaseActivity's injector.
   */
  private final Provider<ArtifactRepository> artifactRepositoryProvider;

  /**
   * Every parameter has a different Provider type, so swapped arguments fail to compile rather
   * than injecting the wrong object; the constructor only stores them.
   */
  public ArtifactActivity_MembersInjector(Provider<BeekeeperColors> colorsProvider, Provider<Analytics> analyticsProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<BeekeeperConfig> beekeeperConfigProvider, Provider<UserPreferences> preferencesProvider, Provider<FeatureFlags> featureFlagsProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<ConnectivityService> networkProvider, Provider<BeekeeperCredentials> credentialsProvider, Provider<RealmFactory> realmFactoryProvider, Provider<AuthenticationErrorManager> authenticationErrorManagerProvider, Provider<AppLockController> appLockControllerProvider, Provider<LogoutManager> logoutManagerProvider, Provider<ArtifactRepository> artifactRepositoryProvider) {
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
    this.artifactRepositoryProvider = artifactRepositoryProvider;
  }

  /**
   * Static factory with the same fourteen providers in the same order; it only forwards them to
   * the constructor.
   */
  public static MembersInjector<ArtifactActivity> create(Provider<BeekeeperColors> colorsProvider, Provider<Analytics> analyticsProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<BeekeeperConfig> beekeeperConfigProvider, Provider<UserPreferences> preferencesProvider, Provider<FeatureFlags> featureFlagsProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<ConnectivityService> networkProvider, Provider<BeekeeperCredentials> credentialsProvider, Provider<RealmFactory> realmFactoryProvider, Provider<AuthenticationErrorManager> authenticationErrorManagerProvider, Provider<AppLockController> appLockControllerProvider, Provider<LogoutManager> logoutManagerProvider, Provider<ArtifactRepository> artifactRepositoryProvider) {
    return new ArtifactActivity_MembersInjector(colorsProvider, analyticsProvider, viewModelFactoryProvider, beekeeperConfigProvider, preferencesProvider, featureFlagsProvider, errorHandlerProvider, networkProvider, credentialsProvider, realmFactoryProvider, authenticationErrorManagerProvider, appLockControllerProvider, logoutManagerProvider, artifactRepositoryProvider);
  }

  /**
   * Fields are set in a fixed order, each from one get() call. If a provider throws, the fields
   * before it are already assigned and those after it stay unset.
   */
  @Override
  public void injectMembers(ArtifactActivity instance) {
    Activity_MembersInjector.injectColors(instance, colorsProvider.get());
    Activity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    Activity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The ten BaseActivity fields follow, in the same order
    // BaseActivity_MembersInjector.injectMembers uses.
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
    injectArtifactRepository(instance, artifactRepositoryProvider.get());
  }

  /**
   * Assigns the field directly, so artifactRepository must be visible from this package and cannot
   * be private.
   */
  public static void injectArtifactRepository(ArtifactActivity instance, ArtifactRepository artifactRepository) {
    instance.artifactRepository = artifactRepository;
  }
}
