/*
 * Same pattern for SharingAnalytics: get yields a new instance on every call, while create always
 * returns one shared factory.
 */
package ch.beekeeper.sdk.ui.analytics;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SharingAnalytics_Factory implements Factory<SharingAnalytics> {
  @Override
  public SharingAnalytics get() {
    return newInstance();
  }

  public static SharingAnalytics_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SharingAnalytics newInstance() {
    return new SharingAnalytics();
  }

  // Built when create first reads it, not when the outer factory class loads.
  private static final class InstanceHolder {
    private static final SharingAnalytics_Factory INSTANCE = new SharingAnalytics_Factory();
  }
}
