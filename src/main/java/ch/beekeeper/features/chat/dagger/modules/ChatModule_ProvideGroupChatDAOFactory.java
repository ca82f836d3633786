/*
 * Turns ChatModule.provideGroupChatDAO into a Dagger Factory for GroupChatDAO. The two stored
 * providers supply the RealmFactory and the RealmTransactionHandler. Nothing is resolved until
 * get() runs, and every get() fetches both values again and sends them through the static provide
 * method. Code that already holds both objects can call provideGroupChatDAO directly and bypass
 * the providers.
 */
package ch.beekeeper.features.chat.dagger.modules;

import ch.beekeeper.features.chat.data.daos.GroupChatDAO;
import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.database.RealmTransactionHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvideGroupChatDAOFactory implements Factory<GroupChatDAO> {
  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<RealmTransactionHandler> realmTransactionHandlerProvider;

  public ChatModule_ProvideGroupChatDAOFactory(Provider<RealmFactory> realmFactoryProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
    this.realmTransactionHandlerProvider = realmTransactionHandlerProvider;
  }

  @Override
  public GroupChatDAO get() {
    // Java evaluates the arguments left to right, so the RealmFactory provider is queried before
    // the transaction-handler provider.
    return provideGroupChatDAO(realmFactoryProvider.get(), realmTransactionHandlerProvider.get());
  }

  public static ChatModule_ProvideGroupChatDAOFactory create(
      Provider<RealmFactory> realmFactoryProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider) {
    return new ChatModule_ProvideGroupChatDAOFactory(realmFactoryProvider, realmTransactionHandlerProvider);
  }

  public static GroupChatDAO provideGroupChatDAO(RealmFactory realmFactory,
      RealmTransactionHandler realmTransactionHandler) {
    // A null GroupChatDAO from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ChatModule.provideGroupChatDAO(realmFactory, realmTransactionHandler));
  }
}
