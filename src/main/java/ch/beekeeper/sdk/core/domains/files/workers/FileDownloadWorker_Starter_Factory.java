/*
 * Produces FileDownloadWorker.Starter objects for Dagger, each constructed fresh around a WorkUtil
 * obtained from the held provider.
 */
package ch.beekeeper.sdk.core.domains.files.workers;

import ch.beekeeper.sdk.core.utils.workers.WorkUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileDownloadWorker_Starter_Factory implements Factory<FileDownloadWorker.Starter> {
  private final Provider<WorkUtil> workUtilProvider;

  public FileDownloadWorker_Starter_Factory(Provider<WorkUtil> workUtilProvider) {
    this.workUtilProvider = workUtilProvider;
  }

  @Override
  public FileDownloadWorker.Starter get() {
    // The WorkUtil is looked up per call instead of at factory construction, so whether starters
    // share one depends on the provider's binding.
    return newInstance(workUtilProvider.get());
  }

  public static FileDownloadWorker_Starter_Factory create(Provider<WorkUtil> workUtilProvider) {
    return new FileDownloadWorker_Starter_Factory(workUtilProvider);
  }

  public static FileDownloadWorker.Starter newInstance(WorkUtil workUtil) {
    return new FileDownloadWorker.Starter(workUtil);
  }
}
