/*
 * Builds StatusDAO objects for injection. The factory holds providers for a RealmFactory and a
 * RealmTransactionHandler, and each get() fetches one of each and hands them, in that order, to
 * CoreModule.provideStatusDAO. The static provideStatusDAO can also be called directly with
 * dependencies already in hand, skipping the providers.
 */
package ch.beekeeper.sdk.core.dagger.modules;

import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.database.RealmTransactionHandler;
import ch.beekeeper.sdk.core.domains.status.StatusDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideStatusDAOFactory implements Factory<StatusDAO> {
  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<RealmTransactionHandler> realmTransactionHandlerProvider;

  public CoreModule_ProvideStatusDAOFactory(Provider<RealmFactory> realmFactoryProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
    this.realmTransactionHandlerProvider = realmTransactionHandlerProvider;
  }

  @Override
  public StatusDAO get() {
    // No StatusDAO is kept between calls, and both providers are queried each time, so whether
    // instances are shared depends on how those providers behave.
    return provideStatusDAO(realmFactoryProvider.get(), realmTransactionHandlerProvider.get());
  }

  public static CoreModule_ProvideStatusDAOFactory create(
      Provider<RealmFactory> realmFactoryProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider) {
    return new CoreModule_ProvideStatusDAOFactory(realmFactoryProvider, realmTransactionHandlerProvider);
  }

  public static StatusDAO provideStatusDAO(RealmFactory realmFactory,
      RealmTransactionHandler realmTransactionHandler) {
    // If the module method returns null, a NullPointerException is thrown instead of handing out a
    // null StatusDAO.
    return Preconditions.checkNotNullFromProvides(CoreModule.provideStatusDAO(realmFactory, realmTransactionHandler));
  }
}
