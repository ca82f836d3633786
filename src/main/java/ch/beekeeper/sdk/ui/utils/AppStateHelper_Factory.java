/*
 * Assembles an AppStateHelper from seven collaborators, each supplied by its own provider. create
 * only stores the providers. get resolves all seven in a fixed order and passes them by position
 * to newInstance, which calls the AppStateHelper constructor with the same ordering. No result is
 * cached, so each get yields a new helper that holds whatever values the providers returned at
 * that moment.
 */
package ch.beekeeper.sdk.ui.utils;

import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.analytics.PendoWrapper;
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.pincode.AppLockController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppStateHelper_Factory implements Factory<AppStateHelper> {
  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<BeekeeperCredentials> credentialsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AppLockController> appLockControllerProvider;

  private final Provider<PendoWrapper> pendoWrapperProvider;

  public AppStateHelper_Factory(Provider<UserPreferences> preferencesProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<BeekeeperColors> colorsProvider,
      Provider<BeekeeperCredentials> credentialsProvider, Provider<Analytics> analyticsProvider,
      Provider<AppLockController> appLockControllerProvider,
      Provider<PendoWrapper> pendoWrapperProvider) {
    this.preferencesProvider = preferencesProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.colorsProvider = colorsProvider;
    this.credentialsProvider = credentialsProvider;
    this.analyticsProvider = analyticsProvider;
    this.appLockControllerProvider = appLockControllerProvider;
    this.pendoWrapperProvider = pendoWrapperProvider;
  }

  /**
   * Providers are queried in parameter order, from preferences first to the Pendo wrapper last. If
   * one throws, the providers after it are never asked and no helper is built.
   */
  @Override
  public AppStateHelper get() {
    return newInstance(preferencesProvider.get(), featureFlagsProvider.get(), colorsProvider.get(), credentialsProvider.get(), analyticsProvider.get(), appLockControllerProvider.get(), pendoWrapperProvider.get());
  }

  public static AppStateHelper_Factory create(Provider<UserPreferences> preferencesProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<BeekeeperColors> colorsProvider,
      Provider<BeekeeperCredentials> credentialsProvider, Provider<Analytics> analyticsProvider,
      Provider<AppLockController> appLockControllerProvider,
      Provider<PendoWrapper> pendoWrapperProvider) {
    return new AppStateHelper_Factory(preferencesProvider, featureFlagsProvider, colorsProvider, credentialsProvider, analyticsProvider, appLockControllerProvider, pendoWrapperProvider);
  }

  /**
   * Parameter order must match the AppStateHelper constructor. Adding a dependency there means
   * adding a provider field, a parameter to this class's constructor and to create, and an
   * argument here and in get, each in the same position.
   */
  public static AppStateHelper newInstance(UserPreferences preferences, FeatureFlags featureFlags,
      BeekeeperColors colors, BeekeeperCredentials credentials, Analytics analytics,
      AppLockController appLockController, PendoWrapper pendoWrapper) {
    return new AppStateHelper(preferences, featureFlags, colors, credentials, analytics, appLockController, pendoWrapper);
  }
}
