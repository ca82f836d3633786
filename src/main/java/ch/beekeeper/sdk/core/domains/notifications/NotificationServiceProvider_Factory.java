/*
 * Supplies NotificationServiceProvider objects to Dagger by asking one stored provider for an
 * APIManager and another for a BeekeeperClient, then calling the service provider's constructor
 * through newInstance.
 */
package ch.beekeeper.sdk.core.domains.notifications;

import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationServiceProvider_Factory implements Factory<NotificationServiceProvider> {
  private final Provider<APIManager> apiManagerProvider;

  private final Provider<BeekeeperClient> clientProvider;

  public NotificationServiceProvider_Factory(Provider<APIManager> apiManagerProvider,
      Provider<BeekeeperClient> clientProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public NotificationServiceProvider get() {
    // A new NotificationServiceProvider is built on every call. Whether the APIManager and
    // BeekeeperClient are shared between calls depends on what their providers return.
    return newInstance(apiManagerProvider.get(), clientProvider.get());
  }

  public static NotificationServiceProvider_Factory create(Provider<APIManager> apiManagerProvider,
      Provider<BeekeeperClient> clientProvider) {
    return new NotificationServiceProvider_Factory(apiManagerProvider, clientProvider);
  }

  public static NotificationServiceProvider newInstance(APIManager apiManager,
      BeekeeperClient client) {
    return new NotificationServiceProvider(apiManager, client);
  }
}
