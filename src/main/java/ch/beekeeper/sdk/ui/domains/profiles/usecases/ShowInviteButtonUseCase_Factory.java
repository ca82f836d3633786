/*
 * Creates ShowInviteButtonUseCase objects for Dagger from two providers, one for ConfigRepository
 * and one for FeatureFlags. create stores both providers, get resolves them and passes them to
 * newInstance, and newInstance calls the constructor with the same argument order. The factory
 * keeps no built use case between calls.
 */
package ch.beekeeper.sdk.ui.domains.profiles.usecases;

import ch.beekeeper.sdk.core.domains.config.ConfigRepository;
import ch.beekeeper.sdk.core.utils.FeatureFlags;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowInviteButtonUseCase_Factory implements Factory<ShowInviteButtonUseCase> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  public ShowInviteButtonUseCase_Factory(Provider<ConfigRepository> configRepositoryProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public ShowInviteButtonUseCase get() {
    // The config repository is resolved before the feature flags. If the first provider throws,
    // the second is never asked. Each call yields a new use case.
    return newInstance(configRepositoryProvider.get(), featureFlagsProvider.get());
  }

  public static ShowInviteButtonUseCase_Factory create(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    return new ShowInviteButtonUseCase_Factory(configRepositoryProvider, featureFlagsProvider);
  }

  public static ShowInviteButtonUseCase newInstance(ConfigRepository configRepository,
      FeatureFlags featureFlags) {
    return new ShowInviteButtonUseCase(configRepository, featureFlags);
  }
}
