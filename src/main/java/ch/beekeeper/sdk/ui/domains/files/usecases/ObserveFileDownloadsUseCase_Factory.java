/*
 * Creates ObserveFileDownloadsUseCase objects for Dagger's Factory interface, holding one
 * FileRepository provider as its only state.
 */
package ch.beekeeper.sdk.ui.domains.files.usecases;

import ch.beekeeper.sdk.core.domains.files.FileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveFileDownloadsUseCase_Factory implements Factory<ObserveFileDownloadsUseCase> {
  private final Provider<FileRepository> fileRepositoryProvider;

  public ObserveFileDownloadsUseCase_Factory(Provider<FileRepository> fileRepositoryProvider) {
    this.fileRepositoryProvider = fileRepositoryProvider;
  }

  @Override
  public ObserveFileDownloadsUseCase get() {
    // Each call resolves the repository again from the provider and builds a fresh use case
    // through newInstance, so repeated calls never return the same use case object.
    return newInstance(fileRepositoryProvider.get());
  }

  public static ObserveFileDownloadsUseCase_Factory create(
      Provider<FileRepository> fileRepositoryProvider) {
    return new ObserveFileDownloadsUseCase_Factory(fileRepositoryProvider);
  }

  public static ObserveFileDownloadsUseCase newInstance(FileRepository fileRepository) {
    return new ObserveFileDownloadsUseCase(fileRepository);
  }
}
