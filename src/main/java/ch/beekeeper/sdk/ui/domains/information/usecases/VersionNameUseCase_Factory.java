/*
 * Creates VersionNameUseCase objects for Dagger's Factory interface from a BeekeeperConfig
 * provider, which is its only state.
 */
package ch.beekeeper.sdk.ui.domains.information.usecases;

import ch.beekeeper.sdk.core.config.BeekeeperConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VersionNameUseCase_Factory implements Factory<VersionNameUseCase> {
  private final Provider<BeekeeperConfig> beekeeperConfigProvider;

  public VersionNameUseCase_Factory(Provider<BeekeeperConfig> beekeeperConfigProvider) {
    this.beekeeperConfigProvider = beekeeperConfigProvider;
  }

  @Override
  public VersionNameUseCase get() {
    // Asks the provider for the config on each call and wraps it in a new use case; the factory
    // holds no instance between calls.
    return newInstance(beekeeperConfigProvider.get());
  }

  public static VersionNameUseCase_Factory create(
      Provider<BeekeeperConfig> beekeeperConfigProvider) {
    return new VersionNameUseCase_Factory(beekeeperConfigProvider);
  }

  /**
   * Builds the use case straight from a config already in hand, without going through the
   * provider.
   */
  public static VersionNameUseCase newInstance(BeekeeperConfig beekeeperConfig) {
    return new VersionNameUseCase(beekeeperConfig);
  }
}
