/*
 * Builds ChatDetailsViewModel instances for Dagger from twenty-two javax.inject Provider handles,
 * one for each dependency the view model is constructed with. The providers are captured once,
 * either directly or through the static create method, and stay unchanged for the factory's
 * lifetime. Each call to get resolves every provider at that moment and hands the results, in a
 * fixed positional order, to newInstance, the only place that calls the view model constructor.
 * The constructor, create, get and newInstance all use that same positional order, so a change to
 * the view model's constructor signature has to be mirrored in all four.
 */
package ch.beekeeper.features.chat.ui.chatdetails.viewmodels;

import android.app.Application;

import ch.beekeeper.features.chat.ui.chat.usecases.RemovedFromChatUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.AddChatMemberUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.ArchiveChatUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.EditGroupChatMemberUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.EditGroupChatUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.FetchGroupChatMembersUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.FetchGroupChatUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.GetAndFetchChatStateUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.GetMemberMenuOptionsUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.GetMutingOptionsUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.LeaveChatConfirmationUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.MuteChatUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.ObserveGroupChatMembersUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.ObserveGroupChatUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.RemoveMemberUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.TrackChatInfoWindowOpenedUseCase;
import ch.beekeeper.features.chat.workers.sync.ActiveChatMonitor;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.ui.domains.files.usecases.FileUploadUseCase;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.ShowProfileUseCase;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.SimpleProfileLookupUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no state beyond the providers and keeps no reference to the view models it returns, so one
 * factory can serve any number of get calls.
 */
public final class ChatDetailsViewModel_Factory implements Factory<ChatDetailsViewModel> {
  /**
   * Resolved on each get call rather than at construction, so the Application and every use case
   * below are fetched lazily. How each Provider is bound decides whether repeated calls yield the
   * same objects; this class has no say in that.
   */
  private final Provider<Application> applicationProvider;

  /**
   * The fields are declared in the same order as the parameters that get passes on. Field order
   * has no effect at runtime, but keeping it aligned lets the positional lists in get and
   * newInstance be checked against it at a glance.
   */
  private final Provider<ObserveGroupChatMembersUseCase> observeGroupChatMembersUseCaseProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<ObserveGroupChatUseCase> observeGroupChatUseCaseProvider;

  private final Provider<FetchGroupChatUseCase> fetchGroupChatUseCaseProvider;

  private final Provider<GetAndFetchChatStateUseCase> getAndFetchChatStateUseCaseProvider;

  private final Provider<GetMutingOptionsUseCase> getMutingOptionsUseCaseProvider;

  private final Provider<MuteChatUseCase> muteChatUseCaseProvider;

  private final Provider<ArchiveChatUseCase> archiveChatUseCaseProvider;

  private final Provider<FileUploadUseCase> fileUploadUseCaseProvider;

  private final Provider<EditGroupChatUseCase> editGroupChatUseCaseProvider;

  private final Provider<SimpleProfileLookupUseCase> simpleProfileLookupUseCaseProvider;

  private final Provider<FetchGroupChatMembersUseCase> fetchGroupChatMembersUseCaseProvider;

  private final Provider<GetMemberMenuOptionsUseCase> getMemberMenuOptionsUseCaseProvider;

  private final Provider<EditGroupChatMemberUseCase> editGroupChatMemberUseCaseProvider;

  private final Provider<AddChatMemberUseCase> addChatMemberUseCaseProvider;

  private final Provider<RemoveMemberUseCase> removeMemberUseCaseProvider;

  private final Provider<LeaveChatConfirmationUseCase> leaveChatConfirmationUseCaseProvider;

  private final Provider<RemovedFromChatUseCase> removedFromChatUseCaseProvider;

  private final Provider<TrackChatInfoWindowOpenedUseCase> trackChatInfoWindowOpenedUseCaseProvider;

  private final Provider<ShowProfileUseCase> showProfileUseCaseProvider;

  /**
   * The last dependency in every positional list. It is passed straight through like the use
   * cases, with no extra wiring in this factory.
   */
  private final Provider<ActiveChatMonitor> activeChatMonitorProvider;

  /**
   * Stores the providers without calling them or checking for null, so constructing the factory
   * has no side effects. A null provider only fails later, with a NullPointerException when get
   * dereferences it.
   */
  public ChatDetailsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ObserveGroupChatMembersUseCase> observeGroupChatMembersUseCaseProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<ObserveGroupChatUseCase> observeGroupChatUseCaseProvider,
      Provider<FetchGroupChatUseCase> fetchGroupChatUseCaseProvider,
      Provider<GetAndFetchChatStateUseCase> getAndFetchChatStateUseCaseProvider,
      Provider<GetMutingOptionsUseCase> getMutingOptionsUseCaseProvider,
      Provider<MuteChatUseCase> muteChatUseCaseProvider,
      Provider<ArchiveChatUseCase> archiveChatUseCaseProvider,
      Provider<FileUploadUseCase> fileUploadUseCaseProvider,
      Provider<EditGroupChatUseCase> editGroupChatUseCaseProvider,
      Provider<SimpleProfileLookupUseCase> simpleProfileLookupUseCaseProvider,
      Provider<FetchGroupChatMembersUseCase> fetchGroupChatMembersUseCaseProvider,
      Provider<GetMemberMenuOptionsUseCase> getMemberMenuOptionsUseCaseProvider,
      Provider<EditGroupChatMemberUseCase> editGroupChatMemberUseCaseProvider,
      Provider<AddChatMemberUseCase> addChatMemberUseCaseProvider,
      Provider<RemoveMemberUseCase> removeMemberUseCaseProvider,
      Provider<LeaveChatConfirmationUseCase> leaveChatConfirmationUseCaseProvider,
      Provider<RemovedFromChatUseCase> removedFromChatUseCaseProvider,
      Provider<TrackChatInfoWindowOpenedUseCase> trackChatInfoWindowOpenedUseCaseProvider,
      Provider<ShowProfileUseCase> showProfileUseCaseProvider,
      Provider<ActiveChatMonitor> activeChatMonitorProvider) {
    // These are plain assignments, and every field is final, so the set of providers cannot be
    // swapped after construction.
    this.applicationProvider = applicationProvider;
    this.observeGroupChatMembersUseCaseProvider = observeGroupChatMembersUseCaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.observeGroupChatUseCaseProvider = observeGroupChatUseCaseProvider;
    this.fetchGroupChatUseCaseProvider = fetchGroupChatUseCaseProvider;
    this.getAndFetchChatStateUseCaseProvider = getAndFetchChatStateUseCaseProvider;
    this.getMutingOptionsUseCaseProvider = getMutingOptionsUseCaseProvider;
    this.muteChatUseCaseProvider = muteChatUseCaseProvider;
    this.archiveChatUseCaseProvider = archiveChatUseCaseProvider;
    this.fileUploadUseCaseProvider = fileUploadUseCaseProvider;
    this.editGroupChatUseCaseProvider = editGroupChatUseCaseProvider;
    this.simpleProfileLookupUseCaseProvider = simpleProfileLookupUseCaseProvider;
    this.fetchGroupChatMembersUseCaseProvider = fetchGroupChatMembersUseCaseProvider;
    this.getMemberMenuOptionsUseCaseProvider = getMemberMenuOptionsUseCaseProvider;
    this.editGroupChatMemberUseCaseProvider = editGroupChatMemberUseCaseProvider;
    this.addChatMemberUseCaseProvider = addChatMemberUseCaseProvider;
    this.removeMemberUseCaseProvider = removeMemberUseCaseProvider;
    this.leaveChatConfirmationUseCaseProvider = leaveChatConfirmationUseCaseProvider;
    this.removedFromChatUseCaseProvider = removedFromChatUseCaseProvider;
    this.trackChatInfoWindowOpenedUseCaseProvider = trackChatInfoWindowOpenedUseCaseProvider;
    this.showProfileUseCaseProvider = showProfileUseCaseProvider;
    // After this last assignment the factory is fully set up, and get may be called any number of
    // times.
    this.activeChatMonitorProvider = activeChatMonitorProvider;
  }

  /**
   * Returns a fresh ChatDetailsViewModel on every call, because newInstance always uses new.
   * Anything that needs to reuse one view model must hold on to the returned instance itself.
   */
  @Override
  public ChatDetailsViewModel get() {
    // Java evaluates these arguments left to right, so the providers are invoked in declaration
    // order, from Application first to ActiveChatMonitor last. If any provider throws, the later
    // ones are never called and no view model is built. For example, a failure in
    // muteChatUseCaseProvider, the eighth argument, leaves the remaining fourteen providers
    // uncalled.
    return newInstance(applicationProvider.get(), observeGroupChatMembersUseCaseProvider.get(), preferencesProvider.get(), observeGroupChatUseCaseProvider.get(), fetchGroupChatUseCaseProvider.get(), getAndFetchChatStateUseCaseProvider.get(), getMutingOptionsUseCaseProvider.get(), muteChatUseCaseProvider.get(), archiveChatUseCaseProvider.get(), fileUploadUseCaseProvider.get(), editGroupChatUseCaseProvider.get(), simpleProfileLookupUseCaseProvider.get(), fetchGroupChatMembersUseCaseProvider.get(), getMemberMenuOptionsUseCaseProvider.get(), editGroupChatMemberUseCaseProvider.get(), addChatMemberUseCaseProvider.get(), removeMemberUseCaseProvider.get(), leaveChatConfirmationUseCaseProvider.get(), removedFromChatUseCaseProvider.get(), trackChatInfoWindowOpenedUseCaseProvider.get(), showProfileUseCaseProvider.get(), activeChatMonitorProvider.get());
  }

  /**
   * A static entry point equivalent to calling the constructor. It takes the same twenty-two
   * providers in the same order and adds no caching, so two calls give two independent factories.
   */
  public static ChatDetailsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<ObserveGroupChatMembersUseCase> observeGroupChatMembersUseCaseProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<ObserveGroupChatUseCase> observeGroupChatUseCaseProvider,
      Provider<FetchGroupChatUseCase> fetchGroupChatUseCaseProvider,
      Provider<GetAndFetchChatStateUseCase> getAndFetchChatStateUseCaseProvider,
      Provider<GetMutingOptionsUseCase> getMutingOptionsUseCaseProvider,
      Provider<MuteChatUseCase> muteChatUseCaseProvider,
      Provider<ArchiveChatUseCase> archiveChatUseCaseProvider,
      Provider<FileUploadUseCase> fileUploadUseCaseProvider,
      Provider<EditGroupChatUseCase> editGroupChatUseCaseProvider,
      Provider<SimpleProfileLookupUseCase> simpleProfileLookupUseCaseProvider,
      Provider<FetchGroupChatMembersUseCase> fetchGroupChatMembersUseCaseProvider,
      Provider<GetMemberMenuOptionsUseCase> getMemberMenuOptionsUseCaseProvider,
      Provider<EditGroupChatMemberUseCase> editGroupChatMemberUseCaseProvider,
      Provider<AddChatMemberUseCase> addChatMemberUseCaseProvider,
      Provider<RemoveMemberUseCase> removeMemberUseCaseProvider,
      Provider<LeaveChatConfirmationUseCase> leaveChatConfirmationUseCaseProvider,
      Provider<RemovedFromChatUseCase> removedFromChatUseCaseProvider,
      Provider<TrackChatInfoWindowOpenedUseCase> trackChatInfoWindowOpenedUseCaseProvider,
      Provider<ShowProfileUseCase> showProfileUseCaseProvider,
      Provider<ActiveChatMonitor> activeChatMonitorProvider) {
    // Passes the providers through unchanged, so whatever binding they carry is kept; create does
    // not resolve any of them.
    return new ChatDetailsViewModel_Factory(applicationProvider, observeGroupChatMembersUseCaseProvider, preferencesProvider, observeGroupChatUseCaseProvider, fetchGroupChatUseCaseProvider, getAndFetchChatStateUseCaseProvider, getMutingOptionsUseCaseProvider, muteChatUseCaseProvider, archiveChatUseCaseProvider, fileUploadUseCaseProvider, editGroupChatUseCaseProvider, simpleProfileLookupUseCaseProvider, fetchGroupChatMembersUseCaseProvider, getMemberMenuOptionsUseCaseProvider, editGroupChatMemberUseCaseProvider, addChatMemberUseCaseProvider, removeMemberUseCaseProvider, leaveChatConfirmationUseCaseProvider, removedFromChatUseCaseProvider, trackChatInfoWindowOpenedUseCaseProvider, showProfileUseCaseProvider, activeChatMonitorProvider);
  }

  /**
   * Builds the view model directly from dependencies that are already resolved, bypassing the
   * providers. Code that already holds these objects can create a ChatDetailsViewModel with the
   * same argument order that get uses.
   */
  public static ChatDetailsViewModel newInstance(Application application,
      ObserveGroupChatMembersUseCase observeGroupChatMembersUseCase, UserPreferences preferences,
      ObserveGroupChatUseCase observeGroupChatUseCase,
      FetchGroupChatUseCase fetchGroupChatUseCase,
      GetAndFetchChatStateUseCase getAndFetchChatStateUseCase,
      GetMutingOptionsUseCase getMutingOptionsUseCase, MuteChatUseCase muteChatUseCase,
      ArchiveChatUseCase archiveChatUseCase, FileUploadUseCase fileUploadUseCase,
      EditGroupChatUseCase editGroupChatUseCase,
      SimpleProfileLookupUseCase simpleProfileLookupUseCase,
      FetchGroupChatMembersUseCase fetchGroupChatMembersUseCase,
      GetMemberMenuOptionsUseCase getMemberMenuOptionsUseCase,
      EditGroupChatMemberUseCase editGroupChatMemberUseCase,
      AddChatMemberUseCase addChatMemberUseCase, RemoveMemberUseCase removeMemberUseCase,
      LeaveChatConfirmationUseCase leaveChatConfirmationUseCase,
      RemovedFromChatUseCase removedFromChatUseCase,
      TrackChatInfoWindowOpenedUseCase trackChatInfoWindowOpenedUseCase,
      ShowProfileUseCase showProfileUseCase, ActiveChatMonitor activeChatMonitor) {
    // The argument order here must match the ChatDetailsViewModel constructor's parameter order;
    // this is the one place where the positional list meets the real signature.
    return new ChatDetailsViewModel(application, observeGroupChatMembersUseCase, preferences, observeGroupChatUseCase, fetchGroupChatUseCase, getAndFetchChatStateUseCase, getMutingOptionsUseCase, muteChatUseCase, archiveChatUseCase, fileUploadUseCase, editGroupChatUseCase, simpleProfileLookupUseCase, fetchGroupChatMembersUseCase, getMemberMenuOptionsUseCase, editGroupChatMemberUseCase, addChatMemberUseCase, removeMemberUseCase, leaveChatConfirmationUseCase, removedFromChatUseCase, trackChatInfoWindowOpenedUseCase, showProfileUseCase, activeChatMonitor);
  }
}
