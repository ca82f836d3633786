/*
 * Gives an existing PushNotificationDismissReceiver its PushNotificationHandler. injectMembers
 * reads the stored provider once and writes the result through injectPushNotificationHandler.
 */
package ch.beekeeper.sdk.ui.pushnotifications;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushNotificationDismissReceiver_MembersInjector implements MembersInjector<PushNotificationDismissReceiver> {
  private final Provider<PushNotificationHandler> pushNotificationHandlerProvider;

  public PushNotificationDismissReceiver_MembersInjector(
      Provider<PushNotificationHandler> pushNotificationHandlerProvider) {
    this.pushNotificationHandlerProvider = pushNotificationHandlerProvider;
  }

  public static MembersInjector<PushNotificationDismissReceiver> create(
      Provider<PushNotificationHandler> pushNotificationHandlerProvider) {
    return new PushNotificationDismissReceiver_MembersInjector(pushNotificationHandlerProvider);
  }

  @Override
  public void injectMembers(PushNotificationDismissReceiver instance) {
    // Only the handler field is set; the receiver's other state is left alone.
    injectPushNotificationHandler(instance, pushNotificationHandlerProvider.get());
  }

  public static void injectPushNotificationHandler(PushNotificationDismissReceiver instance,
      PushNotificationHandler pushNotificationHandler) {
    // Plain assignment with no null check; a repeated call replaces the handler already held.
    instance.pushNotificationHandler = pushNotificationHandler;
  }
}
