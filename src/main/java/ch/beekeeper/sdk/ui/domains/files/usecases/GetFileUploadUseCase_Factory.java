/*
 * Creates GetFileUploadUseCase objects for Dagger's Factory interface from a single FileRepository
 * provider, which is the factory's only state.
 */
package ch.beekeeper.sdk.ui.domains.files.usecases;

import ch.beekeeper.sdk.core.domains.files.FileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFileUploadUseCase_Factory implements Factory<GetFileUploadUseCase> {
  private final Provider<FileRepository> fileRepositoryProvider;

  public GetFileUploadUseCase_Factory(Provider<FileRepository> fileRepositoryProvider) {
    this.fileRepositoryProvider = fileRepositoryProvider;
  }

  @Override
  public GetFileUploadUseCase get() {
    // Queries the provider on every call and wraps the result in a new use case; no instance is
    // cached here.
    return newInstance(fileRepositoryProvider.get());
  }

  public static GetFileUploadUseCase_Factory create(
      Provider<FileRepository> fileRepositoryProvider) {
    return new GetFileUploadUseCase_Factory(fileRepositoryProvider);
  }

  public static GetFileUploadUseCase newInstance(FileRepository fileRepository) {
    return new GetFileUploadUseCase(fileRepository);
  }
}
