/*
 * Fills the fields of an already constructed RealTimeUpdateService from three providers.
 * injectMembers first sets the inherited preferences field through
 * BaseRealTimeService_MembersInjector.injectPreferences, then sets realmFactory and then client.
 * Each field is set by a static helper that assigns it directly. The static helpers can also be
 * called alone when a caller already holds the values.
 */
package ch.beekeeper.sdk.core.services.realtime;

import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.preferences.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Member injector for RealTimeUpdateService, filling both the inherited preferences field and its
 * own realmFactory and client fields.
 */
public final class RealTimeUpdateService_MembersInjector implements MembersInjector<RealTimeUpdateService> {
  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<BeekeeperClient> clientProvider;

  public RealTimeUpdateService_MembersInjector(Provider<UserPreferences> preferencesProvider,
      Provider<RealmFactory> realmFactoryProvider, Provider<BeekeeperClient> clientProvider) {
    this.preferencesProvider = preferencesProvider;
    this.realmFactoryProvider = realmFactoryProvider;
    this.clientProvider = clientProvider;
  }

  public static MembersInjector<RealTimeUpdateService> create(
      Provider<UserPreferences> preferencesProvider, Provider<RealmFactory> realmFactoryProvider,
      Provider<BeekeeperClient> clientProvider) {
    return new RealTimeUpdateService_MembersInjector(preferencesProvider, realmFactoryProvider, clientProvider);
  }

  @Override
  public void injectMembers(RealTimeUpdateService instance) {
    // Reusing the base injector's helper keeps the superclass field assignment in one place, so a
    // change to how preferences are set applies to both service types.
    BaseRealTimeService_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // Each provider is resolved at injection time, so a service injected twice receives whatever
    // the providers return then, which replaces the earlier values.
    injectRealmFactory(instance, realmFactoryProvider.get());
    injectClient(instance, clientProvider.get());
  }

  public static void injectRealmFactory(RealTimeUpdateService instance, RealmFactory realmFactory) {
    instance.realmFactory = realmFactory;
  }

  /**
   * The value is assigned without checks, so a null client passed here is stored as is.
   */
  public static void injectClient(RealTimeUpdateService instance, BeekeeperClient client) {
    instance.client = client;
  }
}
