/*
 * Fills the fileDownloadWorkerStarter field of an already constructed FileDownloadMonitor, which
 * gets this dependency by field assignment rather than through a constructor; injectMembers looks
 * up the starter and passes it to the static setter.
 */
package ch.beekeeper.sdk.core.domains.files.broadcastreceivers;

import ch.beekeeper.sdk.core.domains.files.workers.FileDownloadWorker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileDownloadMonitor_MembersInjector implements MembersInjector<FileDownloadMonitor> {
  private final Provider<FileDownloadWorker.Starter> fileDownloadWorkerStarterProvider;

  public FileDownloadMonitor_MembersInjector(
      Provider<FileDownloadWorker.Starter> fileDownloadWorkerStarterProvider) {
    this.fileDownloadWorkerStarterProvider = fileDownloadWorkerStarterProvider;
  }

  public static MembersInjector<FileDownloadMonitor> create(
      Provider<FileDownloadWorker.Starter> fileDownloadWorkerStarterProvider) {
    return new FileDownloadMonitor_MembersInjector(fileDownloadWorkerStarterProvider);
  }

  @Override
  public void injectMembers(FileDownloadMonitor instance) {
    // The provider is queried on each injection, so two monitors may receive the same or different
    // starters depending on how the provider is scoped.
    injectFileDownloadWorkerStarter(instance, fileDownloadWorkerStarterProvider.get());
  }

  public static void injectFileDownloadWorkerStarter(FileDownloadMonitor instance,
      FileDownloadWorker.Starter fileDownloadWorkerStarter) {
    instance.fileDownloadWorkerStarter = fileDownloadWorkerStarter;
  }
}
