/*
 * Backs MessageTranslationDAO injection by routing to ChatModule.provideTranslationDAO. The class
 * holds providers for the RealmFactory and the RealmTransactionHandler and asks them for values
 * only inside get(). Each get() call passes the fresh pair to the static provide method, which
 * invokes the module and guards against null. The class type and the module method use different
 * names, translation DAO versus MessageTranslationDAO, but they refer to the same binding.
 */
package ch.beekeeper.features.chat.dagger.modules;

import ch.beekeeper.features.chat.data.daos.MessageTranslationDAO;
import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.database.RealmTransactionHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvideTranslationDAOFactory implements Factory<MessageTranslationDAO> {
  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<RealmTransactionHandler> realmTransactionHandlerProvider;

  public ChatModule_ProvideTranslationDAOFactory(Provider<RealmFactory> realmFactoryProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
    this.realmTransactionHandlerProvider = realmTransactionHandlerProvider;
  }

  @Override
  public MessageTranslationDAO get() {
    // Both dependencies are fetched on every call, never stored.
    return provideTranslationDAO(realmFactoryProvider.get(), realmTransactionHandlerProvider.get());
  }

  public static ChatModule_ProvideTranslationDAOFactory create(
      Provider<RealmFactory> realmFactoryProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider) {
    return new ChatModule_ProvideTranslationDAOFactory(realmFactoryProvider, realmTransactionHandlerProvider);
  }

  public static MessageTranslationDAO provideTranslationDAO(RealmFactory realmFactory,
      RealmTransactionHandler realmTransactionHandler) {
    // NullPointerException is raised here if ChatModule returns null for the translation DAO.
    return Preconditions.checkNotNullFromProvides(ChatModule.provideTranslationDAO(realmFactory, realmTransactionHandler));
  }
}
