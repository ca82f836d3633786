/*
 * Assigns a ConnectivityService and a FileRepository to fields of an existing FileDownloadWorker;
 * injectMembers pulls both from their providers and delegates to the two static setters, which can
 * also be called directly with ready values.
 */
package ch.beekeeper.sdk.core.domains.files.workers;

import ch.beekeeper.sdk.core.domains.files.FileRepository;
import ch.beekeeper.sdk.core.network.ConnectivityService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileDownloadWorker_MembersInjector implements MembersInjector<FileDownloadWorker> {
  private final Provider<ConnectivityService> networkProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  public FileDownloadWorker_MembersInjector(Provider<ConnectivityService> networkProvider,
      Provider<FileRepository> fileRepositoryProvider) {
    this.networkProvider = networkProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
  }

  public static MembersInjector<FileDownloadWorker> create(
      Provider<ConnectivityService> networkProvider,
      Provider<FileRepository> fileRepositoryProvider) {
    return new FileDownloadWorker_MembersInjector(networkProvider, fileRepositoryProvider);
  }

  @Override
  public void injectMembers(FileDownloadWorker instance) {
    // The network field is set before the repository, and each value is resolved only when
    // injection runs, so if the repository lookup throws, the network field is already set while
    // the repository field is not.
    injectNetwork(instance, networkProvider.get());
    injectFileRepository(instance, fileRepositoryProvider.get());
  }

  public static void injectNetwork(FileDownloadWorker instance, ConnectivityService network) {
    // A direct field write, so the field must be visible to this package.
    instance.network = network;
  }

  public static void injectFileRepository(FileDownloadWorker instance,
      FileRepository fileRepository) {
    instance.fileRepository = fileRepository;
  }
}
