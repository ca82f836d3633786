/*
 * Fills the realmFactory field of a StreamUrl after it has been created, by direct assignment from
 * the same package. injectMembers gets the factory from the provider at injection time and
 * forwards it to the static injectRealmFactory, which can also set a chosen factory without a
 * provider.
 */
package ch.beekeeper.sdk.ui.urls;

import ch.beekeeper.sdk.core.database.RealmFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StreamUrl_MembersInjector implements MembersInjector<StreamUrl> {
  private final Provider<RealmFactory> realmFactoryProvider;

  public StreamUrl_MembersInjector(Provider<RealmFactory> realmFactoryProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
  }

  public static MembersInjector<StreamUrl> create(Provider<RealmFactory> realmFactoryProvider) {
    return new StreamUrl_MembersInjector(realmFactoryProvider);
  }

  @Override
  public void injectMembers(StreamUrl instance) {
    injectRealmFactory(instance, realmFactoryProvider.get());
  }

  public static void injectRealmFactory(StreamUrl instance, RealmFactory realmFactory) {
    instance.realmFactory = realmFactory;
  }
}
