/*
 * Field-injects a CommentController. The five base controller services go in through
 * BaseController_MembersInjector's static setters, and the StreamsAnalytics goes in through this
 * class's own setter. Passing a CommentController to the base setters compiles only because
 * CommentController is a BaseController, so the base fields are inherited rather than redeclared.
 * The constructor and create only hold the six providers; nothing is fetched until injectMembers
 * runs on a controller that is already built.
 */
package ch.beekeeper.sdk.ui.controllers;

import ch.beekeeper.sdk.core.analytics.domains.StreamsAnalytics;
import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.database.RealmTransactionHandler;
import ch.beekeeper.sdk.core.network.ConnectivityService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentController_MembersInjector implements MembersInjector<CommentController> {
  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<BeekeeperClient> clientProvider;

  private final Provider<APIManager> apiManagerProvider;

  private final Provider<ConnectivityService> connectivityServiceProvider;

  private final Provider<RealmTransactionHandler> realmTransactionHandlerProvider;

  private final Provider<StreamsAnalytics> streamsAnalyticsProvider;

  public CommentController_MembersInjector(Provider<RealmFactory> realmFactoryProvider,
      Provider<BeekeeperClient> clientProvider, Provider<APIManager> apiManagerProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider,
      Provider<StreamsAnalytics> streamsAnalyticsProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
    this.clientProvider = clientProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
    this.realmTransactionHandlerProvider = realmTransactionHandlerProvider;
    this.streamsAnalyticsProvider = streamsAnalyticsProvider;
  }

  public static MembersInjector<CommentController> create(
      Provider<RealmFactory> realmFactoryProvider, Provider<BeekeeperClient> clientProvider,
      Provider<APIManager> apiManagerProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider,
      Provider<StreamsAnalytics> streamsAnalyticsProvider) {
    return new CommentController_MembersInjector(realmFactoryProvider, clientProvider, apiManagerProvider, connectivityServiceProvider, realmTransactionHandlerProvider, streamsAnalyticsProvider);
  }

  /**
   * The base fields are set before streamsAnalytics, each from a single get() call. A provider
   * that throws leaves every later field unset, including the analytics one.
   */
  @Override
  public void injectMembers(CommentController instance) {
    BaseController_MembersInjector.injectRealmFactory(instance, realmFactoryProvider.get());
    BaseController_MembersInjector.injectClient(instance, clientProvider.get());
    BaseController_MembersInjector.injectApiManager(instance, apiManagerProvider.get());
    BaseController_MembersInjector.injectConnectivityService(instance, connectivityServiceProvider.get());
    BaseController_MembersInjector.injectRealmTransactionHandler(instance, realmTransactionHandlerProvider.get());
    injectStreamsAnalytics(instance, streamsAnalyticsProvider.get());
  }

  /**
   * Writes the field directly, so streamsAnalytics must be visible to this package in
   * CommentController. It sets only that one field and leaves the base services to the
   * BaseController setters.
   */
  public static void injectStreamsAnalytics(CommentController instance,
      StreamsAnalytics streamsAnalytics) {
    instance.streamsAnalytics = streamsAnalytics;
  }
}
