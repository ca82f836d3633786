/*
 * Supplies NotificationRepository objects to Dagger. get asks the two stored providers for a
 * NotificationDAO and a NotificationServiceProvider and passes them to newInstance, which calls
 * the repository constructor. create is a static way to build the factory from the same two
 * providers.
 */
package ch.beekeeper.sdk.core.domains.notifications;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationRepository_Factory implements Factory<NotificationRepository> {
  private final Provider<NotificationDAO> notificationDAOProvider;

  private final Provider<NotificationServiceProvider> notificationServiceProvider;

  public NotificationRepository_Factory(Provider<NotificationDAO> notificationDAOProvider,
      Provider<NotificationServiceProvider> notificationServiceProvider) {
    this.notificationDAOProvider = notificationDAOProvider;
    this.notificationServiceProvider = notificationServiceProvider;
  }

  @Override
  public NotificationRepository get() {
    // Each call builds a new repository. The DAO is requested before the service provider because
    // Java evaluates arguments left to right.
    return newInstance(notificationDAOProvider.get(), notificationServiceProvider.get());
  }

  public static NotificationRepository_Factory create(
      Provider<NotificationDAO> notificationDAOProvider,
      Provider<NotificationServiceProvider> notificationServiceProvider) {
    return new NotificationRepository_Factory(notificationDAOProvider, notificationServiceProvider);
  }

  public static NotificationRepository newInstance(NotificationDAO notificationDAO,
      NotificationServiceProvider notificationServiceProvider) {
    return new NotificationRepository(notificationDAO, notificationServiceProvider);
  }
}
