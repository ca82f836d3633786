/*
 * Supplies ConnectivityService instances to Dagger, built from an Android Context and a Clock.
 * get() resolves both providers, Context first and then Clock, and passes them to newInstance,
 * which invokes the constructor. create() only captures the providers, so nothing is resolved at
 * wiring time.
 */
package ch.beekeeper.sdk.core.network;

import android.content.Context;

import ch.beekeeper.sdk.core.utils.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectivityService_Factory implements Factory<ConnectivityService> {
  private final Provider<Context> contextProvider;

  private final Provider<Clock> clockProvider;

  public ConnectivityService_Factory(Provider<Context> contextProvider,
      Provider<Clock> clockProvider) {
    this.contextProvider = contextProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public ConnectivityService get() {
    // Each call yields a new service, and reuse across callers depends on scoping applied outside
    // this class.
    return newInstance(contextProvider.get(), clockProvider.get());
  }

  public static ConnectivityService_Factory create(Provider<Context> contextProvider,
      Provider<Clock> clockProvider) {
    return new ConnectivityService_Factory(contextProvider, clockProvider);
  }

  public static ConnectivityService newInstance(Context context, Clock clock) {
    return new ConnectivityService(context, clock);
  }
}
