/*
 * Supplies PromptServiceProvider objects to Dagger. get takes an APIManager and a BeekeeperClient
 * from the stored providers and newInstance passes them to the constructor. create builds the
 * factory from the two providers.
 */
package ch.beekeeper.sdk.core.domains.streams;

import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromptServiceProvider_Factory implements Factory<PromptServiceProvider> {
  private final Provider<APIManager> apiManagerProvider;

  private final Provider<BeekeeperClient> clientProvider;

  public PromptServiceProvider_Factory(Provider<APIManager> apiManagerProvider,
      Provider<BeekeeperClient> clientProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public PromptServiceProvider get() {
    // Each call constructs a new PromptServiceProvider. The APIManager provider is queried first
    // because Java evaluates arguments left to right.
    return newInstance(apiManagerProvider.get(), clientProvider.get());
  }

  public static PromptServiceProvider_Factory create(Provider<APIManager> apiManagerProvider,
      Provider<BeekeeperClient> clientProvider) {
    return new PromptServiceProvider_Factory(apiManagerProvider, clientProvider);
  }

  public static PromptServiceProvider newInstance(APIManager apiManager, BeekeeperClient client) {
    return new PromptServiceProvider(apiManager, client);
  }
}
