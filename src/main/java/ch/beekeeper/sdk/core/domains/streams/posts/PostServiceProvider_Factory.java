/*
 * Builds PostServiceProvider instances for Dagger from three providers: an APIManager, a
 * BeekeeperClient and FeatureFlags. Each get() resolves all three in that order and passes them to
 * newInstance, which calls the constructor directly. create() just stores the providers, so
 * resolution waits until get().
 */
package ch.beekeeper.sdk.core.domains.streams.posts;

import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.core.utils.FeatureFlags;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostServiceProvider_Factory implements Factory<PostServiceProvider> {
  private final Provider<APIManager> apiManagerProvider;

  private final Provider<BeekeeperClient> clientProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  public PostServiceProvider_Factory(Provider<APIManager> apiManagerProvider,
      Provider<BeekeeperClient> clientProvider, Provider<FeatureFlags> featureFlagsProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.clientProvider = clientProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public PostServiceProvider get() {
    // The argument order must match the constructor's (apiManager, client, featureFlags), and all
    // three values are obtained anew on each call rather than cached here.
    return newInstance(apiManagerProvider.get(), clientProvider.get(), featureFlagsProvider.get());
  }

  public static PostServiceProvider_Factory create(Provider<APIManager> apiManagerProvider,
      Provider<BeekeeperClient> clientProvider, Provider<FeatureFlags> featureFlagsProvider) {
    return new PostServiceProvider_Factory(apiManagerProvider, clientProvider, featureFlagsProvider);
  }

  /**
   * Static entry point that works without providers, for callers that already hold the three
   * dependencies.
   */
  public static PostServiceProvider newInstance(APIManager apiManager, BeekeeperClient client,
      FeatureFlags featureFlags) {
    return new PostServiceProvider(apiManager, client, featureFlags);
  }
}
