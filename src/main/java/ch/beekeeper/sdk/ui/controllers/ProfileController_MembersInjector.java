/*
 * Fills the injectable fields of a ProfileController that already exists, using seven Dagger
 * providers. The constructor or create captures the providers once. Each injectMembers call then
 * asks every provider for a value and writes it into the instance. The five fields shared with
 * other controllers go through BaseController_MembersInjector, and the two profile fields go
 * through the static methods below. Nothing here constructs the controller, so it must be built
 * before injection.
 */
package ch.beekeeper.sdk.ui.controllers;

import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.database.RealmTransactionHandler;
import ch.beekeeper.sdk.core.domains.profiles.ProfileDAO;
import ch.beekeeper.sdk.core.domains.profiles.ProfileServiceProvider;
import ch.beekeeper.sdk.core.network.ConnectivityService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileController_MembersInjector implements MembersInjector<ProfileController> {
  /**
   * The providers are held unchanged for the injector's lifetime and none is null-checked. A null
   * provider therefore fails with a NullPointerException only when injectMembers calls its get.
   */
  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<BeekeeperClient> clientProvider;

  private final Provider<APIManager> apiManagerProvider;

  private final Provider<ConnectivityService> connectivityServiceProvider;

  private final Provider<RealmTransactionHandler> realmTransactionHandlerProvider;

  private final Provider<ProfileServiceProvider> profileServiceProvider;

  private final Provider<ProfileDAO> profileDAOProvider;

  public ProfileController_MembersInjector(Provider<RealmFactory> realmFactoryProvider,
      Provider<BeekeeperClient> clientProvider, Provider<APIManager> apiManagerProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider,
      Provider<ProfileServiceProvider> profileServiceProvider,
      Provider<ProfileDAO> profileDAOProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
    this.clientProvider = clientProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
    this.realmTransactionHandlerProvider = realmTransactionHandlerProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.profileDAOProvider = profileDAOProvider;
  }

  public static MembersInjector<ProfileController> create(
      Provider<RealmFactory> realmFactoryProvider, Provider<BeekeeperClient> clientProvider,
      Provider<APIManager> apiManagerProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider,
      Provider<ProfileServiceProvider> profileServiceProvider,
      Provider<ProfileDAO> profileDAOProvider) {
    return new ProfileController_MembersInjector(realmFactoryProvider, clientProvider, apiManagerProvider, connectivityServiceProvider, realmTransactionHandlerProvider, profileServiceProvider, profileDAOProvider);
  }

  /**
   * Each call invokes get on all seven providers once, so whether the controller gets a fresh or a
   * shared object depends on how each provider is bound. Base-controller fields are set first,
   * then the two profile fields, and a null returned by a provider is stored as is.
   */
  @Override
  public void injectMembers(ProfileController instance) {
    BaseController_MembersInjector.injectRealmFactory(instance, realmFactoryProvider.get());
    BaseController_MembersInjector.injectClient(instance, clientProvider.get());
    BaseController_MembersInjector.injectApiManager(instance, apiManagerProvider.get());
    BaseController_MembersInjector.injectConnectivityService(instance, connectivityServiceProvider.get());
    BaseController_MembersInjector.injectRealmTransactionHandler(instance, realmTransactionHandlerProvider.get());
    injectProfileService(instance, profileServiceProvider.get());
    injectProfileDAO(instance, profileDAOProvider.get());
  }

  /**
   * Assigns the field directly, which compiles because ProfileController is in the same package
   * and the field is not private. Being static, it can set this one field without an injector
   * instance.
   */
  public static void injectProfileService(ProfileController instance,
      ProfileServiceProvider profileService) {
    instance.profileService = profileService;
  }

  public static void injectProfileDAO(ProfileController instance, ProfileDAO profileDAO) {
    instance.profileDAO = profileDAO;
  }
}
