/*
 * Supplies ChatSyncWorker.Starter objects: each get() takes a WorkUtil from the held Provider and
 * passes it to newInstance, which calls the Starter constructor.
 */
package ch.beekeeper.features.chat.workers.sync;

import ch.beekeeper.sdk.core.utils.workers.WorkUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatSyncWorker_Starter_Factory implements Factory<ChatSyncWorker.Starter> {
  private final Provider<WorkUtil> workUtilProvider;

  public ChatSyncWorker_Starter_Factory(Provider<WorkUtil> workUtilProvider) {
    this.workUtilProvider = workUtilProvider;
  }

  @Override
  public ChatSyncWorker.Starter get() {
    return newInstance(workUtilProvider.get());
  }

  public static ChatSyncWorker_Starter_Factory create(Provider<WorkUtil> workUtilProvider) {
    return new ChatSyncWorker_Starter_Factory(workUtilProvider);
  }

  public static ChatSyncWorker.Starter newInstance(WorkUtil workUtil) {
    // Starter is nested inside ChatSyncWorker, so its constructor must be visible from this
    // package for this call to compile.
    return new ChatSyncWorker.Starter(workUtil);
  }
}
