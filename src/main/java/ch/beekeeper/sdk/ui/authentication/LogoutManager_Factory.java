/*
 * Builds LogoutManager objects for Dagger from thirteen providers covering context, network
 * client, API manager, credentials, analytics, preferences, feature flags, launcher badge, push
 * notifications, app state and app lock. The constructor stores the providers. Each get call
 * resolves all of them and passes the results in a fixed order to newInstance, which hands them to
 * the LogoutManager constructor. Unlike the analytics factories, which share one factory through a
 * holder class, every create call here yields a new factory, and every get yields a new
 * LogoutManager.
 */
package ch.beekeeper.sdk.ui.authentication;

import android.content.Context;

import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.analytics.domains.UserSessionAnalytics;
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;
import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.core.preferences.AppPreferences;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.ui.pincode.AppLockController;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationPublisher;
import ch.beekeeper.sdk.ui.utils.AppStateHelper;
import ch.beekeeper.sdk.ui.utils.LauncherNotificationBadgeManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LogoutManager_Factory implements Factory<LogoutManager> {
  // One provider per LogoutManager constructor argument, declared in that argument's position so
  // the parameter lists below line up.
  private final Provider<Context> contextProvider;

  private final Provider<BeekeeperClient> beekeeperClientProvider;

  private final Provider<BeekeeperCredentials> credentialsProvider;

  private final Provider<APIManager> apiManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<UserSessionAnalytics> userSessionAnalyticsProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<LauncherNotificationBadgeManager> launcherNotificationBadgeManagerProvider;

  private final Provider<PushNotificationPublisher> pushNotificationPublisherProvider;

  private final Provider<AppStateHelper> appStateProvider;

  private final Provider<AppLockController> appLockControllerProvider;

  // No provider is read here. Building the factory only stores references and does not fail on a
  // provider that cannot yet yield a value.
  public LogoutManager_Factory(Provider<Context> contextProvider,
      Provider<BeekeeperClient> beekeeperClientProvider,
      Provider<BeekeeperCredentials> credentialsProvider,
      Provider<APIManager> apiManagerProvider, Provider<Analytics> analyticsProvider,
      Provider<UserSessionAnalytics> userSessionAnalyticsProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<LauncherNotificationBadgeManager> launcherNotificationBadgeManagerProvider,
      Provider<PushNotificationPublisher> pushNotificationPublisherProvider,
      Provider<AppStateHelper> appStateProvider,
      Provider<AppLockController> appLockControllerProvider) {
    this.contextProvider = contextProvider;
    this.beekeeperClientProvider = beekeeperClientProvider;
    this.credentialsProvider = credentialsProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.userSessionAnalyticsProvider = userSessionAnalyticsProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.launcherNotificationBadgeManagerProvider = launcherNotificationBadgeManagerProvider;
    this.pushNotificationPublisherProvider = pushNotificationPublisherProvider;
    this.appStateProvider = appStateProvider;
    this.appLockControllerProvider = appLockControllerProvider;
  }

  // All thirteen providers are read on every call, from context to app lock controller, left to
  // right as Java evaluates arguments. If one throws, the ones after it are not read and no
  // LogoutManager is made.
  @Override
  public LogoutManager get() {
    return newInstance(contextProvider.get(), beekeeperClientProvider.get(), credentialsProvider.get(), apiManagerProvider.get(), analyticsProvider.get(), userSessionAnalyticsProvider.get(), userPreferencesProvider.get(), appPreferencesProvider.get(), featureFlagsProvider.get(), launcherNotificationBadgeManagerProvider.get(), pushNotificationPublisherProvider.get(), appStateProvider.get(), appLockControllerProvider.get());
  }

  // Static entry point that forwards to the constructor unchanged. It keeps no state, so two calls
  // with the same providers give two distinct factories.
  public static LogoutManager_Factory create(Provider<Context> contextProvider,
      Provider<BeekeeperClient> beekeeperClientProvider,
      Provider<BeekeeperCredentials> credentialsProvider,
      Provider<APIManager> apiManagerProvider, Provider<Analytics> analyticsProvider,
      Provider<UserSessionAnalytics> userSessionAnalyticsProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<LauncherNotificationBadgeManager> launcherNotificationBadgeManagerProvider,
      Provider<PushNotificationPublisher> pushNotificationPublisherProvider,
      Provider<AppStateHelper> appStateProvider,
      Provider<AppLockController> appLockControllerProvider) {
    return new LogoutManager_Factory(contextProvider, beekeeperClientProvider, credentialsProvider, apiManagerProvider, analyticsProvider, userSessionAnalyticsProvider, userPreferencesProvider, appPreferencesProvider, featureFlagsProvider, launcherNotificationBadgeManagerProvider, pushNotificationPublisherProvider, appStateProvider, appLockControllerProvider);
  }

  // Lets a caller that already holds the thirteen objects build a LogoutManager directly, without
  // providers. The argument order must match the LogoutManager constructor; because the types all
  // differ, a wrong order fails to compile rather than mixing values.
  public static LogoutManager newInstance(Context context, BeekeeperClient beekeeperClient,
      BeekeeperCredentials credentials, APIManager apiManager, Analytics analytics,
      UserSessionAnalytics userSessionAnalytics, UserPreferences userPreferences,
      AppPreferences appPreferences, FeatureFlags featureFlags,
      LauncherNotificationBadgeManager launcherNotificationBadgeManager,
      PushNotificationPublisher pushNotificationPublisher, AppStateHelper appState,
      AppLockController appLockController) {
    // Each call builds a fresh LogoutManager, and no instance is kept in this class.
    return new LogoutManager(context, beekeeperClient, credentials, apiManager, analytics, userSessionAnalytics, userPreferences, appPreferences, featureFlags, launcherNotificationBadgeManager, pushNotificationPublisher, appState, appLockController);
  }
}
