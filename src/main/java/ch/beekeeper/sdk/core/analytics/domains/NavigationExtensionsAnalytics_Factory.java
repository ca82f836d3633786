/*
 * Dagger factory with no dependencies. create hands out the holder's single factory, which the
 * class loader builds on first use. get and newInstance still construct a new
 * NavigationExtensionsAnalytics on every call.
 */
package ch.beekeeper.sdk.core.analytics.domains;

import dagger.internal.Factory;

/**
 * Stateless factory, so one shared instance serves every binding that asks for it.
 */
public final class NavigationExtensionsAnalytics_Factory implements Factory<NavigationExtensionsAnalytics> {
  @Override
  public NavigationExtensionsAnalytics get() {
    return newInstance();
  }

  public static NavigationExtensionsAnalytics_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavigationExtensionsAnalytics newInstance() {
    return new NavigationExtensionsAnalytics();
  }

  private static final class InstanceHolder {
    private static final NavigationExtensionsAnalytics_Factory INSTANCE = new NavigationExtensionsAnalytics_Factory();
  }
}
