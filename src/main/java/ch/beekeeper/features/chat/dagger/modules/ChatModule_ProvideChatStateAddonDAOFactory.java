/*
 * Adapts ChatModule.provideChatStateAddonDAO to Dagger's Factory interface. create() stores one
 * provider for the RealmFactory and one for the RealmTransactionHandler. Each get() pulls a
 * current value from both and passes them to the static provide method, which calls the module and
 * rejects a null result. The class keeps no DAO between calls, so any reuse of the DAO happens
 * outside it.
 */
package ch.beekeeper.features.chat.dagger.modules;

import ch.beekeeper.features.chat.data.daos.ChatStateAddonDAO;
import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.database.RealmTransactionHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvideChatStateAddonDAOFactory implements Factory<ChatStateAddonDAO> {
  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<RealmTransactionHandler> realmTransactionHandlerProvider;

  public ChatModule_ProvideChatStateAddonDAOFactory(Provider<RealmFactory> realmFactoryProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
    this.realmTransactionHandlerProvider = realmTransactionHandlerProvider;
  }

  @Override
  public ChatStateAddonDAO get() {
    return provideChatStateAddonDAO(realmFactoryProvider.get(), realmTransactionHandlerProvider.get());
  }

  public static ChatModule_ProvideChatStateAddonDAOFactory create(
      Provider<RealmFactory> realmFactoryProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider) {
    return new ChatModule_ProvideChatStateAddonDAOFactory(realmFactoryProvider, realmTransactionHandlerProvider);
  }

  public static ChatStateAddonDAO provideChatStateAddonDAO(RealmFactory realmFactory,
      RealmTransactionHandler realmTransactionHandler) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a
    // caller never receives a null DAO.
    return Preconditions.checkNotNullFromProvides(ChatModule.provideChatStateAddonDAO(realmFactory, realmTransactionHandler));
  }
}
