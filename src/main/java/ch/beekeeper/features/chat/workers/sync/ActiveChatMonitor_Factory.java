/*
 * Builds ActiveChatMonitor objects for Dagger: the factory holds a Provider of SchedulerProvider
 * and, on each get(), takes a SchedulerProvider from it and passes it to newInstance, which calls
 * the constructor.
 */
package ch.beekeeper.features.chat.workers.sync;

import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActiveChatMonitor_Factory implements Factory<ActiveChatMonitor> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public ActiveChatMonitor_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ActiveChatMonitor get() {
    // The provider is asked on every call rather than once up front, and `new` runs each time, so
    // every get() returns a separate monitor.
    return newInstance(schedulerProvider.get());
  }

  public static ActiveChatMonitor_Factory create(Provider<SchedulerProvider> schedulerProvider) {
    return new ActiveChatMonitor_Factory(schedulerProvider);
  }

  public static ActiveChatMonitor newInstance(SchedulerProvider schedulerProvider) {
    return new ActiveChatMonitor(schedulerProvider);
  }
}
