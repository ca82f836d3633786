/*
 * Creates a fully wired ConfigController in one step. get() first builds the controller with a
 * Context through its constructor. It then sets the five base controller fields through
 * BaseController_MembersInjector, and the preferences and app state fields through
 * ConfigController_MembersInjector. The factory holds eight providers, one more than
 * ConfigController_MembersInjector, because the Context is a constructor argument rather than a
 * field. newInstance only calls the constructor and sets none of the injected fields, so a caller
 * using it directly has to inject the members afterwards.
 */
package ch.beekeeper.sdk.ui.controllers;

import android.content.Context;

import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.database.RealmTransactionHandler;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.ui.utils.AppStateHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigController_Factory implements Factory<ConfigController> {
  private final Provider<Context> contextProvider;

  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<BeekeeperClient> clientProvider;

  private final Provider<APIManager> apiManagerProvider;

  private final Provider<ConnectivityService> connectivityServiceProvider;

  private final Provider<RealmTransactionHandler> realmTransactionHandlerProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<AppStateHelper> appStateProvider;

  public ConfigController_Factory(Provider<Context> contextProvider,
      Provider<RealmFactory> realmFactoryProvider, Provider<BeekeeperClient> clientProvider,
      Provider<APIManager> apiManagerProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider,
      Provider<UserPreferences> preferencesProvider, Provider<AppStateHelper> appStateProvider) {
    this.contextProvider = contextProvider;
    this.realmFactoryProvider = realmFactoryProvider;
    this.clientProvider = clientProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
    this.realmTransactionHandlerProvider = realmTransactionHandlerProvider;
    this.preferencesProvider = preferencesProvider;
    this.appStateProvider = appStateProvider;
  }

  /**
   * The order is constructor, then base fields, then ConfigController's own fields, matching
   * ConfigController_MembersInjector.injectMembers. The instance is returned only once all seven
   * fields are set. If any provider throws, no controller is returned at all.
   */
  @Override
  public ConfigController get() {
    ConfigController instance = newInstance(contextProvider.get());
    BaseController_MembersInjector.injectRealmFactory(instance, realmFactoryProvider.get());
    BaseController_MembersInjector.injectClient(instance, clientProvider.get());
    BaseController_MembersInjector.injectApiManager(instance, apiManagerProvider.get());
    BaseController_MembersInjector.injectConnectivityService(instance, connectivityServiceProvider.get());
    BaseController_MembersInjector.injectRealmTransactionHandler(instance, realmTransactionHandlerProvider.get());
    ConfigController_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    ConfigController_MembersInjector.injectAppState(instance, appStateProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers and calls none of them, so nothing is built until get() runs.
   */
  public static ConfigController_Factory create(Provider<Context> contextProvider,
      Provider<RealmFactory> realmFactoryProvider, Provider<BeekeeperClient> clientProvider,
      Provider<APIManager> apiManagerProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider,
      Provider<UserPreferences> preferencesProvider, Provider<AppStateHelper> appStateProvider) {
    return new ConfigController_Factory(contextProvider, realmFactoryProvider, clientProvider, apiManagerProvider, connectivityServiceProvider, realmTransactionHandlerProvider, preferencesProvider, appStateProvider);
  }

  /**
   * Sets no injected field; get() uses it as its first step before filling the fields.
   */
  public static ConfigController newInstance(Context context) {
    return new ConfigController(context);
  }
}
