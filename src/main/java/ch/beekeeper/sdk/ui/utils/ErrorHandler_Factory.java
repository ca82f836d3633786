/*
 * Creates ErrorHandler instances, passing a ConnectivityService to their constructor. create just
 * wraps the provider. get resolves the service each time and forwards it to newInstance, so each
 * call yields a new handler.
 */
package ch.beekeeper.sdk.ui.utils;

import ch.beekeeper.sdk.core.network.ConnectivityService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorHandler_Factory implements Factory<ErrorHandler> {
  private final Provider<ConnectivityService> networkProvider;

  public ErrorHandler_Factory(Provider<ConnectivityService> networkProvider) {
    this.networkProvider = networkProvider;
  }

  @Override
  public ErrorHandler get() {
    return newInstance(networkProvider.get());
  }

  public static ErrorHandler_Factory create(Provider<ConnectivityService> networkProvider) {
    return new ErrorHandler_Factory(networkProvider);
  }

  public static ErrorHandler newInstance(ConnectivityService network) {
    return new ErrorHandler(network);
  }
}
