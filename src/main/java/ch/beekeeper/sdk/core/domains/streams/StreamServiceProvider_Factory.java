/*
 * Supplies StreamServiceProvider objects to Dagger. It needs three dependencies: an APIManager, a
 * BeekeeperClient and FeatureFlags. All three are resolved from stored providers when get runs and
 * passed to the constructor through newInstance, and create wraps the three providers in a new
 * factory.
 */
package ch.beekeeper.sdk.core.domains.streams;

import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.core.utils.FeatureFlags;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StreamServiceProvider_Factory implements Factory<StreamServiceProvider> {
  private final Provider<APIManager> apiManagerProvider;

  private final Provider<BeekeeperClient> clientProvider;

  /**
   * The constructor, create and newInstance all take this dependency last, so their argument order
   * must stay APIManager, BeekeeperClient, FeatureFlags.
   */
  private final Provider<FeatureFlags> featureFlagsProvider;

  public StreamServiceProvider_Factory(Provider<APIManager> apiManagerProvider,
      Provider<BeekeeperClient> clientProvider, Provider<FeatureFlags> featureFlagsProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.clientProvider = clientProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public StreamServiceProvider get() {
    // The providers are queried in parameter order, and each call builds a new
    // StreamServiceProvider.
    return newInstance(apiManagerProvider.get(), clientProvider.get(), featureFlagsProvider.get());
  }

  public static StreamServiceProvider_Factory create(Provider<APIManager> apiManagerProvider,
      Provider<BeekeeperClient> clientProvider, Provider<FeatureFlags> featureFlagsProvider) {
    return new StreamServiceProvider_Factory(apiManagerProvider, clientProvider, featureFlagsProvider);
  }

  public static StreamServiceProvider newInstance(APIManager apiManager, BeekeeperClient client,
      FeatureFlags featureFlags) {
    return new StreamServiceProvider(apiManager, client, featureFlags);
  }
}
