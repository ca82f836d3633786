/*
 * Fills the two use-case fields of an existing NavigationExtensionSyncWorker under Dagger's
 * MembersInjector contract. The constructor or create stores one provider per field. On every
 * call, injectMembers asks each provider for a value and hands it to the matching static setter.
 * Fields are filled in a fixed order, the update use case first and then the fetch use case. No
 * state is shared here beyond the two final provider references.
 */
package ch.beekeeper.sdk.ui.domains.more.workers;

import ch.beekeeper.sdk.ui.domains.more.usecases.FetchNavigationExtensionsUseCase;
import ch.beekeeper.sdk.ui.domains.more.usecases.UpdateNavigationExtensionsIfNeededUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationExtensionSyncWorker_MembersInjector implements MembersInjector<NavigationExtensionSyncWorker> {
  private final Provider<UpdateNavigationExtensionsIfNeededUseCase> updateNavigationExtensionsIfNeededUseCaseProvider;

  private final Provider<FetchNavigationExtensionsUseCase> fetchNavigationExtensionsUseCaseProvider;

  public NavigationExtensionSyncWorker_MembersInjector(
      Provider<UpdateNavigationExtensionsIfNeededUseCase> updateNavigationExtensionsIfNeededUseCaseProvider,
      Provider<FetchNavigationExtensionsUseCase> fetchNavigationExtensionsUseCaseProvider) {
    this.updateNavigationExtensionsIfNeededUseCaseProvider = updateNavigationExtensionsIfNeededUseCaseProvider;
    this.fetchNavigationExtensionsUseCaseProvider = fetchNavigationExtensionsUseCaseProvider;
  }

  public static MembersInjector<NavigationExtensionSyncWorker> create(
      Provider<UpdateNavigationExtensionsIfNeededUseCase> updateNavigationExtensionsIfNeededUseCaseProvider,
      Provider<FetchNavigationExtensionsUseCase> fetchNavigationExtensionsUseCaseProvider) {
    return new NavigationExtensionSyncWorker_MembersInjector(updateNavigationExtensionsIfNeededUseCaseProvider, fetchNavigationExtensionsUseCaseProvider);
  }

  /**
   * Provider.get() runs on each call, so two injected workers each get whatever the binding
   * returns, shared or fresh depending on its scope. If the first get() throws, the fetch field is
   * left untouched.
   */
  @Override
  public void injectMembers(NavigationExtensionSyncWorker instance) {
    injectUpdateNavigationExtensionsIfNeededUseCase(instance, updateNavigationExtensionsIfNeededUseCaseProvider.get());
    injectFetchNavigationExtensionsUseCase(instance, fetchNavigationExtensionsUseCaseProvider.get());
  }

  /**
   * Both setters are bare field writes with no checks; being static, they can fill a worker
   * without building this injector.
   */
  public static void injectUpdateNavigationExtensionsIfNeededUseCase(
      NavigationExtensionSyncWorker instance,
      UpdateNavigationExtensionsIfNeededUseCase updateNavigationExtensionsIfNeededUseCase) {
    instance.updateNavigationExtensionsIfNeededUseCase = updateNavigationExtensionsIfNeededUseCase;
  }

  public static void injectFetchNavigationExtensionsUseCase(
      NavigationExtensionSyncWorker instance,
      FetchNavigationExtensionsUseCase fetchNavigationExtensionsUseCase) {
    instance.fetchNavigationExtensionsUseCase = fetchNavigationExtensionsUseCase;
  }
}
