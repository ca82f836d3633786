/*
 * Supplies VideoRepository instances to Dagger by resolving a VideoDAO from the stored provider on
 * each get() and constructing a new repository with it.
 */
package ch.beekeeper.sdk.core.domains.videos;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoRepository_Factory implements Factory<VideoRepository> {
  private final Provider<VideoDAO> fileDAOProvider;

  public VideoRepository_Factory(Provider<VideoDAO> fileDAOProvider) {
    this.fileDAOProvider = fileDAOProvider;
  }

  @Override
  public VideoRepository get() {
    // Any sharing of the DAO between repositories depends on how its provider is scoped.
    return newInstance(fileDAOProvider.get());
  }

  public static VideoRepository_Factory create(Provider<VideoDAO> fileDAOProvider) {
    return new VideoRepository_Factory(fileDAOProvider);
  }

  public static VideoRepository newInstance(VideoDAO fileDAO) {
    return new VideoRepository(fileDAO);
  }
}
