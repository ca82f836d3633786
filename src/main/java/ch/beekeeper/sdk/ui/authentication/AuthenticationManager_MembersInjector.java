/*
 * Sets six fields of an AuthenticationManager from Dagger providers: client, user preferences,
 * credentials, analytics, app state and feature flags. The constructor only stores the providers,
 * and each is read once per injectMembers call. Every value goes through a public static setter
 * that assigns the field directly. The same setters therefore serve callers that already hold the
 * objects, and the target fields must not become private.
 */
package ch.beekeeper.sdk.ui.authentication;

import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.ui.utils.AppStateHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthenticationManager_MembersInjector implements MembersInjector<AuthenticationManager> {
  // Six providers, one per injected field, listed in the same order as the constructor parameters
  // and the injection calls.
  private final Provider<BeekeeperClient> clientProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<BeekeeperCredentials> credentialsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AppStateHelper> appStateProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  public AuthenticationManager_MembersInjector(Provider<BeekeeperClient> clientProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<BeekeeperCredentials> credentialsProvider, Provider<Analytics> analyticsProvider,
      Provider<AppStateHelper> appStateProvider, Provider<FeatureFlags> featureFlagsProvider) {
    this.clientProvider = clientProvider;
    this.preferencesProvider = preferencesProvider;
    this.credentialsProvider = credentialsProvider;
    this.analyticsProvider = analyticsProvider;
    this.appStateProvider = appStateProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  // Static wrapper for the constructor; each call yields a separate injector.
  public static MembersInjector<AuthenticationManager> create(
      Provider<BeekeeperClient> clientProvider, Provider<UserPreferences> preferencesProvider,
      Provider<BeekeeperCredentials> credentialsProvider, Provider<Analytics> analyticsProvider,
      Provider<AppStateHelper> appStateProvider, Provider<FeatureFlags> featureFlagsProvider) {
    return new AuthenticationManager_MembersInjector(clientProvider, preferencesProvider, credentialsProvider, analyticsProvider, appStateProvider, featureFlagsProvider);
  }

  // Calling this twice on one instance asks every provider again and overwrites all six fields
  // with the new results. A provider that throws stops the sequence, so the fields after it in
  // this order stay as they were.
  @Override
  public void injectMembers(AuthenticationManager instance) {
    injectClient(instance, clientProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectCredentials(instance, credentialsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectAppState(instance, appStateProvider.get());
    injectFeatureFlags(instance, featureFlagsProvider.get());
  }

  public static void injectClient(AuthenticationManager instance, BeekeeperClient client) {
    instance.client = client;
  }

  // The preferences injected here are UserPreferences, a different type from the AppPreferences
  // that AccountManagerHelper receives.
  public static void injectPreferences(AuthenticationManager instance, UserPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectCredentials(AuthenticationManager instance,
      BeekeeperCredentials credentials) {
    instance.credentials = credentials;
  }

  public static void injectAnalytics(AuthenticationManager instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectAppState(AuthenticationManager instance, AppStateHelper appState) {
    instance.appState = appState;
  }

  public static void injectFeatureFlags(AuthenticationManager instance, FeatureFlags featureFlags) {
    instance.featureFlags = featureFlags;
  }
}
