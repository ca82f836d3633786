/*
 * Builds GroupChatServiceProvider instances for Dagger from three providers: an APIManager, a
 * BeekeeperClient and a SchedulerProvider. The providers are stored at construction. Each get call
 * asks every one of them for a value at that moment and hands the three values to newInstance,
 * which calls the constructor in the same argument order.
 */
package ch.beekeeper.features.chat.data.services;

import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupChatServiceProvider_Factory implements Factory<GroupChatServiceProvider> {
  private final Provider<APIManager> apiManagerProvider;

  private final Provider<BeekeeperClient> clientProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public GroupChatServiceProvider_Factory(Provider<APIManager> apiManagerProvider,
      Provider<BeekeeperClient> clientProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.clientProvider = clientProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public GroupChatServiceProvider get() {
    // Nothing is cached here, so two calls give two separate services. They may still share
    // dependencies if the providers return the same objects.
    return newInstance(apiManagerProvider.get(), clientProvider.get(), schedulerProvider.get());
  }

  public static GroupChatServiceProvider_Factory create(Provider<APIManager> apiManagerProvider,
      Provider<BeekeeperClient> clientProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new GroupChatServiceProvider_Factory(apiManagerProvider, clientProvider, schedulerProvider);
  }

  public static GroupChatServiceProvider newInstance(APIManager apiManager, BeekeeperClient client,
      SchedulerProvider schedulerProvider) {
    return new GroupChatServiceProvider(apiManager, client, schedulerProvider);
  }
}
