/*
 * Builds UpdateStreamIfNeededUseCase objects from two Providers, one for the stream repository and
 * one for the connectivity service, fetching both on each get() and handing them to the
 * constructor through newInstance. The static create and newInstance methods let callers build the
 * factory, or the use case itself, without going through get().
 */
package ch.beekeeper.sdk.ui.domains.streams.streamdetails.usecases;

import ch.beekeeper.sdk.core.domains.streams.StreamRepository;
import ch.beekeeper.sdk.core.network.ConnectivityService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateStreamIfNeededUseCase_Factory implements Factory<UpdateStreamIfNeededUseCase> {
  private final Provider<StreamRepository> streamRepositoryProvider;

  private final Provider<ConnectivityService> networkProvider;

  public UpdateStreamIfNeededUseCase_Factory(Provider<StreamRepository> streamRepositoryProvider,
      Provider<ConnectivityService> networkProvider) {
    this.streamRepositoryProvider = streamRepositoryProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public UpdateStreamIfNeededUseCase get() {
    // The repository is fetched before the connectivity service, matching the constructor's
    // parameter order, and every call produces a new use case.
    return newInstance(streamRepositoryProvider.get(), networkProvider.get());
  }

  public static UpdateStreamIfNeededUseCase_Factory create(
      Provider<StreamRepository> streamRepositoryProvider,
      Provider<ConnectivityService> networkProvider) {
    return new UpdateStreamIfNeededUseCase_Factory(streamRepositoryProvider, networkProvider);
  }

  public static UpdateStreamIfNeededUseCase newInstance(StreamRepository streamRepository,
      ConnectivityService network) {
    return new UpdateStreamIfNeededUseCase(streamRepository, network);
  }
}
