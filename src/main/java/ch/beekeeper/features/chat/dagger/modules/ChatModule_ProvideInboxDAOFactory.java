/*
 * Supplies InboxDAO instances to Dagger by delegating to ChatModule.provideInboxDAO. The
 * constructor keeps providers for the RealmFactory and the RealmTransactionHandler without calling
 * them. get() resolves both on each call and forwards them to the static method, which also checks
 * for null. No DAO is held between calls.
 */
package ch.beekeeper.features.chat.dagger.modules;

import ch.beekeeper.features.chat.data.daos.InboxDAO;
import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.database.RealmTransactionHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvideInboxDAOFactory implements Factory<InboxDAO> {
  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<RealmTransactionHandler> realmTransactionHandlerProvider;

  public ChatModule_ProvideInboxDAOFactory(Provider<RealmFactory> realmFactoryProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
    this.realmTransactionHandlerProvider = realmTransactionHandlerProvider;
  }

  @Override
  public InboxDAO get() {
    // Both providers are asked again on every call, so a changed binding behind them is picked up
    // here.
    return provideInboxDAO(realmFactoryProvider.get(), realmTransactionHandlerProvider.get());
  }

  public static ChatModule_ProvideInboxDAOFactory create(
      Provider<RealmFactory> realmFactoryProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider) {
    return new ChatModule_ProvideInboxDAOFactory(realmFactoryProvider, realmTransactionHandlerProvider);
  }

  public static InboxDAO provideInboxDAO(RealmFactory realmFactory,
      RealmTransactionHandler realmTransactionHandler) {
    // Fails with NullPointerException if the module gives back null, so injection never yields a
    // null InboxDAO.
    return Preconditions.checkNotNullFromProvides(ChatModule.provideInboxDAO(realmFactory, realmTransactionHandler));
  }
}
