/*
 * Supplies the ConnectivityService to a DataLoader after construction. injectMembers draws one
 * service from the provider per call, and the static injectNetwork writes it straight into the
 * network field, replacing any earlier value. The setter can also be called directly with a chosen
 * service.
 */
package ch.beekeeper.sdk.ui.utils;

import ch.beekeeper.sdk.core.network.ConnectivityService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataLoader_MembersInjector implements MembersInjector<DataLoader> {
  private final Provider<ConnectivityService> networkProvider;

  public DataLoader_MembersInjector(Provider<ConnectivityService> networkProvider) {
    this.networkProvider = networkProvider;
  }

  public static MembersInjector<DataLoader> create(
      Provider<ConnectivityService> networkProvider) {
    return new DataLoader_MembersInjector(networkProvider);
  }

  @Override
  public void injectMembers(DataLoader instance) {
    injectNetwork(instance, networkProvider.get());
  }

  public static void injectNetwork(DataLoader instance, ConnectivityService network) {
    instance.network = network;
  }
}
