/*
 * Supplies UserTypingUseCase through Dagger's Factory interface from providers of the typing
 * notification repository, user preferences and scheduler provider. Each get() reads the three
 * providers in that order and hands the values to newInstance, which calls the use case's
 * constructor. create wraps the providers in a new factory.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.data.repositories.TypingNotificationRepository;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new UserTypingUseCase from its providers on every get().
 */
public final class UserTypingUseCase_Factory implements Factory<UserTypingUseCase> {
  private final Provider<TypingNotificationRepository> typingNotificationRepositoryProvider;
  private final Provider<UserPreferences> preferencesProvider;
  /**
   * This is a Provider whose value is itself the SchedulerProvider. get() reads it once per build
   * and passes on the SchedulerProvider, not the Provider.
   */
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public UserTypingUseCase_Factory(Provider<TypingNotificationRepository> typingNotificationRepositoryProvider, Provider<UserPreferences> preferencesProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
    this.typingNotificationRepositoryProvider = typingNotificationRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public UserTypingUseCase get() {
    // Each call reads all three providers again, so two use cases built here share a dependency
    // only if that dependency's binding is scoped.
    return newInstance(typingNotificationRepositoryProvider.get(), preferencesProvider.get(), schedulerProviderProvider.get());
  }

  public static UserTypingUseCase_Factory create(Provider<TypingNotificationRepository> typingNotificationRepositoryProvider, Provider<UserPreferences> preferencesProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
    return new UserTypingUseCase_Factory(typingNotificationRepositoryProvider, preferencesProvider, schedulerProviderProvider);
  }

  public static UserTypingUseCase newInstance(TypingNotificationRepository typingNotificationRepository, UserPreferences preferences, SchedulerProvider schedulerProvider) {
    return new UserTypingUseCase(typingNotificationRepository, preferences, schedulerProvider);
  }
}
