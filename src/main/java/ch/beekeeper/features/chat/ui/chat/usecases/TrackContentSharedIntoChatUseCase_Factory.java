/*
 * Dagger factory for TrackContentSharedIntoChatUseCase. Each get() resolves a SharingAnalytics and
 * a FileUtils and builds a new use case through newInstance. Its FileUtils dependency is the same
 * type that OnFilesPickedUseCase_Factory supplies.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.sdk.core.utils.file.FileUtils;
import ch.beekeeper.sdk.ui.analytics.SharingAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new TrackContentSharedIntoChatUseCase from its providers on every get().
 */
public final class TrackContentSharedIntoChatUseCase_Factory implements Factory<TrackContentSharedIntoChatUseCase> {
  private final Provider<SharingAnalytics> sharingAnalyticsProvider;
  private final Provider<FileUtils> fileUtilsProvider;

  public TrackContentSharedIntoChatUseCase_Factory(Provider<SharingAnalytics> sharingAnalyticsProvider, Provider<FileUtils> fileUtilsProvider) {
    this.sharingAnalyticsProvider = sharingAnalyticsProvider;
    this.fileUtilsProvider = fileUtilsProvider;
  }

  @Override
  public TrackContentSharedIntoChatUseCase get() {
    return newInstance(sharingAnalyticsProvider.get(), fileUtilsProvider.get());
  }

  public static TrackContentSharedIntoChatUseCase_Factory create(Provider<SharingAnalytics> sharingAnalyticsProvider, Provider<FileUtils> fileUtilsProvider) {
    return new TrackContentSharedIntoChatUseCase_Factory(sharingAnalyticsProvider, fileUtilsProvider);
  }

  /**
   * The constructor takes SharingAnalytics first and FileUtils second. The types differ, so
   * swapping them would not compile.
   */
  public static TrackContentSharedIntoChatUseCase newInstance(SharingAnalytics sharingAnalytics, FileUtils fileUtils) {
    return new TrackContentSharedIntoChatUseCase(sharingAnalytics, fileUtils);
  }
}
