/*
 * Dagger factory for ProgressBarUseCase. It pairs a ChatStateAddonRepository provider with a
 * SchedulerProvider provider and, on each get(), resolves both and builds a new use case through
 * newInstance. The factory holds no state beyond the two providers, so one factory can serve any
 * number of get() calls.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.data.repositories.ChatStateAddonRepository;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ProgressBarUseCase from its providers on every get().
 */
public final class ProgressBarUseCase_Factory implements Factory<ProgressBarUseCase> {
  private final Provider<ChatStateAddonRepository> chatStateAddonRepositoryProvider;
  /**
   * The doubled name comes from wrapping a type already called SchedulerProvider in a javax
   * Provider. Its get() yields the scheduler source, not a scheduler itself.
   */
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public ProgressBarUseCase_Factory(Provider<ChatStateAddonRepository> chatStateAddonRepositoryProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
    this.chatStateAddonRepositoryProvider = chatStateAddonRepositoryProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public ProgressBarUseCase get() {
    return newInstance(chatStateAddonRepositoryProvider.get(), schedulerProviderProvider.get());
  }

  public static ProgressBarUseCase_Factory create(Provider<ChatStateAddonRepository> chatStateAddonRepositoryProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
    return new ProgressBarUseCase_Factory(chatStateAddonRepositoryProvider, schedulerProviderProvider);
  }

  public static ProgressBarUseCase newInstance(ChatStateAddonRepository chatStateAddonRepository, SchedulerProvider schedulerProvider) {
    return new ProgressBarUseCase(chatStateAddonRepository, schedulerProvider);
  }
}
