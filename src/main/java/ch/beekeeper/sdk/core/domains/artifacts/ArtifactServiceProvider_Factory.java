/*
 * Supplies ArtifactServiceProvider objects to Dagger by combining an APIManager and a
 * BeekeeperClient fetched from two providers; get resolves both and hands them to newInstance,
 * which always constructs a fresh object.
 */
package ch.beekeeper.sdk.core.domains.artifacts;

import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArtifactServiceProvider_Factory implements Factory<ArtifactServiceProvider> {
  private final Provider<APIManager> apiManagerProvider;

  private final Provider<BeekeeperClient> clientProvider;

  public ArtifactServiceProvider_Factory(Provider<APIManager> apiManagerProvider,
      Provider<BeekeeperClient> clientProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public ArtifactServiceProvider get() {
    // Arguments are resolved in constructor parameter order, API manager before client, and each
    // get call builds a new service provider from whatever the providers return at that moment.
    return newInstance(apiManagerProvider.get(), clientProvider.get());
  }

  public static ArtifactServiceProvider_Factory create(Provider<APIManager> apiManagerProvider,
      Provider<BeekeeperClient> clientProvider) {
    return new ArtifactServiceProvider_Factory(apiManagerProvider, clientProvider);
  }

  public static ArtifactServiceProvider newInstance(APIManager apiManager,
      BeekeeperClient client) {
    return new ArtifactServiceProvider(apiManager, client);
  }
}
