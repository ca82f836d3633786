/*
 * Creates SharingViewModel objects from five injected providers: get resolves each one in
 * declaration order and passes the values to newInstance, which calls the view model constructor.
 * The stored providers are the only state, they are final once set, and each get returns a new
 * view model.
 */
package ch.beekeeper.features.chat.ui.sharing.viewmodels;

import android.app.Application;

import ch.beekeeper.features.chat.ui.inbox.usecases.FetchInboxUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.UpdateInboxIfNeededUseCase;
import ch.beekeeper.features.chat.ui.inbox.viewmodels.InboxItemsChildViewModel;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharingViewModel_Factory implements Factory<SharingViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * The outer Provider is the injection wrapper; its get returns an
   * InboxItemsChildViewModel.Provider, a separate nested type, which is passed to the view model
   * as-is rather than being resolved further here.
   */
  private final Provider<InboxItemsChildViewModel.Provider> inboxItemsChildViewModelProvider;

  private final Provider<FetchInboxUseCase> fetchInboxUseCaseProvider;

  private final Provider<UpdateInboxIfNeededUseCase> updateInboxIfNeededUseCaseProvider;

  /**
   * Despite the name, this field wraps a SchedulerProvider. get unwraps it once, and the view
   * model receives the SchedulerProvider itself.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public SharingViewModel_Factory(Provider<Application> applicationProvider,
      Provider<InboxItemsChildViewModel.Provider> inboxItemsChildViewModelProvider,
      Provider<FetchInboxUseCase> fetchInboxUseCaseProvider,
      Provider<UpdateInboxIfNeededUseCase> updateInboxIfNeededUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.applicationProvider = applicationProvider;
    this.inboxItemsChildViewModelProvider = inboxItemsChildViewModelProvider;
    this.fetchInboxUseCaseProvider = fetchInboxUseCaseProvider;
    this.updateInboxIfNeededUseCaseProvider = updateInboxIfNeededUseCaseProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SharingViewModel get() {
    // Each provider is called once per view model. With no caching here, two get calls produce two
    // view models whose dependencies are shared only if their bindings return the same instances.
    return newInstance(applicationProvider.get(), inboxItemsChildViewModelProvider.get(), fetchInboxUseCaseProvider.get(), updateInboxIfNeededUseCaseProvider.get(), schedulerProvider.get());
  }

  public static SharingViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<InboxItemsChildViewModel.Provider> inboxItemsChildViewModelProvider,
      Provider<FetchInboxUseCase> fetchInboxUseCaseProvider,
      Provider<UpdateInboxIfNeededUseCase> updateInboxIfNeededUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new SharingViewModel_Factory(applicationProvider, inboxItemsChildViewModelProvider, fetchInboxUseCaseProvider, updateInboxIfNeededUseCaseProvider, schedulerProvider);
  }

  public static SharingViewModel newInstance(Application application,
      InboxItemsChildViewModel.Provider inboxItemsChildViewModelProvider,
      FetchInboxUseCase fetchInboxUseCase, UpdateInboxIfNeededUseCase updateInboxIfNeededUseCase,
      SchedulerProvider schedulerProvider) {
    return new SharingViewModel(application, inboxItemsChildViewModelProvider, fetchInboxUseCase, updateInboxIfNeededUseCase, schedulerProvider);
  }
}
