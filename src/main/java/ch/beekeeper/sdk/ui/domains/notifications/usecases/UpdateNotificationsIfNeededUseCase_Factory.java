/*
 * Creates UpdateNotificationsIfNeededUseCase objects for Dagger from two stored providers, one for
 * a NotificationRepository and one for a ConnectivityService. Each get() fetches one value from
 * both and passes them to newInstance. newInstance calls the use case constructor with the
 * repository first and the connectivity service second.
 */
package ch.beekeeper.sdk.ui.domains.notifications.usecases;

import ch.beekeeper.sdk.core.domains.notifications.NotificationRepository;
import ch.beekeeper.sdk.core.network.ConnectivityService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateNotificationsIfNeededUseCase_Factory implements Factory<UpdateNotificationsIfNeededUseCase> {
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<ConnectivityService> networkProvider;

  public UpdateNotificationsIfNeededUseCase_Factory(
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<ConnectivityService> networkProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.networkProvider = networkProvider;
  }

  /**
   * The repository provider is queried before the network provider; if the first get() throws, the
   * second is never called.
   */
  @Override
  public UpdateNotificationsIfNeededUseCase get() {
    return newInstance(notificationRepositoryProvider.get(), networkProvider.get());
  }

  public static UpdateNotificationsIfNeededUseCase_Factory create(
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<ConnectivityService> networkProvider) {
    return new UpdateNotificationsIfNeededUseCase_Factory(notificationRepositoryProvider, networkProvider);
  }

  /**
   * Argument order must match the constructor: repository first, then connectivity service.
   */
  public static UpdateNotificationsIfNeededUseCase newInstance(
      NotificationRepository notificationRepository, ConnectivityService network) {
    return new UpdateNotificationsIfNeededUseCase(notificationRepository, network);
  }
}
