/*
 * Injects seven dependencies into an AuthenticatorActivity that already exists: configuration,
 * credentials, user preferences, colors, feature flags, app state and a connectivity service. The
 * constructor keeps each Dagger provider, and injectMembers queries each one once per call. A
 * matching static setter writes each value straight into its field. Nothing here checks for null,
 * so a provider that returns null leaves that field null.
 */
package ch.beekeeper.sdk.ui.authentication;

import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;
import ch.beekeeper.sdk.core.config.BeekeeperConfig;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.utils.AppStateHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthenticatorActivity_MembersInjector implements MembersInjector<AuthenticatorActivity> {
  // The seven provider fields are final and set only in the constructor, so one injector always
  // draws from the same providers.
  private final Provider<BeekeeperConfig> beekeeperConfigProvider;

  private final Provider<BeekeeperCredentials> credentialsProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<AppStateHelper> appStateProvider;

  private final Provider<ConnectivityService> connectivityServiceProvider;

  public AuthenticatorActivity_MembersInjector(
      Provider<BeekeeperConfig> beekeeperConfigProvider,
      Provider<BeekeeperCredentials> credentialsProvider,
      Provider<UserPreferences> preferencesProvider, Provider<BeekeeperColors> colorsProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<AppStateHelper> appStateProvider,
      Provider<ConnectivityService> connectivityServiceProvider) {
    this.beekeeperConfigProvider = beekeeperConfigProvider;
    this.credentialsProvider = credentialsProvider;
    this.preferencesProvider = preferencesProvider;
    this.colorsProvider = colorsProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.appStateProvider = appStateProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
  }

  // Builds a new injector on each call, passing the providers in the positional order the
  // constructor takes. All seven types differ, so a swapped argument fails to compile.
  public static MembersInjector<AuthenticatorActivity> create(
      Provider<BeekeeperConfig> beekeeperConfigProvider,
      Provider<BeekeeperCredentials> credentialsProvider,
      Provider<UserPreferences> preferencesProvider, Provider<BeekeeperColors> colorsProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<AppStateHelper> appStateProvider,
      Provider<ConnectivityService> connectivityServiceProvider) {
    return new AuthenticatorActivity_MembersInjector(beekeeperConfigProvider, credentialsProvider, preferencesProvider, colorsProvider, featureFlagsProvider, appStateProvider, connectivityServiceProvider);
  }

  // Config is resolved first and the connectivity service last; if a provider fails partway, only
  // the fields before it are updated. Each call re-reads every provider, so a repeated call
  // replaces all seven fields.
  @Override
  public void injectMembers(AuthenticatorActivity instance) {
    injectBeekeeperConfig(instance, beekeeperConfigProvider.get());
    injectCredentials(instance, credentialsProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectColors(instance, colorsProvider.get());
    injectFeatureFlags(instance, featureFlagsProvider.get());
    injectAppState(instance, appStateProvider.get());
    injectConnectivityService(instance, connectivityServiceProvider.get());
  }

  // The static setters are the only writes to these fields in this class. They can be used on
  // their own to set one field, for example the colors, without touching the others.
  public static void injectBeekeeperConfig(AuthenticatorActivity instance,
      BeekeeperConfig beekeeperConfig) {
    instance.beekeeperConfig = beekeeperConfig;
  }

  public static void injectCredentials(AuthenticatorActivity instance,
      BeekeeperCredentials credentials) {
    instance.credentials = credentials;
  }

  public static void injectPreferences(AuthenticatorActivity instance,
      UserPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectColors(AuthenticatorActivity instance, BeekeeperColors colors) {
    instance.colors = colors;
  }

  public static void injectFeatureFlags(AuthenticatorActivity instance, FeatureFlags featureFlags) {
    instance.featureFlags = featureFlags;
  }

  public static void injectAppState(AuthenticatorActivity instance, AppStateHelper appState) {
    instance.appState = appState;
  }

  public static void injectConnectivityService(AuthenticatorActivity instance,
      ConnectivityService connectivityService) {
    instance.connectivityService = connectivityService;
  }
}
