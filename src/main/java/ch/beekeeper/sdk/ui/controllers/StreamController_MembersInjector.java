/*
 * Sets the dependency fields of a StreamController that is already constructed. The six providers
 * are stored by the constructor or create, and each injectMembers call pulls one value from each.
 * Five values go through BaseController_MembersInjector to the fields common to controllers, and
 * injectStreamRepository writes the stream repository.
 */
package ch.beekeeper.sdk.ui.controllers;

import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.database.RealmTransactionHandler;
import ch.beekeeper.sdk.core.domains.streams.StreamRepository;
import ch.beekeeper.sdk.core.network.ConnectivityService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StreamController_MembersInjector implements MembersInjector<StreamController> {
  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<BeekeeperClient> clientProvider;

  private final Provider<APIManager> apiManagerProvider;

  private final Provider<ConnectivityService> connectivityServiceProvider;

  private final Provider<RealmTransactionHandler> realmTransactionHandlerProvider;

  /**
   * Only this provider's value is written by this class's own static method rather than through
   * BaseController_MembersInjector.
   */
  private final Provider<StreamRepository> streamRepositoryProvider;

  public StreamController_MembersInjector(Provider<RealmFactory> realmFactoryProvider,
      Provider<BeekeeperClient> clientProvider, Provider<APIManager> apiManagerProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider,
      Provider<StreamRepository> streamRepositoryProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
    this.clientProvider = clientProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
    this.realmTransactionHandlerProvider = realmTransactionHandlerProvider;
    this.streamRepositoryProvider = streamRepositoryProvider;
  }

  public static MembersInjector<StreamController> create(
      Provider<RealmFactory> realmFactoryProvider, Provider<BeekeeperClient> clientProvider,
      Provider<APIManager> apiManagerProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider,
      Provider<StreamRepository> streamRepositoryProvider) {
    return new StreamController_MembersInjector(realmFactoryProvider, clientProvider, apiManagerProvider, connectivityServiceProvider, realmTransactionHandlerProvider, streamRepositoryProvider);
  }

  /**
   * Calls get on every provider exactly once per call, in the order shown, so injecting two
   * controllers makes two full rounds of provider calls. A provider that returns null leaves the
   * matching field null, while a null provider throws a NullPointerException at its get.
   */
  @Override
  public void injectMembers(StreamController instance) {
    BaseController_MembersInjector.injectRealmFactory(instance, realmFactoryProvider.get());
    BaseController_MembersInjector.injectClient(instance, clientProvider.get());
    BaseController_MembersInjector.injectApiManager(instance, apiManagerProvider.get());
    BaseController_MembersInjector.injectConnectivityService(instance, connectivityServiceProvider.get());
    BaseController_MembersInjector.injectRealmTransactionHandler(instance, realmTransactionHandlerProvider.get());
    injectStreamRepository(instance, streamRepositoryProvider.get());
  }

  /**
   * A plain field write with no null check, reachable from this package because the field is not
   * private.
   */
  public static void injectStreamRepository(StreamController instance,
      StreamRepository streamRepository) {
    instance.streamRepository = streamRepository;
  }
}
