/*
 * Sets the seven injectable fields of an existing ConfigController. The five base controller
 * services go through BaseController_MembersInjector, and the UserPreferences and AppStateHelper
 * go through this class's static setters. There is no Context provider because ConfigController
 * takes the Context in its constructor. ConfigController_Factory supplies that Context and then
 * calls these same two static setters, so the factory path and this injector path set the same
 * fields in the same order.
 */
package ch.beekeeper.sdk.ui.controllers;

import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.database.RealmTransactionHandler;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.ui.utils.AppStateHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfigController_MembersInjector implements MembersInjector<ConfigController> {
  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<BeekeeperClient> clientProvider;

  private final Provider<APIManager> apiManagerProvider;

  private final Provider<ConnectivityService> connectivityServiceProvider;

  private final Provider<RealmTransactionHandler> realmTransactionHandlerProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<AppStateHelper> appStateProvider;

  public ConfigController_MembersInjector(Provider<RealmFactory> realmFactoryProvider,
      Provider<BeekeeperClient> clientProvider, Provider<APIManager> apiManagerProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider,
      Provider<UserPreferences> preferencesProvider, Provider<AppStateHelper> appStateProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
    this.clientProvider = clientProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
    this.realmTransactionHandlerProvider = realmTransactionHandlerProvider;
    this.preferencesProvider = preferencesProvider;
    this.appStateProvider = appStateProvider;
  }

  public static MembersInjector<ConfigController> create(
      Provider<RealmFactory> realmFactoryProvider, Provider<BeekeeperClient> clientProvider,
      Provider<APIManager> apiManagerProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider,
      Provider<UserPreferences> preferencesProvider, Provider<AppStateHelper> appStateProvider) {
    return new ConfigController_MembersInjector(realmFactoryProvider, clientProvider, apiManagerProvider, connectivityServiceProvider, realmTransactionHandlerProvider, preferencesProvider, appStateProvider);
  }

  /**
   * Calls get() once per provider, base services first. A null instance throws
   * NullPointerException once the first value has been fetched, and a provider that throws leaves
   * the remaining fields unset.
   */
  @Override
  public void injectMembers(ConfigController instance) {
    BaseController_MembersInjector.injectRealmFactory(instance, realmFactoryProvider.get());
    BaseController_MembersInjector.injectClient(instance, clientProvider.get());
    BaseController_MembersInjector.injectApiManager(instance, apiManagerProvider.get());
    BaseController_MembersInjector.injectConnectivityService(instance, connectivityServiceProvider.get());
    BaseController_MembersInjector.injectRealmTransactionHandler(instance, realmTransactionHandlerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectAppState(instance, appStateProvider.get());
  }

  /**
   * ConfigController_Factory.get() also calls this setter, so a change here affects both the
   * factory path and the injector path.
   */
  public static void injectPreferences(ConfigController instance, UserPreferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * Assigns appState directly, so the field must not be private in ConfigController. It is the
   * last field set in both paths.
   */
  public static void injectAppState(ConfigController instance, AppStateHelper appState) {
    instance.appState = appState;
  }
}
