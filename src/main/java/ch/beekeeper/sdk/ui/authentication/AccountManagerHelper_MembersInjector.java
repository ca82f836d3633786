/*
 * Fills the client, credentials, config and app-preference fields of an AccountManagerHelper that
 * already exists, using four Dagger providers kept since construction. injectMembers pulls one
 * value from each provider per call and hands it to the matching static setter. The setter writes
 * the field directly, so those fields must stay reachable from this package. The static setters
 * can also be called alone to set a single field without any provider.
 */
package ch.beekeeper.sdk.ui.authentication;

import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.core.config.BeekeeperConfig;
import ch.beekeeper.sdk.core.preferences.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountManagerHelper_MembersInjector implements MembersInjector<AccountManagerHelper> {
  // Providers are read only inside injectMembers, never at construction, so each value is resolved
  // at the moment of injection.
  private final Provider<BeekeeperClient> clientProvider;

  private final Provider<BeekeeperCredentials> credentialsProvider;

  private final Provider<BeekeeperConfig> configProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public AccountManagerHelper_MembersInjector(Provider<BeekeeperClient> clientProvider,
      Provider<BeekeeperCredentials> credentialsProvider, Provider<BeekeeperConfig> configProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.clientProvider = clientProvider;
    this.credentialsProvider = credentialsProvider;
    this.configProvider = configProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  // Returns a new injector on each call; nothing is cached here.
  public static MembersInjector<AccountManagerHelper> create(
      Provider<BeekeeperClient> clientProvider,
      Provider<BeekeeperCredentials> credentialsProvider, Provider<BeekeeperConfig> configProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new AccountManagerHelper_MembersInjector(clientProvider, credentialsProvider, configProvider, appPreferencesProvider);
  }

  // Order is client, credentials, config, then app preferences. If a provider throws, the fields
  // set before it keep their new values and the rest keep whatever they held before.
  @Override
  public void injectMembers(AccountManagerHelper instance) {
    injectClient(instance, clientProvider.get());
    injectCredentials(instance, credentialsProvider.get());
    injectConfig(instance, configProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
  }

  public static void injectClient(AccountManagerHelper instance, BeekeeperClient client) {
    instance.client = client;
  }

  public static void injectCredentials(AccountManagerHelper instance,
      BeekeeperCredentials credentials) {
    instance.credentials = credentials;
  }

  public static void injectConfig(AccountManagerHelper instance, BeekeeperConfig config) {
    instance.config = config;
  }

  public static void injectAppPreferences(AccountManagerHelper instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
