/*
 * Creates a new ConfigRepository around a ConfigDAO each time Dagger asks, resolving the DAO from
 * its provider on every get call.
 */
package ch.beekeeper.sdk.core.domains.config;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigRepository_Factory implements Factory<ConfigRepository> {
  private final Provider<ConfigDAO> configDAOProvider;

  public ConfigRepository_Factory(Provider<ConfigDAO> configDAOProvider) {
    this.configDAOProvider = configDAOProvider;
  }

  @Override
  public ConfigRepository get() {
    return newInstance(configDAOProvider.get());
  }

  public static ConfigRepository_Factory create(Provider<ConfigDAO> configDAOProvider) {
    return new ConfigRepository_Factory(configDAOProvider);
  }

  /**
   * Static entry that skips the provider lookup, usable when a ConfigDAO is already at hand.
   */
  public static ConfigRepository newInstance(ConfigDAO configDAO) {
    return new ConfigRepository(configDAO);
  }
}
