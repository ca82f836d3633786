/*
 * Supplies PushNotificationsAnalytics objects through Dagger's Factory interface. Each get builds
 * a new object, and every caller of create receives one shared factory.
 */
package ch.beekeeper.sdk.ui.analytics;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PushNotificationsAnalytics_Factory implements Factory<PushNotificationsAnalytics> {
  @Override
  public PushNotificationsAnalytics get() {
    return newInstance();
  }

  public static PushNotificationsAnalytics_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PushNotificationsAnalytics newInstance() {
    return new PushNotificationsAnalytics();
  }

  // The JVM initializes this holder the first time create touches it, so the shared factory is
  // built once and only when needed.
  private static final class InstanceHolder {
    private static final PushNotificationsAnalytics_Factory INSTANCE = new PushNotificationsAnalytics_Factory();
  }
}
