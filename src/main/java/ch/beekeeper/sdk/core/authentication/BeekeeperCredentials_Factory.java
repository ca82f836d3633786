/*
 * Builds BeekeeperCredentials for Dagger by taking a BeekeeperConfig from its provider and passing
 * it to the constructor.
 */
package ch.beekeeper.sdk.core.authentication;

import ch.beekeeper.sdk.core.config.BeekeeperConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BeekeeperCredentials_Factory implements Factory<BeekeeperCredentials> {
  private final Provider<BeekeeperConfig> beekeeperConfigProvider;

  public BeekeeperCredentials_Factory(Provider<BeekeeperConfig> beekeeperConfigProvider) {
    this.beekeeperConfigProvider = beekeeperConfigProvider;
  }

  @Override
  public BeekeeperCredentials get() {
    // The config is fetched on every call, so each get() builds a new credentials object around
    // whatever config the provider returns at that moment.
    return newInstance(beekeeperConfigProvider.get());
  }

  public static BeekeeperCredentials_Factory create(Provider<BeekeeperConfig> beekeeperConfigProvider) {
    return new BeekeeperCredentials_Factory(beekeeperConfigProvider);
  }

  public static BeekeeperCredentials newInstance(BeekeeperConfig beekeeperConfig) {
    return new BeekeeperCredentials(beekeeperConfig);
  }
}
