/*
 * Supplies FetchNotificationsUseCase objects to Dagger. It holds a NotificationRepository
 * provider, and every get() fetches a repository and hands it to newInstance, which runs the use
 * case constructor.
 */
package ch.beekeeper.sdk.ui.domains.notifications.usecases;

import ch.beekeeper.sdk.core.domains.notifications.NotificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchNotificationsUseCase_Factory implements Factory<FetchNotificationsUseCase> {
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  public FetchNotificationsUseCase_Factory(
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public FetchNotificationsUseCase get() {
    return newInstance(notificationRepositoryProvider.get());
  }

  /**
   * Only wraps the provider; no repository is requested until get() is called.
   */
  public static FetchNotificationsUseCase_Factory create(
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new FetchNotificationsUseCase_Factory(notificationRepositoryProvider);
  }

  /**
   * Static entry for direct construction from an existing repository, with no provider involved.
   */
  public static FetchNotificationsUseCase newInstance(
      NotificationRepository notificationRepository) {
    return new FetchNotificationsUseCase(notificationRepository);
  }
}
