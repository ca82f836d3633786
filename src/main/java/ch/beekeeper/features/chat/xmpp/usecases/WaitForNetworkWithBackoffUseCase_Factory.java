/*
 * Supplies WaitForNetworkWithBackoffUseCase objects from a ConnectivityService provider and a
 * provider of SchedulerProvider. Both are resolved only in get(), connectivity first, and passed
 * to newInstance, so every get() returns a new use case.
 */
package ch.beekeeper.features.chat.xmpp.usecases;

import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WaitForNetworkWithBackoffUseCase_Factory implements Factory<WaitForNetworkWithBackoffUseCase> {
  private final Provider<ConnectivityService> connectivityServiceProvider;

  /**
   * This field is a Provider of SchedulerProvider, so its get() returns a SchedulerProvider
   * object, and that object is what the use case constructor receives.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public WaitForNetworkWithBackoffUseCase_Factory(
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.connectivityServiceProvider = connectivityServiceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public WaitForNetworkWithBackoffUseCase get() {
    return newInstance(connectivityServiceProvider.get(), schedulerProvider.get());
  }

  public static WaitForNetworkWithBackoffUseCase_Factory create(
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new WaitForNetworkWithBackoffUseCase_Factory(connectivityServiceProvider, schedulerProvider);
  }

  /**
   * Builds the use case directly from resolved values; the parameter here is the SchedulerProvider
   * itself, not the Provider that wraps it.
   */
  public static WaitForNetworkWithBackoffUseCase newInstance(
      ConnectivityService connectivityService, SchedulerProvider schedulerProvider) {
    return new WaitForNetworkWithBackoffUseCase(connectivityService, schedulerProvider);
  }
}
