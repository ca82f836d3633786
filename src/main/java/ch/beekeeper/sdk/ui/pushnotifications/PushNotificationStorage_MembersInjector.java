/*
 * Gives an existing PushNotificationStorage its RealmFactory. injectMembers reads the stored
 * provider once per call and assigns the value through injectRealmFactory.
 */
package ch.beekeeper.sdk.ui.pushnotifications;

import ch.beekeeper.sdk.core.database.RealmFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushNotificationStorage_MembersInjector implements MembersInjector<PushNotificationStorage> {
  private final Provider<RealmFactory> realmFactoryProvider;

  public PushNotificationStorage_MembersInjector(Provider<RealmFactory> realmFactoryProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
  }

  public static MembersInjector<PushNotificationStorage> create(
      Provider<RealmFactory> realmFactoryProvider) {
    return new PushNotificationStorage_MembersInjector(realmFactoryProvider);
  }

  @Override
  public void injectMembers(PushNotificationStorage instance) {
    // A repeated call replaces the factory with a freshly provided value.
    injectRealmFactory(instance, realmFactoryProvider.get());
  }

  public static void injectRealmFactory(PushNotificationStorage instance,
      RealmFactory realmFactory) {
    // Direct assignment with no null check; any null passed in is stored as is.
    instance.realmFactory = realmFactory;
  }
}
