/*
 * Builds InboxItemsChildViewModel objects from seven dependency providers. The constructor and the
 * static create method only store the providers, so nothing is resolved until get() runs. get()
 * then asks each provider for its value and hands the results to newInstance, which calls the view
 * model's constructor. newInstance can also be called directly with dependencies already in hand,
 * bypassing the providers entirely.
 */
package ch.beekeeper.features.chat.ui.inbox.viewmodels;

import android.app.Application;

import ch.beekeeper.features.chat.ui.inbox.usecases.GetChatsWithFailedMessagesUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.GroupChatLookupUseCase;
import ch.beekeeper.features.chat.ui.sharing.usecases.ObserveInboxItemsUseCase;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.SimpleProfileLookupUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InboxItemsChildViewModel_Factory implements Factory<InboxItemsChildViewModel> {
  /**
   * Each field holds a provider, not a value, so dependencies are resolved only inside get() and
   * may differ between calls if a provider returns fresh objects.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<ObserveInboxItemsUseCase> observeInboxItemsUseCaseProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<SimpleProfileLookupUseCase> simpleProfileLookupUseCaseProvider;

  private final Provider<GroupChatLookupUseCase> groupChatLookupUseCaseProvider;

  private final Provider<GetChatsWithFailedMessagesUseCase> getChatsWithFailedMessagesUseCaseProvider;

  private final Provider<UserPreferences> preferencesProvider;

  public InboxItemsChildViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ObserveInboxItemsUseCase> observeInboxItemsUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<SimpleProfileLookupUseCase> simpleProfileLookupUseCaseProvider,
      Provider<GroupChatLookupUseCase> groupChatLookupUseCaseProvider,
      Provider<GetChatsWithFailedMessagesUseCase> getChatsWithFailedMessagesUseCaseProvider,
      Provider<UserPreferences> preferencesProvider) {
    // Plain assignments with no null check: a null provider is stored as is and only fails with a
    // NullPointerException when get() dereferences it.
    this.applicationProvider = applicationProvider;
    this.observeInboxItemsUseCaseProvider = observeInboxItemsUseCaseProvider;
    this.schedulerProvider = schedulerProvider;
    this.simpleProfileLookupUseCaseProvider = simpleProfileLookupUseCaseProvider;
    this.groupChatLookupUseCaseProvider = groupChatLookupUseCaseProvider;
    this.getChatsWithFailedMessagesUseCaseProvider = getChatsWithFailedMessagesUseCaseProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public InboxItemsChildViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in field order:
    // application, inbox items, scheduler, profile lookup, group chat lookup, failed messages,
    // then preferences. Every call builds a new view model through newInstance.
    return newInstance(applicationProvider.get(), observeInboxItemsUseCaseProvider.get(), schedulerProvider.get(), simpleProfileLookupUseCaseProvider.get(), groupChatLookupUseCaseProvider.get(), getChatsWithFailedMessagesUseCaseProvider.get(), preferencesProvider.get());
  }

  /**
   * Static counterpart of the constructor; it returns a new factory on every call rather than a
   * shared one.
   */
  public static InboxItemsChildViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<ObserveInboxItemsUseCase> observeInboxItemsUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<SimpleProfileLookupUseCase> simpleProfileLookupUseCaseProvider,
      Provider<GroupChatLookupUseCase> groupChatLookupUseCaseProvider,
      Provider<GetChatsWithFailedMessagesUseCase> getChatsWithFailedMessagesUseCaseProvider,
      Provider<UserPreferences> preferencesProvider) {
    return new InboxItemsChildViewModel_Factory(applicationProvider, observeInboxItemsUseCaseProvider, schedulerProvider, simpleProfileLookupUseCaseProvider, groupChatLookupUseCaseProvider, getChatsWithFailedMessagesUseCaseProvider, preferencesProvider);
  }

  public static InboxItemsChildViewModel newInstance(Application application,
      ObserveInboxItemsUseCase observeInboxItemsUseCase, SchedulerProvider schedulerProvider,
      SimpleProfileLookupUseCase simpleProfileLookupUseCase,
      GroupChatLookupUseCase groupChatLookupUseCase,
      GetChatsWithFailedMessagesUseCase getChatsWithFailedMessagesUseCase,
      UserPreferences preferences) {
    // Arguments are forwarded positionally, so this parameter list must stay in the same order as
    // the view model constructor's parameters.
    return new InboxItemsChildViewModel(application, observeInboxItemsUseCase, schedulerProvider, simpleProfileLookupUseCase, groupChatLookupUseCase, getChatsWithFailedMessagesUseCase, preferences);
  }
}
