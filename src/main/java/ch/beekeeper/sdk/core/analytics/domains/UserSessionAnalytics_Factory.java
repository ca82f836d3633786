package ch.beekeeper.sdk.core.analytics.domains;

import dagger.internal.Factory;

/**
 * Stateless factory, so one shared instance serves every binding that asks for it.
 */
public final class UserSessionAnalytics_Factory implements Factory<UserSessionAnalytics> {
  @Override
  public UserSessionAnalytics get() {
    return newInstance();
  }

  public static UserSessionAnalytics_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserSessionAnalytics newInstance() {
    return new UserSessionAnalytics();
  }

  private static final class InstanceHolder {
    private static final UserSessionAnalytics_Factory INSTANCE = new UserSessionAnalytics_Factory();
  }
}
