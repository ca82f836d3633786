/*
 * Builds NavigationExtensionSyncWorker.Starter objects for Dagger. The factory keeps a WorkUtil
 * provider, and each get() fetches a WorkUtil from it and passes it to newInstance, which calls
 * the Starter constructor.
 */
package ch.beekeeper.sdk.ui.domains.more.workers;

import ch.beekeeper.sdk.core.utils.workers.WorkUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationExtensionSyncWorker_Starter_Factory implements Factory<NavigationExtensionSyncWorker.Starter> {
  private final Provider<WorkUtil> workUtilProvider;

  public NavigationExtensionSyncWorker_Starter_Factory(Provider<WorkUtil> workUtilProvider) {
    this.workUtilProvider = workUtilProvider;
  }

  @Override
  public NavigationExtensionSyncWorker.Starter get() {
    return newInstance(workUtilProvider.get());
  }

  public static NavigationExtensionSyncWorker_Starter_Factory create(
      Provider<WorkUtil> workUtilProvider) {
    return new NavigationExtensionSyncWorker_Starter_Factory(workUtilProvider);
  }

  /**
   * Static, so a Starter can be made from a WorkUtil directly, bypassing providers; every call
   * yields a new Starter.
   */
  public static NavigationExtensionSyncWorker.Starter newInstance(WorkUtil workUtil) {
    return new NavigationExtensionSyncWorker.Starter(workUtil);
  }
}
