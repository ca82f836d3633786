/*
 * Builds InboxViewModel objects from nine dependency providers: the application, a holder for
 * child inbox view models, five inbox use cases, a scheduler provider and feature flags. The
 * constructor and create only store the providers. get() resolves them in field order and passes
 * the values to newInstance, which calls the view model constructor. The child dependency arrives
 * as an InboxItemsChildViewModel.Provider holder, like the one
 * InboxItemsChildViewModel_Provider_Factory builds. InboxViewModel therefore receives a means to
 * create child view models rather than ready child instances.
 */
package ch.beekeeper.features.chat.ui.inbox.viewmodels;

import android.app.Application;

import ch.beekeeper.features.chat.ui.inbox.usecases.ArchiveUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.FetchInboxUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.MarkChatAsReadUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.MuteUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.UpdateInboxIfNeededUseCase;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InboxViewModel_Factory implements Factory<InboxViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * Provider of the holder, not of a child view model: its get() yields an
   * InboxItemsChildViewModel.Provider. When that holder comes from
   * InboxItemsChildViewModel_Provider_Factory, building it does not build any child view models.
   */
  private final Provider<InboxItemsChildViewModel.Provider> inboxItemsChildViewModelProvider;

  private final Provider<UpdateInboxIfNeededUseCase> updateInboxIfNeededUseCaseProvider;

  private final Provider<FetchInboxUseCase> fetchInboxUseCaseProvider;

  private final Provider<ArchiveUseCase> archiveUseCaseProvider;

  private final Provider<MarkChatAsReadUseCase> markChatAsReadUseCaseProvider;

  private final Provider<MuteUseCase> muteUseCaseProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  public InboxViewModel_Factory(Provider<Application> applicationProvider,
      Provider<InboxItemsChildViewModel.Provider> inboxItemsChildViewModelProvider,
      Provider<UpdateInboxIfNeededUseCase> updateInboxIfNeededUseCaseProvider,
      Provider<FetchInboxUseCase> fetchInboxUseCaseProvider,
      Provider<ArchiveUseCase> archiveUseCaseProvider,
      Provider<MarkChatAsReadUseCase> markChatAsReadUseCaseProvider,
      Provider<MuteUseCase> muteUseCaseProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    // Assignments only; providers are not checked for null, so a null provider surfaces as a
    // NullPointerException in get() rather than here.
    this.applicationProvider = applicationProvider;
    this.inboxItemsChildViewModelProvider = inboxItemsChildViewModelProvider;
    this.updateInboxIfNeededUseCaseProvider = updateInboxIfNeededUseCaseProvider;
    this.fetchInboxUseCaseProvider = fetchInboxUseCaseProvider;
    this.archiveUseCaseProvider = archiveUseCaseProvider;
    this.markChatAsReadUseCaseProvider = markChatAsReadUseCaseProvider;
    this.muteUseCaseProvider = muteUseCaseProvider;
    this.schedulerProvider = schedulerProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public InboxViewModel get() {
    // A new InboxViewModel is built on each call. Whether its dependencies are shared between
    // calls depends on what each provider returns, not on this factory.
    return newInstance(applicationProvider.get(), inboxItemsChildViewModelProvider.get(), updateInboxIfNeededUseCaseProvider.get(), fetchInboxUseCaseProvider.get(), archiveUseCaseProvider.get(), markChatAsReadUseCaseProvider.get(), muteUseCaseProvider.get(), schedulerProvider.get(), featureFlagsProvider.get());
  }

  /**
   * Returns a new factory on every call, exactly as the constructor does.
   */
  public static InboxViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<InboxItemsChildViewModel.Provider> inboxItemsChildViewModelProvider,
      Provider<UpdateInboxIfNeededUseCase> updateInboxIfNeededUseCaseProvider,
      Provider<FetchInboxUseCase> fetchInboxUseCaseProvider,
      Provider<ArchiveUseCase> archiveUseCaseProvider,
      Provider<MarkChatAsReadUseCase> markChatAsReadUseCaseProvider,
      Provider<MuteUseCase> muteUseCaseProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    return new InboxViewModel_Factory(applicationProvider, inboxItemsChildViewModelProvider, updateInboxIfNeededUseCaseProvider, fetchInboxUseCaseProvider, archiveUseCaseProvider, markChatAsReadUseCaseProvider, muteUseCaseProvider, schedulerProvider, featureFlagsProvider);
  }

  public static InboxViewModel newInstance(Application application,
      InboxItemsChildViewModel.Provider inboxItemsChildViewModelProvider,
      UpdateInboxIfNeededUseCase updateInboxIfNeededUseCase,
      FetchInboxUseCase fetchInboxUseCase, ArchiveUseCase archiveUseCase,
      MarkChatAsReadUseCase markChatAsReadUseCase, MuteUseCase muteUseCase,
      SchedulerProvider schedulerProvider, FeatureFlags featureFlags) {
    // Dependencies are forwarded in declaration order, so this list must match InboxViewModel's
    // constructor parameters one for one.
    return new InboxViewModel(application, inboxItemsChildViewModelProvider, updateInboxIfNeededUseCase, fetchInboxUseCase, archiveUseCase, markChatAsReadUseCase, muteUseCase, schedulerProvider, featureFlags);
  }
}
