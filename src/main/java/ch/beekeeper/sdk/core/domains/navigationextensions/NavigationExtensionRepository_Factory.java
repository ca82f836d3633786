/*
 * Builds NavigationExtensionRepository objects for Dagger from two dependencies, a
 * NavigationExtensionDAO and a NavigationExtensionServiceProvider, each obtained through its own
 * Provider. get resolves both and forwards them to newInstance, which always calls the
 * constructor, so every get yields a distinct repository.
 */
package ch.beekeeper.sdk.core.domains.navigationextensions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationExtensionRepository_Factory implements Factory<NavigationExtensionRepository> {
  private final Provider<NavigationExtensionDAO> navigationExtensionDAOProvider;

  private final Provider<NavigationExtensionServiceProvider> navigationExtensionServiceProvider;

  public NavigationExtensionRepository_Factory(
      Provider<NavigationExtensionDAO> navigationExtensionDAOProvider,
      Provider<NavigationExtensionServiceProvider> navigationExtensionServiceProvider) {
    this.navigationExtensionDAOProvider = navigationExtensionDAOProvider;
    this.navigationExtensionServiceProvider = navigationExtensionServiceProvider;
  }

  @Override
  public NavigationExtensionRepository get() {
    // The DAO is resolved before the service provider, matching the constructor's parameter order;
    // if either lookup throws, no repository is built.
    return newInstance(navigationExtensionDAOProvider.get(), navigationExtensionServiceProvider.get());
  }

  public static NavigationExtensionRepository_Factory create(
      Provider<NavigationExtensionDAO> navigationExtensionDAOProvider,
      Provider<NavigationExtensionServiceProvider> navigationExtensionServiceProvider) {
    return new NavigationExtensionRepository_Factory(navigationExtensionDAOProvider, navigationExtensionServiceProvider);
  }

  public static NavigationExtensionRepository newInstance(
      NavigationExtensionDAO navigationExtensionDAO,
      NavigationExtensionServiceProvider navigationExtensionServiceProvider) {
    // Both arguments pass straight through, with no null checks at this point.
    return new NavigationExtensionRepository(navigationExtensionDAO, navigationExtensionServiceProvider);
  }
}
