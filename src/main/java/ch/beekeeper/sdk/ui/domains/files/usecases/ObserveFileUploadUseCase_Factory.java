/*
 * Creates ObserveFileUploadUseCase objects for Dagger's Factory interface from one FileRepository
 * provider, which is its only state.
 */
package ch.beekeeper.sdk.ui.domains.files.usecases;

import ch.beekeeper.sdk.core.domains.files.FileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveFileUploadUseCase_Factory implements Factory<ObserveFileUploadUseCase> {
  private final Provider<FileRepository> fileRepositoryProvider;

  public ObserveFileUploadUseCase_Factory(Provider<FileRepository> fileRepositoryProvider) {
    this.fileRepositoryProvider = fileRepositoryProvider;
  }

  @Override
  public ObserveFileUploadUseCase get() {
    // Nothing is cached: every call asks the provider for a repository and constructs a new use
    // case, whatever lifetime the provider gives its own values.
    return newInstance(fileRepositoryProvider.get());
  }

  public static ObserveFileUploadUseCase_Factory create(
      Provider<FileRepository> fileRepositoryProvider) {
    return new ObserveFileUploadUseCase_Factory(fileRepositoryProvider);
  }

  public static ObserveFileUploadUseCase newInstance(FileRepository fileRepository) {
    return new ObserveFileUploadUseCase(fileRepository);
  }
}
