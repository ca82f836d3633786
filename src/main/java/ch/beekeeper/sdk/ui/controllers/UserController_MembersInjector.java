/*
 * Sets the eight field dependencies of a UserController that already exists. The providers are
 * captured once by the constructor or create, and each injectMembers call takes one value from
 * each and assigns it. Five values go through BaseController_MembersInjector and three through the
 * static setters in this class. UserController_Factory also calls those three setters right after
 * it constructs a controller. The Context constructor argument is not handled here.
 */
package ch.beekeeper.sdk.ui.controllers;

import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.database.RealmTransactionHandler;
import ch.beekeeper.sdk.core.domains.profiles.ProfileServiceProvider;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.ui.utils.AppStateHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserController_MembersInjector implements MembersInjector<UserController> {
  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<BeekeeperClient> clientProvider;

  private final Provider<APIManager> apiManagerProvider;

  private final Provider<ConnectivityService> connectivityServiceProvider;

  private final Provider<RealmTransactionHandler> realmTransactionHandlerProvider;

  /**
   * The three providers from here down feed UserController's own setters; the five above feed the
   * shared base-controller fields.
   */
  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<AppStateHelper> appStateProvider;

  private final Provider<ProfileServiceProvider> profileServiceProvider;

  public UserController_MembersInjector(Provider<RealmFactory> realmFactoryProvider,
      Provider<BeekeeperClient> clientProvider, Provider<APIManager> apiManagerProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider,
      Provider<UserPreferences> preferencesProvider, Provider<AppStateHelper> appStateProvider,
      Provider<ProfileServiceProvider> profileServiceProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
    this.clientProvider = clientProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
    this.realmTransactionHandlerProvider = realmTransactionHandlerProvider;
    this.preferencesProvider = preferencesProvider;
    this.appStateProvider = appStateProvider;
    this.profileServiceProvider = profileServiceProvider;
  }

  public static MembersInjector<UserController> create(
      Provider<RealmFactory> realmFactoryProvider, Provider<BeekeeperClient> clientProvider,
      Provider<APIManager> apiManagerProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider,
      Provider<UserPreferences> preferencesProvider, Provider<AppStateHelper> appStateProvider,
      Provider<ProfileServiceProvider> profileServiceProvider) {
    return new UserController_MembersInjector(realmFactoryProvider, clientProvider, apiManagerProvider, connectivityServiceProvider, realmTransactionHandlerProvider, preferencesProvider, appStateProvider, profileServiceProvider);
  }

  /**
   * Base-controller fields are written first, then preferences, appState and profileService. There
   * is no rollback, so an exception from one provider's get leaves the earlier fields already set.
   * Calling this twice fetches from every provider again and overwrites the fields.
   */
  @Override
  public void injectMembers(UserController instance) {
    BaseController_MembersInjector.injectRealmFactory(instance, realmFactoryProvider.get());
    BaseController_MembersInjector.injectClient(instance, clientProvider.get());
    BaseController_MembersInjector.injectApiManager(instance, apiManagerProvider.get());
    BaseController_MembersInjector.injectConnectivityService(instance, connectivityServiceProvider.get());
    BaseController_MembersInjector.injectRealmTransactionHandler(instance, realmTransactionHandlerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectAppState(instance, appStateProvider.get());
    injectProfileService(instance, profileServiceProvider.get());
  }

  /**
   * This class assigns the field directly from the same package, so the field cannot be private.
   * Null is stored without a check.
   */
  public static void injectPreferences(UserController instance, UserPreferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * Overwrites any appState value already on the instance; UserController_Factory calls this same
   * method for the same field.
   */
  public static void injectAppState(UserController instance, AppStateHelper appState) {
    instance.appState = appState;
  }

  /**
   * Same pattern as the other setters: a single field write with no check, static so that it needs
   * no injector instance.
   */
  public static void injectProfileService(UserController instance,
      ProfileServiceProvider profileService) {
    instance.profileService = profileService;
  }
}
