package ch.beekeeper.sdk.core.analytics.domains;

import dagger.internal.Factory;

/**
 * Stateless factory, so one shared instance serves every binding that asks for it.
 */
public final class StreamsAnalytics_Factory implements Factory<StreamsAnalytics> {
  @Override
  public StreamsAnalytics get() {
    return newInstance();
  }

  public static StreamsAnalytics_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StreamsAnalytics newInstance() {
    return new StreamsAnalytics();
  }

  private static final class InstanceHolder {
    private static final StreamsAnalytics_Factory INSTANCE = new StreamsAnalytics_Factory();
  }
}
