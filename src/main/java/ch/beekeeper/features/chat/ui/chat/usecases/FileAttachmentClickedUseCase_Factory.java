/*
 * Supplies FileAttachmentClickedUseCase instances to the Dagger graph from six providers: the file
 * repository, two file download use cases, two download utility types and the feature flags. The
 * constructor and create store the providers without resolving them. get() queries each one once,
 * in field order, and newInstance passes the six values positionally to the use case constructor,
 * so each get() returns a new use case. One of them, FileDownloadTagUseCase, has its own factory
 * in this package that needs no dependencies.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.sdk.core.domains.files.FileRepository;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.core.utils.file.FileDownloadUtils;
import ch.beekeeper.sdk.ui.domains.files.usecases.FileDownloadUseCase;
import ch.beekeeper.sdk.ui.domains.files.utils.FileDownloadUIUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileAttachmentClickedUseCase_Factory implements Factory<FileAttachmentClickedUseCase> {
  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<FileDownloadUseCase> fileDownloadUseCaseProvider;

  /**
   * Resolved on every get() call. Whether this yields a shared or a fresh FileDownloadTagUseCase
   * depends on how its binding is scoped, not on this class.
   */
  private final Provider<FileDownloadTagUseCase> fileDownloadTagUseCaseProvider;

  private final Provider<FileDownloadUtils> fileDownloadUtilsProvider;

  private final Provider<FileDownloadUIUtils> fileDownloadUIUtilsProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  public FileAttachmentClickedUseCase_Factory(Provider<FileRepository> fileRepositoryProvider,
      Provider<FileDownloadUseCase> fileDownloadUseCaseProvider,
      Provider<FileDownloadTagUseCase> fileDownloadTagUseCaseProvider,
      Provider<FileDownloadUtils> fileDownloadUtilsProvider,
      Provider<FileDownloadUIUtils> fileDownloadUIUtilsProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.fileDownloadUseCaseProvider = fileDownloadUseCaseProvider;
    this.fileDownloadTagUseCaseProvider = fileDownloadTagUseCaseProvider;
    this.fileDownloadUtilsProvider = fileDownloadUtilsProvider;
    this.fileDownloadUIUtilsProvider = fileDownloadUIUtilsProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public FileAttachmentClickedUseCase get() {
    // All six providers are queried before the use case is built, so an exception from any of them
    // leaves no partly built use case.
    return newInstance(fileRepositoryProvider.get(), fileDownloadUseCaseProvider.get(), fileDownloadTagUseCaseProvider.get(), fileDownloadUtilsProvider.get(), fileDownloadUIUtilsProvider.get(), featureFlagsProvider.get());
  }

  public static FileAttachmentClickedUseCase_Factory create(
      Provider<FileRepository> fileRepositoryProvider,
      Provider<FileDownloadUseCase> fileDownloadUseCaseProvider,
      Provider<FileDownloadTagUseCase> fileDownloadTagUseCaseProvider,
      Provider<FileDownloadUtils> fileDownloadUtilsProvider,
      Provider<FileDownloadUIUtils> fileDownloadUIUtilsProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    return new FileAttachmentClickedUseCase_Factory(fileRepositoryProvider, fileDownloadUseCaseProvider, fileDownloadTagUseCaseProvider, fileDownloadUtilsProvider, fileDownloadUIUtilsProvider, featureFlagsProvider);
  }

  /**
   * The values are passed positionally, so the parameter order must mirror the use case
   * constructor.
   */
  public static FileAttachmentClickedUseCase newInstance(FileRepository fileRepository,
      FileDownloadUseCase fileDownloadUseCase, FileDownloadTagUseCase fileDownloadTagUseCase,
      FileDownloadUtils fileDownloadUtils, FileDownloadUIUtils fileDownloadUIUtils,
      FeatureFlags featureFlags) {
    return new FileAttachmentClickedUseCase(fileRepository, fileDownloadUseCase, fileDownloadTagUseCase, fileDownloadUtils, fileDownloadUIUtils, featureFlags);
  }
}
