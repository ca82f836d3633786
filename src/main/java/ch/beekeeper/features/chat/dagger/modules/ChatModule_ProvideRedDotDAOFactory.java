/*
 * Exposes ChatModule.provideRedDotDAO to Dagger through the Factory interface. Two providers, one
 * for the RealmFactory and one for the RealmTransactionHandler, are captured by create() or the
 * constructor. get() pulls both and delegates to the static provideRedDotDAO, so every request
 * goes back to the module. provideRedDotDAO can also be called directly with ready objects.
 */
package ch.beekeeper.features.chat.dagger.modules;

import ch.beekeeper.features.chat.data.daos.RedDotDAO;
import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.database.RealmTransactionHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvideRedDotDAOFactory implements Factory<RedDotDAO> {
  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<RealmTransactionHandler> realmTransactionHandlerProvider;

  public ChatModule_ProvideRedDotDAOFactory(Provider<RealmFactory> realmFactoryProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
    this.realmTransactionHandlerProvider = realmTransactionHandlerProvider;
  }

  @Override
  public RedDotDAO get() {
    // No RedDotDAO is stored in a field, so repeated get() calls each reach the module method.
    return provideRedDotDAO(realmFactoryProvider.get(), realmTransactionHandlerProvider.get());
  }

  public static ChatModule_ProvideRedDotDAOFactory create(
      Provider<RealmFactory> realmFactoryProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider) {
    return new ChatModule_ProvideRedDotDAOFactory(realmFactoryProvider, realmTransactionHandlerProvider);
  }

  public static RedDotDAO provideRedDotDAO(RealmFactory realmFactory,
      RealmTransactionHandler realmTransactionHandler) {
    // A null from the module triggers a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(ChatModule.provideRedDotDAO(realmFactory, realmTransactionHandler));
  }
}
