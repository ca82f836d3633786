/*
 * Hands Dagger a newly constructed FileRepository per get call, wrapping whatever FileDAO the held
 * provider returns at that moment.
 */
package ch.beekeeper.sdk.core.domains.files;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileRepository_Factory implements Factory<FileRepository> {
  private final Provider<FileDAO> fileDAOProvider;

  public FileRepository_Factory(Provider<FileDAO> fileDAOProvider) {
    this.fileDAOProvider = fileDAOProvider;
  }

  @Override
  public FileRepository get() {
    return newInstance(fileDAOProvider.get());
  }

  public static FileRepository_Factory create(Provider<FileDAO> fileDAOProvider) {
    return new FileRepository_Factory(fileDAOProvider);
  }

  /**
   * Builds the repository directly from an already resolved DAO, bypassing the provider entirely.
   */
  public static FileRepository newInstance(FileDAO fileDAO) {
    return new FileRepository(fileDAO);
  }
}
