/*
 * Supplies StoreVideoPositionUseCase instances from a Provider of VideoRepository, with the same
 * dependency shape as RestoreVideoPositionUseCase_Factory, so one repository binding can feed both
 * use cases.
 */
package ch.beekeeper.sdk.ui.domains.videos.usecases;

import ch.beekeeper.sdk.core.domains.videos.VideoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreVideoPositionUseCase_Factory implements Factory<StoreVideoPositionUseCase> {
  private final Provider<VideoRepository> videoRepositoryProvider;

  public StoreVideoPositionUseCase_Factory(Provider<VideoRepository> videoRepositoryProvider) {
    this.videoRepositoryProvider = videoRepositoryProvider;
  }

  @Override
  public StoreVideoPositionUseCase get() {
    // Builds a new use case on each call; get() and newInstance differ only in whether the
    // repository comes from the provider or from the caller.
    return newInstance(videoRepositoryProvider.get());
  }

  public static StoreVideoPositionUseCase_Factory create(
      Provider<VideoRepository> videoRepositoryProvider) {
    return new StoreVideoPositionUseCase_Factory(videoRepositoryProvider);
  }

  public static StoreVideoPositionUseCase newInstance(VideoRepository videoRepository) {
    return new StoreVideoPositionUseCase(videoRepository);
  }
}
