/*
 * Provides UnreadMarkerDAO to Dagger by forwarding to ChatModule.provideUnreadMarkerDAO. The
 * stored providers for the RealmFactory and the RealmTransactionHandler are resolved lazily, once
 * per get() call, in that order. The resolved pair goes to the static method, which calls the
 * module and verifies that the result is not null. No instance is retained between calls.
 */
package ch.beekeeper.features.chat.dagger.modules;

import ch.beekeeper.features.chat.data.daos.UnreadMarkerDAO;
import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.database.RealmTransactionHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvideUnreadMarkerDAOFactory implements Factory<UnreadMarkerDAO> {
  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<RealmTransactionHandler> realmTransactionHandlerProvider;

  public ChatModule_ProvideUnreadMarkerDAOFactory(Provider<RealmFactory> realmFactoryProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
    this.realmTransactionHandlerProvider = realmTransactionHandlerProvider;
  }

  @Override
  public UnreadMarkerDAO get() {
    // Each call resolves the RealmFactory before the transaction handler and builds the DAO
    // through the module again.
    return provideUnreadMarkerDAO(realmFactoryProvider.get(), realmTransactionHandlerProvider.get());
  }

  public static ChatModule_ProvideUnreadMarkerDAOFactory create(
      Provider<RealmFactory> realmFactoryProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider) {
    return new ChatModule_ProvideUnreadMarkerDAOFactory(realmFactoryProvider, realmTransactionHandlerProvider);
  }

  public static UnreadMarkerDAO provideUnreadMarkerDAO(RealmFactory realmFactory,
      RealmTransactionHandler realmTransactionHandler) {
    // A null from the module surfaces as a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(ChatModule.provideUnreadMarkerDAO(realmFactory, realmTransactionHandler));
  }
}
