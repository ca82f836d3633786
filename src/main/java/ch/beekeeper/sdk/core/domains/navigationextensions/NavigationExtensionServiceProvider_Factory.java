/*
 * Constructs NavigationExtensionServiceProvider objects for Dagger from an APIManager and a
 * BeekeeperClient, the same pair of dependencies used for the artifact service provider. get
 * resolves both providers and delegates to newInstance, which builds a fresh object every time.
 */
package ch.beekeeper.sdk.core.domains.navigationextensions;

import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationExtensionServiceProvider_Factory implements Factory<NavigationExtensionServiceProvider> {
  private final Provider<APIManager> apiManagerProvider;

  private final Provider<BeekeeperClient> clientProvider;

  public NavigationExtensionServiceProvider_Factory(Provider<APIManager> apiManagerProvider,
      Provider<BeekeeperClient> clientProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public NavigationExtensionServiceProvider get() {
    return newInstance(apiManagerProvider.get(), clientProvider.get());
  }

  public static NavigationExtensionServiceProvider_Factory create(
      Provider<APIManager> apiManagerProvider, Provider<BeekeeperClient> clientProvider) {
    // Creating the factory only stores the two providers, so no dependency is looked up until get
    // runs.
    return new NavigationExtensionServiceProvider_Factory(apiManagerProvider, clientProvider);
  }

  public static NavigationExtensionServiceProvider newInstance(APIManager apiManager,
      BeekeeperClient client) {
    return new NavigationExtensionServiceProvider(apiManager, client);
  }
}
