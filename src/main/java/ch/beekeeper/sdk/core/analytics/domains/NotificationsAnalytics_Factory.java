package ch.beekeeper.sdk.core.analytics.domains;

import dagger.internal.Factory;

/**
 * Stateless factory, so one shared instance serves every binding that asks for it.
 */
public final class NotificationsAnalytics_Factory implements Factory<NotificationsAnalytics> {
  @Override
  public NotificationsAnalytics get() {
    return newInstance();
  }

  public static NotificationsAnalytics_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotificationsAnalytics newInstance() {
    return new NotificationsAnalytics();
  }

  private static final class InstanceHolder {
    private static final NotificationsAnalytics_Factory INSTANCE = new NotificationsAnalytics_Factory();
  }
}
