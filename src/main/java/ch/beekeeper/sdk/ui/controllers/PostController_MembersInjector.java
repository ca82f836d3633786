/*
 * Field-injects a PostController with the five base controller services, delegated to
 * BaseController_MembersInjector's static setters, plus a FeatureFlags value through its own
 * setter. The constructor or create stores the six providers, and they are queried only when
 * injectMembers runs on a controller that already exists.
 */
package ch.beekeeper.sdk.ui.controllers;

import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.database.RealmTransactionHandler;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.utils.FeatureFlags;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostController_MembersInjector implements MembersInjector<PostController> {
  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<BeekeeperClient> clientProvider;

  private final Provider<APIManager> apiManagerProvider;

  private final Provider<ConnectivityService> connectivityServiceProvider;

  private final Provider<RealmTransactionHandler> realmTransactionHandlerProvider;

  /**
   * This is the only provider specific to PostController; the other five match the BaseController
   * set field for field.
   */
  private final Provider<FeatureFlags> featureFlagsProvider;

  public PostController_MembersInjector(Provider<RealmFactory> realmFactoryProvider,
      Provider<BeekeeperClient> clientProvider, Provider<APIManager> apiManagerProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
    this.clientProvider = clientProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
    this.realmTransactionHandlerProvider = realmTransactionHandlerProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  public static MembersInjector<PostController> create(
      Provider<RealmFactory> realmFactoryProvider, Provider<BeekeeperClient> clientProvider,
      Provider<APIManager> apiManagerProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    return new PostController_MembersInjector(realmFactoryProvider, clientProvider, apiManagerProvider, connectivityServiceProvider, realmTransactionHandlerProvider, featureFlagsProvider);
  }

  /**
   * Each provider's get() runs once per call, base services first and featureFlags last. A
   * provider that throws leaves its field and the ones after it unset, and a null instance throws
   * NullPointerException.
   */
  @Override
  public void injectMembers(PostController instance) {
    BaseController_MembersInjector.injectRealmFactory(instance, realmFactoryProvider.get());
    BaseController_MembersInjector.injectClient(instance, clientProvider.get());
    BaseController_MembersInjector.injectApiManager(instance, apiManagerProvider.get());
    BaseController_MembersInjector.injectConnectivityService(instance, connectivityServiceProvider.get());
    BaseController_MembersInjector.injectRealmTransactionHandler(instance, realmTransactionHandlerProvider.get());
    injectFeatureFlags(instance, featureFlagsProvider.get());
  }

  /**
   * Writes featureFlags directly, so the field must not be private in PostController. Calling it
   * again replaces the earlier value.
   */
  public static void injectFeatureFlags(PostController instance, FeatureFlags featureFlags) {
    instance.featureFlags = featureFlags;
  }
}
