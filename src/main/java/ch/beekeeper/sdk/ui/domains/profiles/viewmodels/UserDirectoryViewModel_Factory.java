/*
 * Builds UserDirectoryViewModel instances for the Dagger graph from six providers: an Application,
 * a profile-observing use case, a list-item mapper, a filter-clearing use case, a paginator
 * factory and an invite-button use case. The constructor, or the static create method, stores the
 * providers. Each get call then pulls one value from every provider and hands the values to
 * newInstance, which calls the view model constructor. Nothing is cached here, so every get
 * produces a new view model.
 */
package ch.beekeeper.sdk.ui.domains.profiles.viewmodels;

import android.app.Application;

import ch.beekeeper.sdk.ui.domains.profiles.usecases.ClearFilteredProfilesUseCase;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.ObserveProfilesUseCase;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.ShowInviteButtonUseCase;
import ch.beekeeper.sdk.ui.domains.profiles.utils.ProfileListItemsMapper;
import ch.beekeeper.sdk.ui.domains.profiles.utils.ProfilePaginatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDirectoryViewModel_Factory implements Factory<UserDirectoryViewModel> {
  /**
   * The factory keeps providers rather than their values, so each dependency is resolved only when
   * get runs, not when the factory is built.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<ObserveProfilesUseCase> observeProfilesUseCaseProvider;

  private final Provider<ProfileListItemsMapper> profileListItemsMapperProvider;

  private final Provider<ClearFilteredProfilesUseCase> clearFilteredProfilesUseCaseProvider;

  private final Provider<ProfilePaginatorFactory> profilePaginatorFactoryProvider;

  private final Provider<ShowInviteButtonUseCase> showInviteButtonUseCaseProvider;

  public UserDirectoryViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ObserveProfilesUseCase> observeProfilesUseCaseProvider,
      Provider<ProfileListItemsMapper> profileListItemsMapperProvider,
      Provider<ClearFilteredProfilesUseCase> clearFilteredProfilesUseCaseProvider,
      Provider<ProfilePaginatorFactory> profilePaginatorFactoryProvider,
      Provider<ShowInviteButtonUseCase> showInviteButtonUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.observeProfilesUseCaseProvider = observeProfilesUseCaseProvider;
    this.profileListItemsMapperProvider = profileListItemsMapperProvider;
    this.clearFilteredProfilesUseCaseProvider = clearFilteredProfilesUseCaseProvider;
    this.profilePaginatorFactoryProvider = profilePaginatorFactoryProvider;
    this.showInviteButtonUseCaseProvider = showInviteButtonUseCaseProvider;
  }

  @Override
  public UserDirectoryViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in
    // constructor-parameter order. Whatever they return is passed on with no null check here.
    return newInstance(applicationProvider.get(), observeProfilesUseCaseProvider.get(), profileListItemsMapperProvider.get(), clearFilteredProfilesUseCaseProvider.get(), profilePaginatorFactoryProvider.get(), showInviteButtonUseCaseProvider.get());
  }

  /**
   * Equivalent to calling the constructor directly. It does no validation and returns a new
   * factory on every call.
   */
  public static UserDirectoryViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<ObserveProfilesUseCase> observeProfilesUseCaseProvider,
      Provider<ProfileListItemsMapper> profileListItemsMapperProvider,
      Provider<ClearFilteredProfilesUseCase> clearFilteredProfilesUseCaseProvider,
      Provider<ProfilePaginatorFactory> profilePaginatorFactoryProvider,
      Provider<ShowInviteButtonUseCase> showInviteButtonUseCaseProvider) {
    return new UserDirectoryViewModel_Factory(applicationProvider, observeProfilesUseCaseProvider, profileListItemsMapperProvider, clearFilteredProfilesUseCaseProvider, profilePaginatorFactoryProvider, showInviteButtonUseCaseProvider);
  }

  /**
   * Builds the view model from values that are already resolved, bypassing the providers. The get
   * method delegates here, so both paths share one construction call.
   */
  public static UserDirectoryViewModel newInstance(Application application,
      ObserveProfilesUseCase observeProfilesUseCase, ProfileListItemsMapper profileListItemsMapper,
      ClearFilteredProfilesUseCase clearFilteredProfilesUseCase,
      ProfilePaginatorFactory profilePaginatorFactory,
      ShowInviteButtonUseCase showInviteButtonUseCase) {
    return new UserDirectoryViewModel(application, observeProfilesUseCase, profileListItemsMapper, clearFilteredProfilesUseCase, profilePaginatorFactory, showInviteButtonUseCase);
  }
}
