/*
 * Creates DraftsDatabase objects by calling its constructor directly with a RealmFactory and a
 * RealmTransactionHandler taken from two providers, rather than going through a module method.
 */
package ch.beekeeper.sdk.core.database;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DraftsDatabase_Factory implements Factory<DraftsDatabase> {
  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<RealmTransactionHandler> realmTransactionHandlerProvider;

  public DraftsDatabase_Factory(Provider<RealmFactory> realmFactoryProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
    this.realmTransactionHandlerProvider = realmTransactionHandlerProvider;
  }

  @Override
  public DraftsDatabase get() {
    // Both providers are queried on every call, so each get() constructs a new DraftsDatabase.
    return newInstance(realmFactoryProvider.get(), realmTransactionHandlerProvider.get());
  }

  public static DraftsDatabase_Factory create(
      Provider<RealmFactory> realmFactoryProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider) {
    return new DraftsDatabase_Factory(realmFactoryProvider, realmTransactionHandlerProvider);
  }

  public static DraftsDatabase newInstance(RealmFactory realmFactory,
      RealmTransactionHandler realmTransactionHandler) {
    // There is no null check here, unlike the CoreModule factories, because a constructor cannot
    // return null.
    return new DraftsDatabase(realmFactory, realmTransactionHandler);
  }
}
