/*
 * Field-injects a ConversationController with the five base controller services, through
 * BaseController_MembersInjector's static setters, plus a LegacyChatAnalytics through its own
 * setter. The constructor and create only store the six providers; values are fetched when
 * injectMembers runs on a controller that already exists. MessageController_MembersInjector has a
 * setter with the same name for the same analytics type, but each one writes only the field of its
 * own controller class.
 */
package ch.beekeeper.sdk.ui.controllers;

import ch.beekeeper.sdk.core.analytics.domains.LegacyChatAnalytics;
import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.database.RealmTransactionHandler;
import ch.beekeeper.sdk.core.network.ConnectivityService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConversationController_MembersInjector implements MembersInjector<ConversationController> {
  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<BeekeeperClient> clientProvider;

  private final Provider<APIManager> apiManagerProvider;

  private final Provider<ConnectivityService> connectivityServiceProvider;

  private final Provider<RealmTransactionHandler> realmTransactionHandlerProvider;

  /**
   * This is the only provider not shared with BaseController_MembersInjector; its value goes to
   * ConversationController.chatAnalytics.
   */
  private final Provider<LegacyChatAnalytics> chatAnalyticsProvider;

  public ConversationController_MembersInjector(Provider<RealmFactory> realmFactoryProvider,
      Provider<BeekeeperClient> clientProvider, Provider<APIManager> apiManagerProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider,
      Provider<LegacyChatAnalytics> chatAnalyticsProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
    this.clientProvider = clientProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
    this.realmTransactionHandlerProvider = realmTransactionHandlerProvider;
    this.chatAnalyticsProvider = chatAnalyticsProvider;
  }

  public static MembersInjector<ConversationController> create(
      Provider<RealmFactory> realmFactoryProvider, Provider<BeekeeperClient> clientProvider,
      Provider<APIManager> apiManagerProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider,
      Provider<LegacyChatAnalytics> chatAnalyticsProvider) {
    return new ConversationController_MembersInjector(realmFactoryProvider, clientProvider, apiManagerProvider, connectivityServiceProvider, realmTransactionHandlerProvider, chatAnalyticsProvider);
  }

  /**
   * Each provider is asked once per call, base services first and chatAnalytics last. If a
   * provider throws, chatAnalytics and any base field after the failing one stay unset.
   */
  @Override
  public void injectMembers(ConversationController instance) {
    BaseController_MembersInjector.injectRealmFactory(instance, realmFactoryProvider.get());
    BaseController_MembersInjector.injectClient(instance, clientProvider.get());
    BaseController_MembersInjector.injectApiManager(instance, apiManagerProvider.get());
    BaseController_MembersInjector.injectConnectivityService(instance, connectivityServiceProvider.get());
    BaseController_MembersInjector.injectRealmTransactionHandler(instance, realmTransactionHandlerProvider.get());
    injectChatAnalytics(instance, chatAnalyticsProvider.get());
  }

  /**
   * Writes chatAnalytics straight onto the instance. A null instance fails with
   * NullPointerException, and a null chatAnalytics value is stored unchanged.
   */
  public static void injectChatAnalytics(ConversationController instance,
      LegacyChatAnalytics chatAnalytics) {
    instance.chatAnalytics = chatAnalytics;
  }
}
