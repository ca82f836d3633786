/*
 * Wraps ChatModule.provideMessageDAO as a Dagger Factory for MessageDAO. The RealmFactory and
 * RealmTransactionHandler arrive as providers and stay unresolved until get() is called. Each call
 * of get() resolves them in order and passes them to provideMessageDAO, which calls the module and
 * checks its result. This class caches nothing, so whether the DAO is shared is decided elsewhere.
 */
package ch.beekeeper.features.chat.dagger.modules;

import ch.beekeeper.features.chat.data.daos.MessageDAO;
import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.database.RealmTransactionHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvideMessageDAOFactory implements Factory<MessageDAO> {
  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<RealmTransactionHandler> realmTransactionHandlerProvider;

  public ChatModule_ProvideMessageDAOFactory(Provider<RealmFactory> realmFactoryProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
    this.realmTransactionHandlerProvider = realmTransactionHandlerProvider;
  }

  @Override
  public MessageDAO get() {
    // Resolves the RealmFactory first, then the transaction handler, on each invocation.
    return provideMessageDAO(realmFactoryProvider.get(), realmTransactionHandlerProvider.get());
  }

  public static ChatModule_ProvideMessageDAOFactory create(
      Provider<RealmFactory> realmFactoryProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider) {
    return new ChatModule_ProvideMessageDAOFactory(realmFactoryProvider, realmTransactionHandlerProvider);
  }

  public static MessageDAO provideMessageDAO(RealmFactory realmFactory,
      RealmTransactionHandler realmTransactionHandler) {
    // The null check means a module returning null causes a NullPointerException at this point,
    // not later at a use site.
    return Preconditions.checkNotNullFromProvides(ChatModule.provideMessageDAO(realmFactory, realmTransactionHandler));
  }
}
