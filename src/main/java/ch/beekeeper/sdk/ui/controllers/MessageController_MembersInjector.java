/*
 * Field-injects eight fields into an existing MessageController. The first five are the base
 * services declared for BaseController; the last three are an AppLifecycleObserver, a
 * LegacyChatAnalytics and a LanguageUtils. injectMembers fetches one value from each of the eight
 * providers. It routes the base five to BaseController_MembersInjector's public static setters and
 * the last three to this class's own setters. Each static setter can also be called alone to set a
 * single field on an existing controller without touching the others.
 */
package ch.beekeeper.sdk.ui.controllers;

import ch.beekeeper.sdk.core.analytics.domains.LegacyChatAnalytics;
import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.database.RealmTransactionHandler;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.utils.LanguageUtils;
import ch.beekeeper.sdk.core.utils.lifecycle.AppLifecycleObserver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageController_MembersInjector implements MembersInjector<MessageController> {
  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<BeekeeperClient> clientProvider;

  private final Provider<APIManager> apiManagerProvider;

  private final Provider<ConnectivityService> connectivityServiceProvider;

  private final Provider<RealmTransactionHandler> realmTransactionHandlerProvider;

  /**
   * This provider and the two after it supply fields that only MessageController declares; the
   * other five go to fields inherited from BaseController.
   */
  private final Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  private final Provider<LegacyChatAnalytics> chatAnalyticsProvider;

  private final Provider<LanguageUtils> languageUtilsProvider;

  public MessageController_MembersInjector(Provider<RealmFactory> realmFactoryProvider,
      Provider<BeekeeperClient> clientProvider, Provider<APIManager> apiManagerProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider,
      Provider<LegacyChatAnalytics> chatAnalyticsProvider,
      Provider<LanguageUtils> languageUtilsProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
    this.clientProvider = clientProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
    this.realmTransactionHandlerProvider = realmTransactionHandlerProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
    this.chatAnalyticsProvider = chatAnalyticsProvider;
    this.languageUtilsProvider = languageUtilsProvider;
  }

  public static MembersInjector<MessageController> create(
      Provider<RealmFactory> realmFactoryProvider, Provider<BeekeeperClient> clientProvider,
      Provider<APIManager> apiManagerProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider,
      Provider<LegacyChatAnalytics> chatAnalyticsProvider,
      Provider<LanguageUtils> languageUtilsProvider) {
    return new MessageController_MembersInjector(realmFactoryProvider, clientProvider, apiManagerProvider, connectivityServiceProvider, realmTransactionHandlerProvider, appLifecycleObserverProvider, chatAnalyticsProvider, languageUtilsProvider);
  }

  /**
   * The base fields are set first, then appLifecycleObserver, chatAnalytics and languageUtils in
   * that order. Each get() is called once per injection, and a provider that throws stops the
   * sequence, leaving its field and every later one unset.
   */
  @Override
  public void injectMembers(MessageController instance) {
    BaseController_MembersInjector.injectRealmFactory(instance, realmFactoryProvider.get());
    BaseController_MembersInjector.injectClient(instance, clientProvider.get());
    BaseController_MembersInjector.injectApiManager(instance, apiManagerProvider.get());
    BaseController_MembersInjector.injectConnectivityService(instance, connectivityServiceProvider.get());
    BaseController_MembersInjector.injectRealmTransactionHandler(instance, realmTransactionHandlerProvider.get());
    injectAppLifecycleObserver(instance, appLifecycleObserverProvider.get());
    injectChatAnalytics(instance, chatAnalyticsProvider.get());
    injectLanguageUtils(instance, languageUtilsProvider.get());
  }

  /**
   * Only assigns the observer. Nothing here registers it with any lifecycle, so whatever use
   * MessageController makes of it happens inside that class.
   */
  public static void injectAppLifecycleObserver(MessageController instance,
      AppLifecycleObserver appLifecycleObserver) {
    instance.appLifecycleObserver = appLifecycleObserver;
  }

  public static void injectChatAnalytics(MessageController instance,
      LegacyChatAnalytics chatAnalytics) {
    instance.chatAnalytics = chatAnalytics;
  }

  /**
   * Like the other setters, it needs languageUtils to be visible to this package in
   * MessageController, and it overwrites any value already there.
   */
  public static void injectLanguageUtils(MessageController instance, LanguageUtils languageUtils) {
    instance.languageUtils = languageUtils;
  }
}
