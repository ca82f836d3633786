/*
 * Fills three fields of an existing PushNotificationPayloadHandler: the push notification handler,
 * the launcher badge manager and the Realm transaction handler. injectMembers reads each provider
 * once and assigns the value through the matching static inject method, in a fixed order. Each
 * static method can also be called alone to set just its own field.
 */
package ch.beekeeper.sdk.ui.pushnotifications;

import ch.beekeeper.sdk.core.database.RealmTransactionHandler;
import ch.beekeeper.sdk.ui.utils.LauncherNotificationBadgeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushNotificationPayloadHandler_MembersInjector implements MembersInjector<PushNotificationPayloadHandler> {
  /**
   * Holding providers rather than values means each injectMembers call receives whatever the
   * bindings supply at that time.
   */
  private final Provider<PushNotificationHandler> pushNotificationHandlerProvider;

  private final Provider<LauncherNotificationBadgeManager> launcherNotificationBadgeManagerProvider;

  private final Provider<RealmTransactionHandler> realmTransactionHandlerProvider;

  public PushNotificationPayloadHandler_MembersInjector(
      Provider<PushNotificationHandler> pushNotificationHandlerProvider,
      Provider<LauncherNotificationBadgeManager> launcherNotificationBadgeManagerProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider) {
    this.pushNotificationHandlerProvider = pushNotificationHandlerProvider;
    this.launcherNotificationBadgeManagerProvider = launcherNotificationBadgeManagerProvider;
    this.realmTransactionHandlerProvider = realmTransactionHandlerProvider;
  }

  public static MembersInjector<PushNotificationPayloadHandler> create(
      Provider<PushNotificationHandler> pushNotificationHandlerProvider,
      Provider<LauncherNotificationBadgeManager> launcherNotificationBadgeManagerProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider) {
    return new PushNotificationPayloadHandler_MembersInjector(pushNotificationHandlerProvider, launcherNotificationBadgeManagerProvider, realmTransactionHandlerProvider);
  }

  @Override
  public void injectMembers(PushNotificationPayloadHandler instance) {
    // Order is handler, badge manager, transaction handler; if a provider throws, fields already
    // assigned stay set and the later ones keep their prior values.
    injectPushNotificationHandler(instance, pushNotificationHandlerProvider.get());
    injectLauncherNotificationBadgeManager(instance, launcherNotificationBadgeManagerProvider.get());
    injectRealmTransactionHandler(instance, realmTransactionHandlerProvider.get());
  }

  public static void injectPushNotificationHandler(PushNotificationPayloadHandler instance,
      PushNotificationHandler pushNotificationHandler) {
    // Direct assignment to a package-visible field; no null check is made.
    instance.pushNotificationHandler = pushNotificationHandler;
  }

  public static void injectLauncherNotificationBadgeManager(
      PushNotificationPayloadHandler instance,
      LauncherNotificationBadgeManager launcherNotificationBadgeManager) {
    // Overwrites any badge manager the instance already held.
    instance.launcherNotificationBadgeManager = launcherNotificationBadgeManager;
  }

  public static void injectRealmTransactionHandler(PushNotificationPayloadHandler instance,
      RealmTransactionHandler realmTransactionHandler) {
    // Sets the Realm transaction handler last, independently of the other two fields.
    instance.realmTransactionHandler = realmTransactionHandler;
  }
}
