/*
 * Supplies ProfileServiceProvider objects to Dagger. Each time get runs, it resolves an APIManager
 * and a BeekeeperClient from the stored providers and passes both to the constructor via
 * newInstance. create builds the factory itself from those two providers.
 */
package ch.beekeeper.sdk.core.domains.profiles;

import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileServiceProvider_Factory implements Factory<ProfileServiceProvider> {
  private final Provider<APIManager> apiManagerProvider;

  private final Provider<BeekeeperClient> clientProvider;

  public ProfileServiceProvider_Factory(Provider<APIManager> apiManagerProvider,
      Provider<BeekeeperClient> clientProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public ProfileServiceProvider get() {
    // The APIManager is fetched before the BeekeeperClient, and each call yields a fresh
    // ProfileServiceProvider.
    return newInstance(apiManagerProvider.get(), clientProvider.get());
  }

  public static ProfileServiceProvider_Factory create(Provider<APIManager> apiManagerProvider,
      Provider<BeekeeperClient> clientProvider) {
    return new ProfileServiceProvider_Factory(apiManagerProvider, clientProvider);
  }

  public static ProfileServiceProvider newInstance(APIManager apiManager,
      BeekeeperClient client) {
    return new ProfileServiceProvider(apiManager, client);
  }
}
