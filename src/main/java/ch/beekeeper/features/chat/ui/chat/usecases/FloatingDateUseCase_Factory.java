/*
 * Supplies FloatingDateUseCase objects through Dagger's Factory interface, holding one
 * SchedulerProvider provider and resolving it again on every get().
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FloatingDateUseCase_Factory implements Factory<FloatingDateUseCase> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public FloatingDateUseCase_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * A new FloatingDateUseCase is built on each call; whether its SchedulerProvider is shared
   * depends on what the provider returns.
   */
  @Override
  public FloatingDateUseCase get() {
    return newInstance(schedulerProvider.get());
  }

  public static FloatingDateUseCase_Factory create(
      Provider<SchedulerProvider> schedulerProvider) {
    return new FloatingDateUseCase_Factory(schedulerProvider);
  }

  public static FloatingDateUseCase newInstance(SchedulerProvider schedulerProvider) {
    return new FloatingDateUseCase(schedulerProvider);
  }
}
