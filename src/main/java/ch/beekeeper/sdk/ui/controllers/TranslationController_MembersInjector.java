/*
 * Injects a TranslationController that was built elsewhere. The constructor or create keeps six
 * providers, and injectMembers reads each one once and writes the values into the instance. The
 * shared controller fields go through BaseController_MembersInjector, and the LanguageUtils field
 * goes through injectLanguageUtils.
 */
package ch.beekeeper.sdk.ui.controllers;

import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.database.RealmTransactionHandler;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.utils.LanguageUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TranslationController_MembersInjector implements MembersInjector<TranslationController> {
  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<BeekeeperClient> clientProvider;

  private final Provider<APIManager> apiManagerProvider;

  private final Provider<ConnectivityService> connectivityServiceProvider;

  private final Provider<RealmTransactionHandler> realmTransactionHandlerProvider;

  /**
   * Source of the only dependency specific to TranslationController. The other five providers are
   * the same set that every controller injector in this package passes to
   * BaseController_MembersInjector.
   */
  private final Provider<LanguageUtils> languageUtilsProvider;

  public TranslationController_MembersInjector(Provider<RealmFactory> realmFactoryProvider,
      Provider<BeekeeperClient> clientProvider, Provider<APIManager> apiManagerProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider,
      Provider<LanguageUtils> languageUtilsProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
    this.clientProvider = clientProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
    this.realmTransactionHandlerProvider = realmTransactionHandlerProvider;
    this.languageUtilsProvider = languageUtilsProvider;
  }

  public static MembersInjector<TranslationController> create(
      Provider<RealmFactory> realmFactoryProvider, Provider<BeekeeperClient> clientProvider,
      Provider<APIManager> apiManagerProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider,
      Provider<LanguageUtils> languageUtilsProvider) {
    return new TranslationController_MembersInjector(realmFactoryProvider, clientProvider, apiManagerProvider, connectivityServiceProvider, realmTransactionHandlerProvider, languageUtilsProvider);
  }

  /**
   * Fields are assigned one after another with no rollback. If a provider's get throws midway, the
   * fields set before it keep their new values and the later ones stay unchanged.
   */
  @Override
  public void injectMembers(TranslationController instance) {
    BaseController_MembersInjector.injectRealmFactory(instance, realmFactoryProvider.get());
    BaseController_MembersInjector.injectClient(instance, clientProvider.get());
    BaseController_MembersInjector.injectApiManager(instance, apiManagerProvider.get());
    BaseController_MembersInjector.injectConnectivityService(instance, connectivityServiceProvider.get());
    BaseController_MembersInjector.injectRealmTransactionHandler(instance, realmTransactionHandlerProvider.get());
    injectLanguageUtils(instance, languageUtilsProvider.get());
  }

  /**
   * Writes the value straight into the field, so passing null replaces any earlier value with
   * null. It is static and needs no injector instance.
   */
  public static void injectLanguageUtils(TranslationController instance,
      LanguageUtils languageUtils) {
    instance.languageUtils = languageUtils;
  }
}
