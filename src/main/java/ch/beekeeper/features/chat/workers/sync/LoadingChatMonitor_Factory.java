/*
 * Supplies LoadingChatMonitor objects, which need no inputs. create() returns one shared factory
 * kept in a holder class, while every get() still constructs a new monitor.
 */
package ch.beekeeper.features.chat.workers.sync;

import dagger.internal.Factory;

public final class LoadingChatMonitor_Factory implements Factory<LoadingChatMonitor> {
  @Override
  public LoadingChatMonitor get() {
    return newInstance();
  }

  public static LoadingChatMonitor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoadingChatMonitor newInstance() {
    return new LoadingChatMonitor();
  }

  private static final class InstanceHolder {
    private static final LoadingChatMonitor_Factory INSTANCE = new LoadingChatMonitor_Factory();
  }
}
