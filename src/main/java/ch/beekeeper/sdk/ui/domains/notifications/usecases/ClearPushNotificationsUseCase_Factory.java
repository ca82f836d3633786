/*
 * Creates ClearPushNotificationsUseCase instances for Dagger from a stored PushNotificationHandler
 * provider. get() fetches a handler and passes it to newInstance, which calls the use case
 * constructor.
 */
package ch.beekeeper.sdk.ui.domains.notifications.usecases;

import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClearPushNotificationsUseCase_Factory implements Factory<ClearPushNotificationsUseCase> {
  private final Provider<PushNotificationHandler> pushNotificationHandlerProvider;

  public ClearPushNotificationsUseCase_Factory(
      Provider<PushNotificationHandler> pushNotificationHandlerProvider) {
    this.pushNotificationHandlerProvider = pushNotificationHandlerProvider;
  }

  /**
   * Each call builds a new use case; whether the handler inside it is shared depends on the
   * provider's binding.
   */
  @Override
  public ClearPushNotificationsUseCase get() {
    return newInstance(pushNotificationHandlerProvider.get());
  }

  public static ClearPushNotificationsUseCase_Factory create(
      Provider<PushNotificationHandler> pushNotificationHandlerProvider) {
    return new ClearPushNotificationsUseCase_Factory(pushNotificationHandlerProvider);
  }

  /**
   * Lets callers build the use case from a handler they already hold, bypassing the provider.
   */
  public static ClearPushNotificationsUseCase newInstance(
      PushNotificationHandler pushNotificationHandler) {
    return new ClearPushNotificationsUseCase(pushNotificationHandler);
  }
}
