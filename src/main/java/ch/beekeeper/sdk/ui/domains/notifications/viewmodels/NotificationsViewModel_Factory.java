/*
 * Builds NotificationsViewModel objects for Dagger from eight javax.inject providers, one for each
 * constructor argument. create wraps the providers in a new factory. get takes one value from each
 * provider and hands them to newInstance, which calls the view model constructor directly. The
 * factory never stores a view model, so each get call builds a new one. Whether the dependencies
 * inside it are shared depends only on what each provider returns.
 */
package ch.beekeeper.sdk.ui.domains.notifications.viewmodels;

import android.app.Application;

import ch.beekeeper.sdk.core.analytics.domains.NotificationsAnalytics;
import ch.beekeeper.sdk.core.domains.notifications.NotificationRepository;
import ch.beekeeper.sdk.ui.domains.notifications.usecases.ClearPushNotificationsUseCase;
import ch.beekeeper.sdk.ui.domains.notifications.usecases.FetchNotificationsUseCase;
import ch.beekeeper.sdk.ui.domains.notifications.usecases.MarkAllNotificationsAsReadUseCase;
import ch.beekeeper.sdk.ui.domains.notifications.usecases.ResetNotificationCountUseCase;
import ch.beekeeper.sdk.ui.domains.notifications.usecases.UpdateNotificationsIfNeededUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implementing dagger.internal.Factory makes this class usable wherever a Provider of
 * NotificationsViewModel is expected, so callers need not know about the eight dependencies.
 */
public final class NotificationsViewModel_Factory implements Factory<NotificationsViewModel> {
  /**
   * The eight provider fields are final and set once in the constructor. Only get reads them, and
   * it asks each one for a value on every call.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<FetchNotificationsUseCase> fetchNotificationsUseCaseProvider;

  private final Provider<UpdateNotificationsIfNeededUseCase> updateNotificationsIfNeededUseCaseProvider;

  private final Provider<MarkAllNotificationsAsReadUseCase> markAllNotificationsAsReadUseCaseProvider;

  private final Provider<ClearPushNotificationsUseCase> clearPushNotificationsUseCaseProvider;

  private final Provider<ResetNotificationCountUseCase> resetNotificationCountUseCaseProvider;

  private final Provider<NotificationsAnalytics> notificationsAnalyticsProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until get runs.
   */
  public NotificationsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<FetchNotificationsUseCase> fetchNotificationsUseCaseProvider,
      Provider<UpdateNotificationsIfNeededUseCase> updateNotificationsIfNeededUseCaseProvider,
      Provider<MarkAllNotificationsAsReadUseCase> markAllNotificationsAsReadUseCaseProvider,
      Provider<ClearPushNotificationsUseCase> clearPushNotificationsUseCaseProvider,
      Provider<ResetNotificationCountUseCase> resetNotificationCountUseCaseProvider,
      Provider<NotificationsAnalytics> notificationsAnalyticsProvider) {
    this.applicationProvider = applicationProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.fetchNotificationsUseCaseProvider = fetchNotificationsUseCaseProvider;
    this.updateNotificationsIfNeededUseCaseProvider = updateNotificationsIfNeededUseCaseProvider;
    this.markAllNotificationsAsReadUseCaseProvider = markAllNotificationsAsReadUseCaseProvider;
    this.clearPushNotificationsUseCaseProvider = clearPushNotificationsUseCaseProvider;
    this.resetNotificationCountUseCaseProvider = resetNotificationCountUseCaseProvider;
    this.notificationsAnalyticsProvider = notificationsAnalyticsProvider;
  }

  @Override
  public NotificationsViewModel get() {
    // Java evaluates the arguments left to right, so the application provider is asked first and
    // the analytics provider last. A provider that throws stops construction before any later
    // provider is asked. The results go to newInstance with no null checks.
    return newInstance(applicationProvider.get(), notificationRepositoryProvider.get(), fetchNotificationsUseCaseProvider.get(), updateNotificationsIfNeededUseCaseProvider.get(), markAllNotificationsAsReadUseCaseProvider.get(), clearPushNotificationsUseCaseProvider.get(), resetNotificationCountUseCaseProvider.get(), notificationsAnalyticsProvider.get());
  }

  /**
   * Static entry point that returns a new factory on every call. Unlike get, it builds no view
   * model and calls no provider.
   */
  public static NotificationsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<FetchNotificationsUseCase> fetchNotificationsUseCaseProvider,
      Provider<UpdateNotificationsIfNeededUseCase> updateNotificationsIfNeededUseCaseProvider,
      Provider<MarkAllNotificationsAsReadUseCase> markAllNotificationsAsReadUseCaseProvider,
      Provider<ClearPushNotificationsUseCase> clearPushNotificationsUseCaseProvider,
      Provider<ResetNotificationCountUseCase> resetNotificationCountUseCaseProvider,
      Provider<NotificationsAnalytics> notificationsAnalyticsProvider) {
    return new NotificationsViewModel_Factory(applicationProvider, notificationRepositoryProvider, fetchNotificationsUseCaseProvider, updateNotificationsIfNeededUseCaseProvider, markAllNotificationsAsReadUseCaseProvider, clearPushNotificationsUseCaseProvider, resetNotificationCountUseCaseProvider, notificationsAnalyticsProvider);
  }

  /**
   * Skips providers entirely, so code that already holds all eight dependencies can build the view
   * model directly. The parameter order matches the constructor it forwards to.
   */
  public static NotificationsViewModel newInstance(Application application,
      NotificationRepository notificationRepository,
      FetchNotificationsUseCase fetchNotificationsUseCase,
      UpdateNotificationsIfNeededUseCase updateNotificationsIfNeededUseCase,
      MarkAllNotificationsAsReadUseCase markAllNotificationsAsReadUseCase,
      ClearPushNotificationsUseCase clearPushNotificationsUseCase,
      ResetNotificationCountUseCase resetNotificationCountUseCase,
      NotificationsAnalytics notificationsAnalytics) {
    return new NotificationsViewModel(application, notificationRepository, fetchNotificationsUseCase, updateNotificationsIfNeededUseCase, markAllNotificationsAsReadUseCase, clearPushNotificationsUseCase, resetNotificationCountUseCase, notificationsAnalytics);
  }
}
