/*
 * Sets the realmFactory and network fields of a BackgroundRealmService after it has been
 * constructed, by assigning them directly from within the same package. injectMembers takes one
 * value from each provider per call and passes it to a static setter. The message-sending injector
 * calls these same static setters, so the base-class fields are filled the same way for that
 * subclass.
 */
package ch.beekeeper.sdk.ui.services;

import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.network.ConnectivityService;

import dagger.MembersInjector;

import io.realm.RealmObject;

import javax.inject.Provider;

public final class BackgroundRealmService_MembersInjector<T extends RealmObject> implements MembersInjector<BackgroundRealmService<T>> {
  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<ConnectivityService> networkProvider;

  public BackgroundRealmService_MembersInjector(Provider<RealmFactory> realmFactoryProvider,
      Provider<ConnectivityService> networkProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
    this.networkProvider = networkProvider;
  }

  public static <T extends RealmObject> MembersInjector<BackgroundRealmService<T>> create(
      Provider<RealmFactory> realmFactoryProvider, Provider<ConnectivityService> networkProvider) {
    return new BackgroundRealmService_MembersInjector<T>(realmFactoryProvider, networkProvider);
  }

  /**
   * A value is drawn from each provider on every call; whether two services share the same factory
   * or connectivity service depends on how the provider is scoped, not on anything here.
   */
  @Override
  public void injectMembers(BackgroundRealmService<T> instance) {
    injectRealmFactory(instance, realmFactoryProvider.get());
    injectNetwork(instance, networkProvider.get());
  }

  public static <T extends RealmObject> void injectRealmFactory(BackgroundRealmService<T> instance,
      RealmFactory realmFactory) {
    instance.realmFactory = realmFactory;
  }

  public static <T extends RealmObject> void injectNetwork(BackgroundRealmService<T> instance,
      ConnectivityService network) {
    instance.network = network;
  }
}
