/*
 * Creates ArchiveItemsChildViewModel instances with seven dependencies: the Application, the use
 * case that observes inbox items, a SchedulerProvider, lookups for simple profiles and group
 * chats, the use case for chats with failed messages, and user preferences. The constructor and
 * create only store one provider per dependency, so nothing is resolved until get runs. get
 * resolves all seven in declaration order and passes them to newInstance, which calls the
 * constructor in the same order. Because Factory extends Provider, an instance of this class can
 * be passed wherever a Provider of ArchiveItemsChildViewModel is expected, such as
 * ArchiveItemsChildViewModel_Provider_Factory.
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

public final class ArchiveItemsChildViewModel_Factory implements Factory<ArchiveItemsChildViewModel> {
    /**
     * The Application is injected as a provider like every other dependency and is resolved only
     * inside get.
     */
    private final Provider<Application> applicationProvider;

    private final Provider<ObserveInboxItemsUseCase> observeInboxItemsUseCaseProvider;

    /**
     * Holds a Provider of SchedulerProvider; calling get on it in this class yields the
     * SchedulerProvider object that the view model receives.
     */
    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<SimpleProfileLookupUseCase> simpleProfileLookupUseCaseProvider;

    private final Provider<GroupChatLookupUseCase> groupChatLookupUseCaseProvider;

    private final Provider<GetChatsWithFailedMessagesUseCase> getChatsWithFailedMessagesUseCaseProvider;

    /**
     * The preferences are the last argument in every signature here and the last constructor
     * parameter of the view model.
     */
    private final Provider<UserPreferences> preferencesProvider;

    public ArchiveItemsChildViewModel_Factory(Provider<Application> applicationProvider,
            Provider<ObserveInboxItemsUseCase> observeInboxItemsUseCaseProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<SimpleProfileLookupUseCase> simpleProfileLookupUseCaseProvider,
            Provider<GroupChatLookupUseCase> groupChatLookupUseCaseProvider,
            Provider<GetChatsWithFailedMessagesUseCase> getChatsWithFailedMessagesUseCaseProvider,
            Provider<UserPreferences> preferencesProvider) {
        this.applicationProvider = applicationProvider;
        this.observeInboxItemsUseCaseProvider = observeInboxItemsUseCaseProvider;
        this.schedulerProvider = schedulerProvider;
        this.simpleProfileLookupUseCaseProvider = simpleProfileLookupUseCaseProvider;
        this.groupChatLookupUseCaseProvider = groupChatLookupUseCaseProvider;
        this.getChatsWithFailedMessagesUseCaseProvider = getChatsWithFailedMessagesUseCaseProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public ArchiveItemsChildViewModel get() {
        // Each call resolves every provider and builds a separate view model, so two calls give
        // two distinct ArchiveItemsChildViewModel objects even when some dependencies are shared.
        return newInstance(applicationProvider.get(), observeInboxItemsUseCaseProvider.get(), schedulerProvider.get(), simpleProfileLookupUseCaseProvider.get(), groupChatLookupUseCaseProvider.get(), getChatsWithFailedMessagesUseCaseProvider.get(), preferencesProvider.get());
    }

    public static ArchiveItemsChildViewModel_Factory create(
            Provider<Application> applicationProvider,
            Provider<ObserveInboxItemsUseCase> observeInboxItemsUseCaseProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<SimpleProfileLookupUseCase> simpleProfileLookupUseCaseProvider,
            Provider<GroupChatLookupUseCase> groupChatLookupUseCaseProvider,
            Provider<GetChatsWithFailedMessagesUseCase> getChatsWithFailedMessagesUseCaseProvider,
            Provider<UserPreferences> preferencesProvider) {
        return new ArchiveItemsChildViewModel_Factory(applicationProvider, observeInboxItemsUseCaseProvider, schedulerProvider, simpleProfileLookupUseCaseProvider, groupChatLookupUseCaseProvider, getChatsWithFailedMessagesUseCaseProvider, preferencesProvider);
    }

    /**
     * Direct construction path that takes already resolved dependencies; the parameter order
     * mirrors the fields and the constructor.
     */
    public static ArchiveItemsChildViewModel newInstance(Application application,
            ObserveInboxItemsUseCase observeInboxItemsUseCase, SchedulerProvider schedulerProvider,
            SimpleProfileLookupUseCase simpleProfileLookupUseCase,
            GroupChatLookupUseCase groupChatLookupUseCase,
            GetChatsWithFailedMessagesUseCase getChatsWithFailedMessagesUseCase,
            UserPreferences preferences) {
        return new ArchiveItemsChildViewModel(application, observeInboxItemsUseCase, schedulerProvider, simpleProfileLookupUseCase, groupChatLookupUseCase, getChatsWithFailedMessagesUseCase, preferences);
    }
}
