/*
 * Builds fully wired UserController objects for Dagger. A UserController takes a Context in its
 * constructor, so get first calls newInstance with the context provider's value. Only then does it
 * set the remaining eight dependencies as fields, reusing the static setters of
 * BaseController_MembersInjector and UserController_MembersInjector. The nine providers are
 * captured once by the constructor or create and are queried again on each get.
 */
package ch.beekeeper.sdk.ui.controllers;

import android.content.Context;

import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.database.RealmTransactionHandler;
import ch.beekeeper.sdk.core.domains.profiles.ProfileServiceProvider;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.ui.utils.AppStateHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserController_Factory implements Factory<UserController> {
  /**
   * Only this provider feeds the constructor; the other eight are used for field injection after
   * the object exists.
   */
  private final Provider<Context> contextProvider;

  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<BeekeeperClient> clientProvider;

  private final Provider<APIManager> apiManagerProvider;

  private final Provider<ConnectivityService> connectivityServiceProvider;

  private final Provider<RealmTransactionHandler> realmTransactionHandlerProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<AppStateHelper> appStateProvider;

  private final Provider<ProfileServiceProvider> profileServiceProvider;

  public UserController_Factory(Provider<Context> contextProvider,
      Provider<RealmFactory> realmFactoryProvider, Provider<BeekeeperClient> clientProvider,
      Provider<APIManager> apiManagerProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider,
      Provider<UserPreferences> preferencesProvider, Provider<AppStateHelper> appStateProvider,
      Provider<ProfileServiceProvider> profileServiceProvider) {
    this.contextProvider = contextProvider;
    this.realmFactoryProvider = realmFactoryProvider;
    this.clientProvider = clientProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
    this.realmTransactionHandlerProvider = realmTransactionHandlerProvider;
    this.preferencesProvider = preferencesProvider;
    this.appStateProvider = appStateProvider;
    this.profileServiceProvider = profileServiceProvider;
  }

  /**
   * The constructor runs before any injected field is assigned, so code in the UserController
   * constructor sees those fields at their initial values. Every provider's get is called once per
   * call, and a null provider fails with a NullPointerException when its get is reached.
   */
  @Override
  public UserController get() {
    UserController instance = newInstance(contextProvider.get());
    BaseController_MembersInjector.injectRealmFactory(instance, realmFactoryProvider.get());
    BaseController_MembersInjector.injectClient(instance, clientProvider.get());
    BaseController_MembersInjector.injectApiManager(instance, apiManagerProvider.get());
    BaseController_MembersInjector.injectConnectivityService(instance, connectivityServiceProvider.get());
    BaseController_MembersInjector.injectRealmTransactionHandler(instance, realmTransactionHandlerProvider.get());
    // These three setters are the same ones that UserController_MembersInjector.injectMembers
    // uses, so changing a setter affects both ways of wiring a controller.
    UserController_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    UserController_MembersInjector.injectAppState(instance, appStateProvider.get());
    UserController_MembersInjector.injectProfileService(instance, profileServiceProvider.get());
    return instance;
  }

  public static UserController_Factory create(Provider<Context> contextProvider,
      Provider<RealmFactory> realmFactoryProvider, Provider<BeekeeperClient> clientProvider,
      Provider<APIManager> apiManagerProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider,
      Provider<UserPreferences> preferencesProvider, Provider<AppStateHelper> appStateProvider,
      Provider<ProfileServiceProvider> profileServiceProvider) {
    return new UserController_Factory(contextProvider, realmFactoryProvider, clientProvider, apiManagerProvider, connectivityServiceProvider, realmTransactionHandlerProvider, preferencesProvider, appStateProvider, profileServiceProvider);
  }

  /**
   * A plain constructor call with no injection. A UserController obtained here has none of its
   * injected fields set until they are assigned separately.
   */
  public static UserController newInstance(Context context) {
    return new UserController(context);
  }
}
