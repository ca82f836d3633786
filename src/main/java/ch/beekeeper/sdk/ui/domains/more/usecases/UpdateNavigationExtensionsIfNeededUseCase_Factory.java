/*
 * Builds UpdateNavigationExtensionsIfNeededUseCase instances from a navigation extension
 * repository provider and a ConnectivityService provider. Both are resolved only when get() is
 * called, which then calls newInstance.
 */
package ch.beekeeper.sdk.ui.domains.more.usecases;

import ch.beekeeper.sdk.core.domains.navigationextensions.NavigationExtensionRepository;
import ch.beekeeper.sdk.core.network.ConnectivityService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateNavigationExtensionsIfNeededUseCase_Factory implements Factory<UpdateNavigationExtensionsIfNeededUseCase> {
  private final Provider<NavigationExtensionRepository> navigationExtensionRepositoryProvider;

  /**
   * This field supplies the ConnectivityService, which newInstance passes on as the network
   * argument.
   */
  private final Provider<ConnectivityService> networkProvider;

  public UpdateNavigationExtensionsIfNeededUseCase_Factory(
      Provider<NavigationExtensionRepository> navigationExtensionRepositoryProvider,
      Provider<ConnectivityService> networkProvider) {
    this.navigationExtensionRepositoryProvider = navigationExtensionRepositoryProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public UpdateNavigationExtensionsIfNeededUseCase get() {
    // Both providers are queried on each call, the repository first. If the repository provider
    // throws, the connectivity provider is never asked.
    return newInstance(navigationExtensionRepositoryProvider.get(), networkProvider.get());
  }

  public static UpdateNavigationExtensionsIfNeededUseCase_Factory create(
      Provider<NavigationExtensionRepository> navigationExtensionRepositoryProvider,
      Provider<ConnectivityService> networkProvider) {
    return new UpdateNavigationExtensionsIfNeededUseCase_Factory(navigationExtensionRepositoryProvider, networkProvider);
  }

  public static UpdateNavigationExtensionsIfNeededUseCase newInstance(
      NavigationExtensionRepository navigationExtensionRepository, ConnectivityService network) {
    // network is the second constructor argument. The types differ, so swapping the two would not
    // compile.
    return new UpdateNavigationExtensionsIfNeededUseCase(navigationExtensionRepository, network);
  }
}
