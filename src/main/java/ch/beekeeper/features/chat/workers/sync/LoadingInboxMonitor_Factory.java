/*
 * Supplies LoadingInboxMonitor objects through one shared factory, because the factory keeps no
 * state. get() still builds a fresh monitor on every call.
 */
package ch.beekeeper.features.chat.workers.sync;

import dagger.internal.Factory;

public final class LoadingInboxMonitor_Factory implements Factory<LoadingInboxMonitor> {
  @Override
  public LoadingInboxMonitor get() {
    return newInstance();
  }

  public static LoadingInboxMonitor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoadingInboxMonitor newInstance() {
    return new LoadingInboxMonitor();
  }

  /**
   * The JVM initializes this holder only when INSTANCE is first read, so the factory is created
   * lazily and only once.
   */
  private static final class InstanceHolder {
    private static final LoadingInboxMonitor_Factory INSTANCE = new LoadingInboxMonitor_Factory();
  }
}
