/*
 * Builds VideoViewModel instances from four Providers: the Android Application, the connectivity
 * service, and the restore and store video-position use cases. get() resolves every provider once
 * per call and passes the results to newInstance, which invokes the constructor. The two use case
 * providers may be RestoreVideoPositionUseCase_Factory and StoreVideoPositionUseCase_Factory,
 * which in turn pull the video repository from their own provider.
 */
package ch.beekeeper.sdk.ui.domains.videos.viewmodels;

import android.app.Application;

import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.ui.domains.videos.usecases.RestoreVideoPositionUseCase;
import ch.beekeeper.sdk.ui.domains.videos.usecases.StoreVideoPositionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoViewModel_Factory implements Factory<VideoViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ConnectivityService> networkProvider;

  private final Provider<RestoreVideoPositionUseCase> restoreVideoPositionUseCaseProvider;

  private final Provider<StoreVideoPositionUseCase> storeVideoPositionUseCaseProvider;

  public VideoViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ConnectivityService> networkProvider,
      Provider<RestoreVideoPositionUseCase> restoreVideoPositionUseCaseProvider,
      Provider<StoreVideoPositionUseCase> storeVideoPositionUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.networkProvider = networkProvider;
    this.restoreVideoPositionUseCaseProvider = restoreVideoPositionUseCaseProvider;
    this.storeVideoPositionUseCaseProvider = storeVideoPositionUseCaseProvider;
  }

  @Override
  public VideoViewModel get() {
    // Arguments follow the constructor order: application, connectivity service, restore use case,
    // store use case. Swapping the two use case providers would not compile, because their types
    // differ. Each call yields a new view model.
    return newInstance(applicationProvider.get(), networkProvider.get(), restoreVideoPositionUseCaseProvider.get(), storeVideoPositionUseCaseProvider.get());
  }

  public static VideoViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<ConnectivityService> networkProvider,
      Provider<RestoreVideoPositionUseCase> restoreVideoPositionUseCaseProvider,
      Provider<StoreVideoPositionUseCase> storeVideoPositionUseCaseProvider) {
    return new VideoViewModel_Factory(applicationProvider, networkProvider, restoreVideoPositionUseCaseProvider, storeVideoPositionUseCaseProvider);
  }

  /**
   * Direct construction path for a caller that already holds all four dependencies and needs no
   * providers.
   */
  public static VideoViewModel newInstance(Application application, ConnectivityService network,
      RestoreVideoPositionUseCase restoreVideoPositionUseCase,
      StoreVideoPositionUseCase storeVideoPositionUseCase) {
    return new VideoViewModel(application, network, restoreVideoPositionUseCase, storeVideoPositionUseCase);
  }
}
