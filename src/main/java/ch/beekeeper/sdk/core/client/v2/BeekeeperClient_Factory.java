/*
 * Wraps a Retrofit taken from its provider in a new BeekeeperClient each time get() is called.
 * create() builds the factory, and newInstance() skips the provider when a Retrofit is already at
 * hand.
 */
package ch.beekeeper.sdk.core.client.v2;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BeekeeperClient_Factory implements Factory<BeekeeperClient> {
  private final Provider<Retrofit> retrofitProvider;

  public BeekeeperClient_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BeekeeperClient get() {
    return newInstance(retrofitProvider.get());
  }

  public static BeekeeperClient_Factory create(Provider<Retrofit> retrofitProvider) {
    return new BeekeeperClient_Factory(retrofitProvider);
  }

  public static BeekeeperClient newInstance(Retrofit retrofit) {
    return new BeekeeperClient(retrofit);
  }
}
