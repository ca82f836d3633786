/*
 * Fills four fields of a constructed MessageSendingService: the realm factory and network fields
 * it inherits from BackgroundRealmService, plus its own credentials and client. injectMembers
 * reuses the base injector's static setters for the inherited pair and then assigns the two local
 * fields, drawing one value from each provider per call. The per-field static setters let other
 * code set a single field from a value it already holds, without going through a provider.
 */
package ch.beekeeper.sdk.ui.services;

import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.network.ConnectivityService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageSendingService_MembersInjector implements MembersInjector<MessageSendingService> {
  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<ConnectivityService> networkProvider;

  private final Provider<BeekeeperCredentials> credentialsProvider;

  private final Provider<BeekeeperClient> clientProvider;

  public MessageSendingService_MembersInjector(Provider<RealmFactory> realmFactoryProvider,
      Provider<ConnectivityService> networkProvider,
      Provider<BeekeeperCredentials> credentialsProvider, Provider<BeekeeperClient> clientProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
    this.networkProvider = networkProvider;
    this.credentialsProvider = credentialsProvider;
    this.clientProvider = clientProvider;
  }

  public static MembersInjector<MessageSendingService> create(
      Provider<RealmFactory> realmFactoryProvider, Provider<ConnectivityService> networkProvider,
      Provider<BeekeeperCredentials> credentialsProvider, Provider<BeekeeperClient> clientProvider) {
    return new MessageSendingService_MembersInjector(realmFactoryProvider, networkProvider, credentialsProvider, clientProvider);
  }

  /**
   * Inherited fields are set first, then the subclass's own. Each provider is asked once per call,
   * so a provider that throws leaves every later field unset.
   */
  @Override
  public void injectMembers(MessageSendingService instance) {
    BackgroundRealmService_MembersInjector.injectRealmFactory(instance, realmFactoryProvider.get());
    BackgroundRealmService_MembersInjector.injectNetwork(instance, networkProvider.get());
    injectCredentials(instance, credentialsProvider.get());
    injectClient(instance, clientProvider.get());
  }

  public static void injectCredentials(MessageSendingService instance,
      BeekeeperCredentials credentials) {
    instance.credentials = credentials;
  }

  public static void injectClient(MessageSendingService instance, BeekeeperClient client) {
    instance.client = client;
  }
}
