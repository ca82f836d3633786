/*
 * Supplies a PostDraftDAO built by CoreModule.provideDraftPostDAO from a RealmFactory and a
 * RealmTransactionHandler. The two providers are stored at construction and resolved only inside
 * get(). get() then delegates to the static provideDraftPostDAO, so direct callers and Dagger
 * share one path to the module method.
 */
package ch.beekeeper.sdk.core.dagger.modules;

import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.database.RealmTransactionHandler;
import ch.beekeeper.sdk.core.domains.streams.posts.draft.PostDraftDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideDraftPostDAOFactory implements Factory<PostDraftDAO> {
  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<RealmTransactionHandler> realmTransactionHandlerProvider;

  public CoreModule_ProvideDraftPostDAOFactory(Provider<RealmFactory> realmFactoryProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
    this.realmTransactionHandlerProvider = realmTransactionHandlerProvider;
  }

  @Override
  public PostDraftDAO get() {
    return provideDraftPostDAO(realmFactoryProvider.get(), realmTransactionHandlerProvider.get());
  }

  public static CoreModule_ProvideDraftPostDAOFactory create(
      Provider<RealmFactory> realmFactoryProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider) {
    return new CoreModule_ProvideDraftPostDAOFactory(realmFactoryProvider, realmTransactionHandlerProvider);
  }

  public static PostDraftDAO provideDraftPostDAO(RealmFactory realmFactory,
      RealmTransactionHandler realmTransactionHandler) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException, so null
    // never enters the dependency graph through this binding.
    return Preconditions.checkNotNullFromProvides(CoreModule.provideDraftPostDAO(realmFactory, realmTransactionHandler));
  }
}
