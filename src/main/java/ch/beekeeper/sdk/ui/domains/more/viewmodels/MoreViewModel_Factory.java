/*
 * Builds MoreViewModel instances from seven providers: the application, feature flags, user
 * preferences and four use cases for the more screen's items and navigation extensions. The
 * constructor and create only store the providers, so nothing is resolved until get() runs. get()
 * then resolves every provider and hands the results to newInstance, the only place the
 * MoreViewModel constructor is called here. Callers that already hold the dependencies can call
 * newInstance directly and skip the providers.
 */
package ch.beekeeper.sdk.ui.domains.more.viewmodels;

import android.app.Application;

import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.ui.domains.more.usecases.ClickNavigationExtensionUseCase;
import ch.beekeeper.sdk.ui.domains.more.usecases.FetchNavigationExtensionsUseCase;
import ch.beekeeper.sdk.ui.domains.more.usecases.GetMoreAdapterItemsUseCase;
import ch.beekeeper.sdk.ui.domains.more.usecases.UpdateNavigationExtensionsIfNeededUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoreViewModel_Factory implements Factory<MoreViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<GetMoreAdapterItemsUseCase> getMoreAdapterItemsUseCaseProvider;

  private final Provider<ClickNavigationExtensionUseCase> clickNavigationExtensionUseCaseProvider;

  private final Provider<UpdateNavigationExtensionsIfNeededUseCase> updateNavigationExtensionsIfNeededUseCaseProvider;

  private final Provider<FetchNavigationExtensionsUseCase> fetchNavigationExtensionsUseCaseProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public MoreViewModel_Factory(Provider<Application> applicationProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<GetMoreAdapterItemsUseCase> getMoreAdapterItemsUseCaseProvider,
      Provider<ClickNavigationExtensionUseCase> clickNavigationExtensionUseCaseProvider,
      Provider<UpdateNavigationExtensionsIfNeededUseCase> updateNavigationExtensionsIfNeededUseCaseProvider,
      Provider<FetchNavigationExtensionsUseCase> fetchNavigationExtensionsUseCaseProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    // The order of these assignments has no effect, since no provider is called here.
    this.applicationProvider = applicationProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.getMoreAdapterItemsUseCaseProvider = getMoreAdapterItemsUseCaseProvider;
    this.clickNavigationExtensionUseCaseProvider = clickNavigationExtensionUseCaseProvider;
    this.updateNavigationExtensionsIfNeededUseCaseProvider = updateNavigationExtensionsIfNeededUseCaseProvider;
    this.fetchNavigationExtensionsUseCaseProvider = fetchNavigationExtensionsUseCaseProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public MoreViewModel get() {
    // The providers are resolved left to right in declaration order, ending with userPreferences,
    // so each call makes seven lookups. Nothing is cached, so each get() may build a new set of
    // use cases if those providers create fresh objects. An exception from any provider ends the
    // call before the view model exists.
    return newInstance(applicationProvider.get(), featureFlagsProvider.get(), getMoreAdapterItemsUseCaseProvider.get(), clickNavigationExtensionUseCaseProvider.get(), updateNavigationExtensionsIfNeededUseCaseProvider.get(), fetchNavigationExtensionsUseCaseProvider.get(), userPreferencesProvider.get());
  }

  public static MoreViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<GetMoreAdapterItemsUseCase> getMoreAdapterItemsUseCaseProvider,
      Provider<ClickNavigationExtensionUseCase> clickNavigationExtensionUseCaseProvider,
      Provider<UpdateNavigationExtensionsIfNeededUseCase> updateNavigationExtensionsIfNeededUseCaseProvider,
      Provider<FetchNavigationExtensionsUseCase> fetchNavigationExtensionsUseCaseProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    // create does not check its arguments, so a null provider is only noticed when get() calls it.
    return new MoreViewModel_Factory(applicationProvider, featureFlagsProvider, getMoreAdapterItemsUseCaseProvider, clickNavigationExtensionUseCaseProvider, updateNavigationExtensionsIfNeededUseCaseProvider, fetchNavigationExtensionsUseCaseProvider, userPreferencesProvider);
  }

  public static MoreViewModel newInstance(Application application, FeatureFlags featureFlags,
      GetMoreAdapterItemsUseCase getMoreAdapterItemsUseCase,
      ClickNavigationExtensionUseCase clickNavigationExtensionUseCase,
      UpdateNavigationExtensionsIfNeededUseCase updateNavigationExtensionsIfNeededUseCase,
      FetchNavigationExtensionsUseCase fetchNavigationExtensionsUseCase,
      UserPreferences userPreferences) {
    // The seven parameter types are all different, so a call whose order does not match the
    // MoreViewModel constructor fails to compile instead of wiring in the wrong dependency.
    return new MoreViewModel(application, featureFlags, getMoreAdapterItemsUseCase, clickNavigationExtensionUseCase, updateNavigationExtensionsIfNeededUseCase, fetchNavigationExtensionsUseCase, userPreferences);
  }
}
