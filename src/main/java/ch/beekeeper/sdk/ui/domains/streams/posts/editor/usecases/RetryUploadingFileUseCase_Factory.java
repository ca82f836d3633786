/*
 * Builds RetryUploadingFileUseCase objects from a FileRepository Provider and a
 * FileUploadService.Starter Provider. Unlike the draft-removal factories in this package, it
 * depends on the file repository rather than the post draft repository. create keeps both
 * Providers, and get resolves them on each call before passing them to newInstance.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases;

import ch.beekeeper.sdk.core.domains.files.FileRepository;
import ch.beekeeper.sdk.ui.services.upload.FileUploadService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetryUploadingFileUseCase_Factory implements Factory<RetryUploadingFileUseCase> {
  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<FileUploadService.Starter> fileUploadServiceStarterProvider;

  public RetryUploadingFileUseCase_Factory(Provider<FileRepository> fileRepositoryProvider,
      Provider<FileUploadService.Starter> fileUploadServiceStarterProvider) {
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.fileUploadServiceStarterProvider = fileUploadServiceStarterProvider;
  }

  @Override
  public RetryUploadingFileUseCase get() {
    // The file repository is read before the starter, and both are passed in the constructor's
    // parameter order. A new use case is created on every call.
    return newInstance(fileRepositoryProvider.get(), fileUploadServiceStarterProvider.get());
  }

  public static RetryUploadingFileUseCase_Factory create(
      Provider<FileRepository> fileRepositoryProvider,
      Provider<FileUploadService.Starter> fileUploadServiceStarterProvider) {
    return new RetryUploadingFileUseCase_Factory(fileRepositoryProvider, fileUploadServiceStarterProvider);
  }

  public static RetryUploadingFileUseCase newInstance(FileRepository fileRepository,
      FileUploadService.Starter fileUploadServiceStarter) {
    return new RetryUploadingFileUseCase(fileRepository, fileUploadServiceStarter);
  }
}
