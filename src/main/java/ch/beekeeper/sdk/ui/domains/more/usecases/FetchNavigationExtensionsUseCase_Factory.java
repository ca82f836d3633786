/*
 * Builds FetchNavigationExtensionsUseCase instances from one navigation extension repository
 * provider, which stays unresolved until get() is called.
 */
package ch.beekeeper.sdk.ui.domains.more.usecases;

import ch.beekeeper.sdk.core.domains.navigationextensions.NavigationExtensionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchNavigationExtensionsUseCase_Factory implements Factory<FetchNavigationExtensionsUseCase> {
  private final Provider<NavigationExtensionRepository> navigationExtensionRepositoryProvider;

  public FetchNavigationExtensionsUseCase_Factory(
      Provider<NavigationExtensionRepository> navigationExtensionRepositoryProvider) {
    this.navigationExtensionRepositoryProvider = navigationExtensionRepositoryProvider;
  }

  @Override
  public FetchNavigationExtensionsUseCase get() {
    // The provider is asked again on every call, so this factory caches nothing. If the provider
    // throws, the exception passes straight through and no use case is built.
    return newInstance(navigationExtensionRepositoryProvider.get());
  }

  public static FetchNavigationExtensionsUseCase_Factory create(
      Provider<NavigationExtensionRepository> navigationExtensionRepositoryProvider) {
    return new FetchNavigationExtensionsUseCase_Factory(navigationExtensionRepositoryProvider);
  }

  public static FetchNavigationExtensionsUseCase newInstance(
      NavigationExtensionRepository navigationExtensionRepository) {
    // newInstance skips the provider entirely, for callers that already hold a repository.
    return new FetchNavigationExtensionsUseCase(navigationExtensionRepository);
  }
}
