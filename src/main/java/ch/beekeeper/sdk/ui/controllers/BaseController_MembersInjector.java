/*
 * Sets the five service fields a BaseController depends on after the object already exists: the
 * Realm factory, client, API manager, connectivity service and Realm transaction handler.
 * injectMembers reads one value from each provider and hands it to the matching public static
 * setter. The injectors for the other controllers, and ConfigController_Factory, call these same
 * static setters for the shared base fields. Each setter writes the field directly, so those
 * fields in BaseController must stay visible to this package rather than private.
 */
package ch.beekeeper.sdk.ui.controllers;

import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.database.RealmTransactionHandler;
import ch.beekeeper.sdk.core.network.ConnectivityService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseController_MembersInjector implements MembersInjector<BaseController> {
  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<BeekeeperClient> clientProvider;

  private final Provider<APIManager> apiManagerProvider;

  private final Provider<ConnectivityService> connectivityServiceProvider;

  private final Provider<RealmTransactionHandler> realmTransactionHandlerProvider;

  public BaseController_MembersInjector(Provider<RealmFactory> realmFactoryProvider,
      Provider<BeekeeperClient> clientProvider, Provider<APIManager> apiManagerProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
    this.clientProvider = clientProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
    this.realmTransactionHandlerProvider = realmTransactionHandlerProvider;
  }

  public static MembersInjector<BaseController> create(
      Provider<RealmFactory> realmFactoryProvider, Provider<BeekeeperClient> clientProvider,
      Provider<APIManager> apiManagerProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider) {
    return new BaseController_MembersInjector(realmFactoryProvider, clientProvider, apiManagerProvider, connectivityServiceProvider, realmTransactionHandlerProvider);
  }

  /**
   * Calls get() once on each provider, in declaration order. If a provider throws, the fields
   * after it stay unset. A null instance fails with NullPointerException at the first assignment,
   * after the Realm factory value has already been fetched.
   */
  @Override
  public void injectMembers(BaseController instance) {
    injectRealmFactory(instance, realmFactoryProvider.get());
    injectClient(instance, clientProvider.get());
    injectApiManager(instance, apiManagerProvider.get());
    injectConnectivityService(instance, connectivityServiceProvider.get());
    injectRealmTransactionHandler(instance, realmTransactionHandlerProvider.get());
  }

  /**
   * Public and static, so any BaseController subclass can have this field set without creating a
   * BaseController_MembersInjector.
   */
  public static void injectRealmFactory(BaseController instance, RealmFactory realmFactory) {
    instance.realmFactory = realmFactory;
  }

  public static void injectClient(BaseController instance, BeekeeperClient client) {
    instance.client = client;
  }

  public static void injectApiManager(BaseController instance, APIManager apiManager) {
    instance.apiManager = apiManager;
  }

  public static void injectConnectivityService(BaseController instance,
      ConnectivityService connectivityService) {
    instance.connectivityService = connectivityService;
  }

  public static void injectRealmTransactionHandler(BaseController instance,
      RealmTransactionHandler realmTransactionHandler) {
    instance.realmTransactionHandler = realmTransactionHandler;
  }
}
