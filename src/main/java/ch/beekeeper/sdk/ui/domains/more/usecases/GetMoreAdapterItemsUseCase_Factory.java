/*
 * Builds GetMoreAdapterItemsUseCase instances from four providers: feature flags, the config
 * repository, the navigation extension repository and a scheduler provider. The constructor and
 * create only store the providers. get() resolves all four in that order and passes them to
 * newInstance, the one place the use case constructor runs.
 */
package ch.beekeeper.sdk.ui.domains.more.usecases;

import ch.beekeeper.sdk.core.domains.config.ConfigRepository;
import ch.beekeeper.sdk.core.domains.navigationextensions.NavigationExtensionRepository;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMoreAdapterItemsUseCase_Factory implements Factory<GetMoreAdapterItemsUseCase> {
  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<NavigationExtensionRepository> navigationExtensionRepositoryProvider;

  /**
   * This field named schedulerProvider holds a Provider of SchedulerProvider, so
   * schedulerProvider.get() yields the SchedulerProvider object itself, not a scheduler.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public GetMoreAdapterItemsUseCase_Factory(Provider<FeatureFlags> featureFlagsProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<NavigationExtensionRepository> navigationExtensionRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.featureFlagsProvider = featureFlagsProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.navigationExtensionRepositoryProvider = navigationExtensionRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public GetMoreAdapterItemsUseCase get() {
    // The arguments are evaluated left to right, so a failure in one provider stops the later ones
    // from being queried. Nothing is cached between calls.
    return newInstance(featureFlagsProvider.get(), configRepositoryProvider.get(), navigationExtensionRepositoryProvider.get(), schedulerProvider.get());
  }

  public static GetMoreAdapterItemsUseCase_Factory create(Provider<FeatureFlags> featureFlagsProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<NavigationExtensionRepository> navigationExtensionRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new GetMoreAdapterItemsUseCase_Factory(featureFlagsProvider, configRepositoryProvider, navigationExtensionRepositoryProvider, schedulerProvider);
  }

  public static GetMoreAdapterItemsUseCase newInstance(FeatureFlags featureFlags,
      ConfigRepository configRepository,
      NavigationExtensionRepository navigationExtensionRepository,
      SchedulerProvider schedulerProvider) {
    // The parameter order must follow the GetMoreAdapterItemsUseCase constructor.
    return new GetMoreAdapterItemsUseCase(featureFlags, configRepository, navigationExtensionRepository, schedulerProvider);
  }
}
