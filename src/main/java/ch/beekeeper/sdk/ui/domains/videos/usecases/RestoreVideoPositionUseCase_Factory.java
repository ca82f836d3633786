/*
 * Supplies RestoreVideoPositionUseCase instances, each built by newInstance around the
 * VideoRepository that the stored Provider returns at the moment get() is called.
 */
package ch.beekeeper.sdk.ui.domains.videos.usecases;

import ch.beekeeper.sdk.core.domains.videos.VideoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestoreVideoPositionUseCase_Factory implements Factory<RestoreVideoPositionUseCase> {
  private final Provider<VideoRepository> videoRepositoryProvider;

  public RestoreVideoPositionUseCase_Factory(Provider<VideoRepository> videoRepositoryProvider) {
    this.videoRepositoryProvider = videoRepositoryProvider;
  }

  @Override
  public RestoreVideoPositionUseCase get() {
    // The repository is requested on every call rather than once in the constructor, so each use
    // case receives whatever the provider returns at that time.
    return newInstance(videoRepositoryProvider.get());
  }

  public static RestoreVideoPositionUseCase_Factory create(
      Provider<VideoRepository> videoRepositoryProvider) {
    return new RestoreVideoPositionUseCase_Factory(videoRepositoryProvider);
  }

  public static RestoreVideoPositionUseCase newInstance(VideoRepository videoRepository) {
    return new RestoreVideoPositionUseCase(videoRepository);
  }
}
