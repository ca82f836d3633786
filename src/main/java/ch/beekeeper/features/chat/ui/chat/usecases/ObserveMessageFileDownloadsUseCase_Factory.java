/*
 * Supplies ObserveMessageFileDownloadsUseCase objects through Dagger's Factory contract. It
 * combines three providers: ObserveFileDownloadsUseCase from the SDK, the local
 * FileDownloadTagUseCase and FeatureFlags. Each get() resolves them in that order and passes them
 * to newInstance, which calls the use case constructor. No state is kept between calls beyond the
 * providers themselves.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.ui.domains.files.usecases.ObserveFileDownloadsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveMessageFileDownloadsUseCase_Factory implements Factory<ObserveMessageFileDownloadsUseCase> {
  private final Provider<ObserveFileDownloadsUseCase> observeFileDownloadsUseCaseProvider;

  /**
   * FileDownloadTagUseCase comes from this package and is not imported.
   */
  private final Provider<FileDownloadTagUseCase> fileDownloadTagUseCaseProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  public ObserveMessageFileDownloadsUseCase_Factory(
      Provider<ObserveFileDownloadsUseCase> observeFileDownloadsUseCaseProvider,
      Provider<FileDownloadTagUseCase> fileDownloadTagUseCaseProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    this.observeFileDownloadsUseCaseProvider = observeFileDownloadsUseCaseProvider;
    this.fileDownloadTagUseCaseProvider = fileDownloadTagUseCaseProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  /**
   * Returns a distinct use case on every call; the providers decide whether its three dependencies
   * are new or reused.
   */
  @Override
  public ObserveMessageFileDownloadsUseCase get() {
    return newInstance(observeFileDownloadsUseCaseProvider.get(), fileDownloadTagUseCaseProvider.get(), featureFlagsProvider.get());
  }

  public static ObserveMessageFileDownloadsUseCase_Factory create(
      Provider<ObserveFileDownloadsUseCase> observeFileDownloadsUseCaseProvider,
      Provider<FileDownloadTagUseCase> fileDownloadTagUseCaseProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    return new ObserveMessageFileDownloadsUseCase_Factory(observeFileDownloadsUseCaseProvider, fileDownloadTagUseCaseProvider, featureFlagsProvider);
  }

  /**
   * Parameter order mirrors the use case constructor.
   */
  public static ObserveMessageFileDownloadsUseCase newInstance(
      ObserveFileDownloadsUseCase observeFileDownloadsUseCase,
      FileDownloadTagUseCase fileDownloadTagUseCase, FeatureFlags featureFlags) {
    return new ObserveMessageFileDownloadsUseCase(observeFileDownloadsUseCase, fileDownloadTagUseCase, featureFlags);
  }
}
