/*
 * Creates UpdateFileUploadUseCase objects for Dagger's Factory interface, keeping one
 * FileRepository provider fixed from construction.
 */
package ch.beekeeper.sdk.ui.domains.files.usecases;

import ch.beekeeper.sdk.core.domains.files.FileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateFileUploadUseCase_Factory implements Factory<UpdateFileUploadUseCase> {
  private final Provider<FileRepository> fileRepositoryProvider;

  public UpdateFileUploadUseCase_Factory(Provider<FileRepository> fileRepositoryProvider) {
    this.fileRepositoryProvider = fileRepositoryProvider;
  }

  @Override
  public UpdateFileUploadUseCase get() {
    // Looks up the repository at call time rather than at construction, so the provider is
    // consulted once per call and a new use case is built each time.
    return newInstance(fileRepositoryProvider.get());
  }

  public static UpdateFileUploadUseCase_Factory create(
      Provider<FileRepository> fileRepositoryProvider) {
    return new UpdateFileUploadUseCase_Factory(fileRepositoryProvider);
  }

  public static UpdateFileUploadUseCase newInstance(FileRepository fileRepository) {
    return new UpdateFileUploadUseCase(fileRepository);
  }
}
