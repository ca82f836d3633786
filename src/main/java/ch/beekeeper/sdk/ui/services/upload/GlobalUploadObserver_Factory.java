/*
 * Creates GlobalUploadObserver instances through the constructor, passing an
 * UpdateFileUploadUseCase and a FileUploadService.Starter. create only wraps the two providers, so
 * no dependency is resolved until get runs. get then asks each provider in declaration order and
 * hands both values to newInstance.
 */
package ch.beekeeper.sdk.ui.services.upload;

import ch.beekeeper.sdk.ui.domains.files.usecases.UpdateFileUploadUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlobalUploadObserver_Factory implements Factory<GlobalUploadObserver> {
  private final Provider<UpdateFileUploadUseCase> updateFileUploadUseCaseProvider;

  private final Provider<FileUploadService.Starter> fileUploadStarterProvider;

  public GlobalUploadObserver_Factory(
      Provider<UpdateFileUploadUseCase> updateFileUploadUseCaseProvider,
      Provider<FileUploadService.Starter> fileUploadStarterProvider) {
    this.updateFileUploadUseCaseProvider = updateFileUploadUseCaseProvider;
    this.fileUploadStarterProvider = fileUploadStarterProvider;
  }

  /**
   * Nothing is cached here, so each call yields a new observer; sharing one observer depends on
   * scoping outside this factory.
   */
  @Override
  public GlobalUploadObserver get() {
    return newInstance(updateFileUploadUseCaseProvider.get(), fileUploadStarterProvider.get());
  }

  public static GlobalUploadObserver_Factory create(
      Provider<UpdateFileUploadUseCase> updateFileUploadUseCaseProvider,
      Provider<FileUploadService.Starter> fileUploadStarterProvider) {
    return new GlobalUploadObserver_Factory(updateFileUploadUseCaseProvider, fileUploadStarterProvider);
  }

  public static GlobalUploadObserver newInstance(UpdateFileUploadUseCase updateFileUploadUseCase,
      FileUploadService.Starter fileUploadStarter) {
    return new GlobalUploadObserver(updateFileUploadUseCase, fileUploadStarter);
  }
}
