/*
 * Builds VideoDAO objects for injection from two dependencies, a RealmFactory and a
 * RealmTransactionHandler, each held behind a provider. get() resolves both and forwards them to
 * CoreModule.provideVideoDAO, and the static provideVideoDAO lets code that already has both
 * dependencies skip the providers.
 */
package ch.beekeeper.sdk.core.dagger.modules;

import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.database.RealmTransactionHandler;
import ch.beekeeper.sdk.core.domains.videos.VideoDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideVideoDAOFactory implements Factory<VideoDAO> {
  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<RealmTransactionHandler> realmTransactionHandlerProvider;

  public CoreModule_ProvideVideoDAOFactory(Provider<RealmFactory> realmFactoryProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
    this.realmTransactionHandlerProvider = realmTransactionHandlerProvider;
  }

  @Override
  public VideoDAO get() {
    // Both providers are consulted on every call and nothing is cached, so repeated calls may
    // return distinct VideoDAO objects.
    return provideVideoDAO(realmFactoryProvider.get(), realmTransactionHandlerProvider.get());
  }

  public static CoreModule_ProvideVideoDAOFactory create(
      Provider<RealmFactory> realmFactoryProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider) {
    return new CoreModule_ProvideVideoDAOFactory(realmFactoryProvider, realmTransactionHandlerProvider);
  }

  public static VideoDAO provideVideoDAO(RealmFactory realmFactory,
      RealmTransactionHandler realmTransactionHandler) {
    // A null returned by CoreModule.provideVideoDAO is rejected with a NullPointerException
    // instead of being passed on.
    return Preconditions.checkNotNullFromProvides(CoreModule.provideVideoDAO(realmFactory, realmTransactionHandler));
  }
}
