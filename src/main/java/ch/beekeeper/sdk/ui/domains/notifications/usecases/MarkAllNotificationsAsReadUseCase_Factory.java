/*
 * Produces MarkAllNotificationsAsReadUseCase objects for Dagger by joining a stored
 * NotificationRepository provider with the use case constructor. get() draws a repository and
 * forwards it through newInstance.
 */
package ch.beekeeper.sdk.ui.domains.notifications.usecases;

import ch.beekeeper.sdk.core.domains.notifications.NotificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarkAllNotificationsAsReadUseCase_Factory implements Factory<MarkAllNotificationsAsReadUseCase> {
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  public MarkAllNotificationsAsReadUseCase_Factory(
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  /**
   * Every call yields a fresh use case, even when the provider returns the same repository each
   * time.
   */
  @Override
  public MarkAllNotificationsAsReadUseCase get() {
    return newInstance(notificationRepositoryProvider.get());
  }

  public static MarkAllNotificationsAsReadUseCase_Factory create(
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new MarkAllNotificationsAsReadUseCase_Factory(notificationRepositoryProvider);
  }

  /**
   * Static, so the use case can be built from a repository already at hand without going through
   * the provider.
   */
  public static MarkAllNotificationsAsReadUseCase newInstance(
      NotificationRepository notificationRepository) {
    return new MarkAllNotificationsAsReadUseCase(notificationRepository);
  }
}
