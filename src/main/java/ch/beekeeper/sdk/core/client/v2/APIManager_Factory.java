/*
 * Supplies APIManager instances to Dagger from three dependencies: credentials, an authentication
 * error manager and a token manager, each taken from its own provider. The factory keeps only the
 * providers, and nothing is resolved until get() runs. newInstance lets callers build an
 * APIManager directly when they already hold all three objects.
 */
package ch.beekeeper.sdk.core.client.v2;

import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;
import ch.beekeeper.sdk.core.network.AuthenticationErrorManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class APIManager_Factory implements Factory<APIManager> {
  private final Provider<BeekeeperCredentials> credentialsProvider;

  private final Provider<AuthenticationErrorManager> authenticationErrorManagerProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  public APIManager_Factory(Provider<BeekeeperCredentials> credentialsProvider,
      Provider<AuthenticationErrorManager> authenticationErrorManagerProvider,
      Provider<TokenManager> tokenManagerProvider) {
    this.credentialsProvider = credentialsProvider;
    this.authenticationErrorManagerProvider = authenticationErrorManagerProvider;
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public APIManager get() {
    // The providers are queried in constructor-argument order, and a new APIManager is built on
    // each call; this factory caches no instance.
    return newInstance(credentialsProvider.get(), authenticationErrorManagerProvider.get(), tokenManagerProvider.get());
  }

  public static APIManager_Factory create(Provider<BeekeeperCredentials> credentialsProvider,
      Provider<AuthenticationErrorManager> authenticationErrorManagerProvider,
      Provider<TokenManager> tokenManagerProvider) {
    return new APIManager_Factory(credentialsProvider, authenticationErrorManagerProvider, tokenManagerProvider);
  }

  public static APIManager newInstance(BeekeeperCredentials credentials,
      AuthenticationErrorManager authenticationErrorManager, TokenManager tokenManager) {
    return new APIManager(credentials, authenticationErrorManager, tokenManager);
  }
}
