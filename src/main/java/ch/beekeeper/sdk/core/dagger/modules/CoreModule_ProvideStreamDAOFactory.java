/*
 * Produces StreamDAO objects by taking a RealmFactory and a RealmTransactionHandler from their
 * providers and passing both to CoreModule.provideStreamDAO. get() goes through the providers,
 * while the static provideStreamDAO accepts the two dependencies directly for callers that already
 * hold them.
 */
package ch.beekeeper.sdk.core.dagger.modules;

import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.database.RealmTransactionHandler;
import ch.beekeeper.sdk.core.domains.streams.StreamDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideStreamDAOFactory implements Factory<StreamDAO> {
  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<RealmTransactionHandler> realmTransactionHandlerProvider;

  public CoreModule_ProvideStreamDAOFactory(Provider<RealmFactory> realmFactoryProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
    this.realmTransactionHandlerProvider = realmTransactionHandlerProvider;
  }

  @Override
  public StreamDAO get() {
    // Each call fetches fresh values from both providers and builds a new result, because this
    // factory keeps no StreamDAO of its own.
    return provideStreamDAO(realmFactoryProvider.get(), realmTransactionHandlerProvider.get());
  }

  public static CoreModule_ProvideStreamDAOFactory create(
      Provider<RealmFactory> realmFactoryProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider) {
    return new CoreModule_ProvideStreamDAOFactory(realmFactoryProvider, realmTransactionHandlerProvider);
  }

  public static StreamDAO provideStreamDAO(RealmFactory realmFactory,
      RealmTransactionHandler realmTransactionHandler) {
    // checkNotNullFromProvides turns a null return from the module method into a
    // NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(CoreModule.provideStreamDAO(realmFactory, realmTransactionHandler));
  }
}
