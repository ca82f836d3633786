/*
 * Builds FileDownloadUseCase objects for Dagger's Factory interface from four providers: the file
 * repository, file utilities, download utilities and the download worker starter. Each get() call
 * takes one value from every provider and passes them to newInstance, which calls the use case
 * constructor directly, so every call yields a new use case. The four providers are set once at
 * construction and are the factory's only state.
 */
package ch.beekeeper.sdk.ui.domains.files.usecases;

import ch.beekeeper.sdk.core.domains.files.FileRepository;
import ch.beekeeper.sdk.core.domains.files.workers.FileDownloadWorker;
import ch.beekeeper.sdk.core.utils.file.FileDownloadUtils;
import ch.beekeeper.sdk.core.utils.file.FileUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileDownloadUseCase_Factory implements Factory<FileDownloadUseCase> {
  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  private final Provider<FileDownloadUtils> fileDownloadUtilsProvider;

  private final Provider<FileDownloadWorker.Starter> fileDownloadWorkerStarterProvider;

  /**
   * Only stores the providers without calling them, so no dependency is resolved until get() runs.
   */
  public FileDownloadUseCase_Factory(Provider<FileRepository> fileRepositoryProvider,
      Provider<FileUtils> fileUtilsProvider, Provider<FileDownloadUtils> fileDownloadUtilsProvider,
      Provider<FileDownloadWorker.Starter> fileDownloadWorkerStarterProvider) {
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.fileUtilsProvider = fileUtilsProvider;
    this.fileDownloadUtilsProvider = fileDownloadUtilsProvider;
    this.fileDownloadWorkerStarterProvider = fileDownloadWorkerStarterProvider;
  }

  @Override
  public FileDownloadUseCase get() {
    // Queries every provider on each call, in the constructor's parameter order. The factory never
    // caches an instance, so whether two calls share dependencies depends only on what the
    // providers return.
    return newInstance(fileRepositoryProvider.get(), fileUtilsProvider.get(), fileDownloadUtilsProvider.get(), fileDownloadWorkerStarterProvider.get());
  }

  public static FileDownloadUseCase_Factory create(
      Provider<FileRepository> fileRepositoryProvider, Provider<FileUtils> fileUtilsProvider,
      Provider<FileDownloadUtils> fileDownloadUtilsProvider,
      Provider<FileDownloadWorker.Starter> fileDownloadWorkerStarterProvider) {
    return new FileDownloadUseCase_Factory(fileRepositoryProvider, fileUtilsProvider, fileDownloadUtilsProvider, fileDownloadWorkerStarterProvider);
  }

  public static FileDownloadUseCase newInstance(FileRepository fileRepository,
      FileUtils fileUtils, FileDownloadUtils fileDownloadUtils,
      FileDownloadWorker.Starter fileDownloadWorkerStarter) {
    return new FileDownloadUseCase(fileRepository, fileUtils, fileDownloadUtils, fileDownloadWorkerStarter);
  }
}
