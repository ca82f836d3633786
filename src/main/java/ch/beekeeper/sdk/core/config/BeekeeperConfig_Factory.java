/*
 * Supplies a BeekeeperConfig that has no dependencies; one shared factory serves all callers, yet
 * each get() constructs a new config.
 */
package ch.beekeeper.sdk.core.config;

import dagger.internal.Factory;

public final class BeekeeperConfig_Factory implements Factory<BeekeeperConfig> {
  @Override
  public BeekeeperConfig get() {
    return newInstance();
  }

  public static BeekeeperConfig_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BeekeeperConfig newInstance() {
    return new BeekeeperConfig();
  }

  /**
   * The holder class delays creating the shared factory until create() first touches it.
   */
  private static final class InstanceHolder {
    private static final BeekeeperConfig_Factory INSTANCE = new BeekeeperConfig_Factory();
  }
}
