/*
 * Builds ObserveTypingNotificationsUseCase objects for Dagger. It keeps providers for the
 * typing-notification repository, a SimpleProfileLookupUseCase from the SDK profiles domain, and a
 * SchedulerProvider. None of them are read when the factory is created. Each get() reads all three
 * in that order and passes them to newInstance, which runs the use case constructor and returns a
 * new object every time.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.data.repositories.TypingNotificationRepository;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.SimpleProfileLookupUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveTypingNotificationsUseCase_Factory implements Factory<ObserveTypingNotificationsUseCase> {
  private final Provider<TypingNotificationRepository> typingNotificationRepositoryProvider;

  private final Provider<SimpleProfileLookupUseCase> simpleProfileLookupUseCaseProvider;

  /**
   * Holds a Provider of SchedulerProvider despite the shorter name; calling get() on it yields the
   * SchedulerProvider that is passed to the use case.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public ObserveTypingNotificationsUseCase_Factory(
      Provider<TypingNotificationRepository> typingNotificationRepositoryProvider,
      Provider<SimpleProfileLookupUseCase> simpleProfileLookupUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.typingNotificationRepositoryProvider = typingNotificationRepositoryProvider;
    this.simpleProfileLookupUseCaseProvider = simpleProfileLookupUseCaseProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Each call makes three provider lookups and one construction, with no caching in the factory.
   */
  @Override
  public ObserveTypingNotificationsUseCase get() {
    return newInstance(typingNotificationRepositoryProvider.get(), simpleProfileLookupUseCaseProvider.get(), schedulerProvider.get());
  }

  public static ObserveTypingNotificationsUseCase_Factory create(
      Provider<TypingNotificationRepository> typingNotificationRepositoryProvider,
      Provider<SimpleProfileLookupUseCase> simpleProfileLookupUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ObserveTypingNotificationsUseCase_Factory(typingNotificationRepositoryProvider, simpleProfileLookupUseCaseProvider, schedulerProvider);
  }

  /**
   * Performs the same construction as get(), for callers that hold the dependencies directly.
   */
  public static ObserveTypingNotificationsUseCase newInstance(
      TypingNotificationRepository typingNotificationRepository,
      SimpleProfileLookupUseCase simpleProfileLookupUseCase, SchedulerProvider schedulerProvider) {
    return new ObserveTypingNotificationsUseCase(typingNotificationRepository, simpleProfileLookupUseCase, schedulerProvider);
  }
}
