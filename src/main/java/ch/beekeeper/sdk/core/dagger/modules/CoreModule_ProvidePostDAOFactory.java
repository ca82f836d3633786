/*
 * Builds PostDAO instances for Dagger from a RealmFactory and a RealmTransactionHandler, both
 * resolved from providers and passed to CoreModule.providePostDAO. The static providePostDAO does
 * the construction and the null check, and get() only resolves the providers before calling it.
 */
package ch.beekeeper.sdk.core.dagger.modules;

import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.database.RealmTransactionHandler;
import ch.beekeeper.sdk.core.domains.streams.posts.PostDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvidePostDAOFactory implements Factory<PostDAO> {
  /**
   * The provider fields delay lookup of the Realm dependencies until get() is called.
   */
  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<RealmTransactionHandler> realmTransactionHandlerProvider;

  public CoreModule_ProvidePostDAOFactory(Provider<RealmFactory> realmFactoryProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
    this.realmTransactionHandlerProvider = realmTransactionHandlerProvider;
  }

  @Override
  public PostDAO get() {
    return providePostDAO(realmFactoryProvider.get(), realmTransactionHandlerProvider.get());
  }

  public static CoreModule_ProvidePostDAOFactory create(
      Provider<RealmFactory> realmFactoryProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider) {
    return new CoreModule_ProvidePostDAOFactory(realmFactoryProvider, realmTransactionHandlerProvider);
  }

  public static PostDAO providePostDAO(RealmFactory realmFactory,
      RealmTransactionHandler realmTransactionHandler) {
    // Dagger's checkNotNullFromProvides throws NullPointerException if CoreModule.providePostDAO
    // returns null, so this method never returns null.
    return Preconditions.checkNotNullFromProvides(CoreModule.providePostDAO(realmFactory, realmTransactionHandler));
  }
}
