/*
 * Builds ClickNavigationExtensionUseCase instances from a navigation extension repository provider
 * and an analytics provider. The constructor and create only store the providers. get() resolves
 * both and passes them to newInstance, which calls the use case constructor. newInstance can also
 * be called directly with objects already in hand.
 */
package ch.beekeeper.sdk.ui.domains.more.usecases;

import ch.beekeeper.sdk.core.analytics.domains.NavigationExtensionsAnalytics;
import ch.beekeeper.sdk.core.domains.navigationextensions.NavigationExtensionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClickNavigationExtensionUseCase_Factory implements Factory<ClickNavigationExtensionUseCase> {
  private final Provider<NavigationExtensionRepository> navigationExtensionRepositoryProvider;

  private final Provider<NavigationExtensionsAnalytics> navigationExtensionsAnalyticsProvider;

  public ClickNavigationExtensionUseCase_Factory(
      Provider<NavigationExtensionRepository> navigationExtensionRepositoryProvider,
      Provider<NavigationExtensionsAnalytics> navigationExtensionsAnalyticsProvider) {
    this.navigationExtensionRepositoryProvider = navigationExtensionRepositoryProvider;
    this.navigationExtensionsAnalyticsProvider = navigationExtensionsAnalyticsProvider;
  }

  @Override
  public ClickNavigationExtensionUseCase get() {
    // The repository provider is queried before the analytics one. Each call queries both again,
    // so whether use cases share instances depends only on those providers.
    return newInstance(navigationExtensionRepositoryProvider.get(), navigationExtensionsAnalyticsProvider.get());
  }

  public static ClickNavigationExtensionUseCase_Factory create(
      Provider<NavigationExtensionRepository> navigationExtensionRepositoryProvider,
      Provider<NavigationExtensionsAnalytics> navigationExtensionsAnalyticsProvider) {
    return new ClickNavigationExtensionUseCase_Factory(navigationExtensionRepositoryProvider, navigationExtensionsAnalyticsProvider);
  }

  public static ClickNavigationExtensionUseCase newInstance(
      NavigationExtensionRepository navigationExtensionRepository,
      NavigationExtensionsAnalytics navigationExtensionsAnalytics) {
    // The two parameter types differ, so a reordered call to the constructor would not compile.
    return new ClickNavigationExtensionUseCase(navigationExtensionRepository, navigationExtensionsAnalytics);
  }
}
