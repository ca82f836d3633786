/*
 * Supplies NavigationExtensionDAO by passing a RealmFactory and a RealmTransactionHandler to
 * CoreModule.provideNavigationExtensionDAO. The constructor and create() only store the two
 * providers. get() resolves them at request time and forwards to the static
 * provideNavigationExtensionDAO, which callers that already hold both objects can also use
 * directly.
 */
package ch.beekeeper.sdk.core.dagger.modules;

import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.database.RealmTransactionHandler;
import ch.beekeeper.sdk.core.domains.navigationextensions.NavigationExtensionDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideNavigationExtensionDAOFactory implements Factory<NavigationExtensionDAO> {
  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<RealmTransactionHandler> realmTransactionHandlerProvider;

  public CoreModule_ProvideNavigationExtensionDAOFactory(
      Provider<RealmFactory> realmFactoryProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
    this.realmTransactionHandlerProvider = realmTransactionHandlerProvider;
  }

  @Override
  public NavigationExtensionDAO get() {
    // Each call resolves both providers and invokes the module method again; this factory keeps no
    // instance.
    return provideNavigationExtensionDAO(realmFactoryProvider.get(), realmTransactionHandlerProvider.get());
  }

  public static CoreModule_ProvideNavigationExtensionDAOFactory create(
      Provider<RealmFactory> realmFactoryProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider) {
    return new CoreModule_ProvideNavigationExtensionDAOFactory(realmFactoryProvider, realmTransactionHandlerProvider);
  }

  public static NavigationExtensionDAO provideNavigationExtensionDAO(RealmFactory realmFactory,
      RealmTransactionHandler realmTransactionHandler) {
    // A null DAO from the module method throws NullPointerException here instead of reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(CoreModule.provideNavigationExtensionDAO(realmFactory, realmTransactionHandler));
  }
}
