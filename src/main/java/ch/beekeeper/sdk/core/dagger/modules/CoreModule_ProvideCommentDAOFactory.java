/*
 * Builds a CommentDAO for Dagger by passing a RealmFactory and a RealmTransactionHandler to
 * CoreModule.provideCommentDAO; both are resolved from providers on each get(). The providers are
 * held for the factory's lifetime and queried only when an instance is requested, so no dependency
 * is looked up before then.
 */
package ch.beekeeper.sdk.core.dagger.modules;

import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.database.RealmTransactionHandler;
import ch.beekeeper.sdk.core.domains.streams.comments.CommentDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideCommentDAOFactory implements Factory<CommentDAO> {
  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<RealmTransactionHandler> realmTransactionHandlerProvider;

  public CoreModule_ProvideCommentDAOFactory(Provider<RealmFactory> realmFactoryProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
    this.realmTransactionHandlerProvider = realmTransactionHandlerProvider;
  }

  @Override
  public CommentDAO get() {
    return provideCommentDAO(realmFactoryProvider.get(), realmTransactionHandlerProvider.get());
  }

  public static CoreModule_ProvideCommentDAOFactory create(
      Provider<RealmFactory> realmFactoryProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider) {
    return new CoreModule_ProvideCommentDAOFactory(realmFactoryProvider, realmTransactionHandlerProvider);
  }

  public static CommentDAO provideCommentDAO(RealmFactory realmFactory,
      RealmTransactionHandler realmTransactionHandler) {
    // The module result is null-checked: a null CommentDAO raises NullPointerException here, so
    // this method either returns a non-null value or throws.
    return Preconditions.checkNotNullFromProvides(CoreModule.provideCommentDAO(realmFactory, realmTransactionHandler));
  }
}
