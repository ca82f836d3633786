/*
 * Supplies the inbox-list child view model for the regular, non-archived inbox. It passes every
 * injected dependency unchanged to BaseInboxItemsChildViewModel and fills in only the hooks that
 * base class asks for. The nested Provider lets instances be handed out through
 * ChildViewModelProvider, and providerClass points back at that Provider type.
 */
package ch.beekeeper.features.chat.ui.inbox.viewmodels

import android.app.Application

import ch.beekeeper.features.chat.ui.inbox.usecases.GetChatsWithFailedMessagesUseCase
import ch.beekeeper.features.chat.ui.inbox.usecases.GroupChatLookupUseCase
import ch.beekeeper.features.chat.ui.sharing.usecases.ObserveInboxItemsUseCase
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.ui.domains.profiles.usecases.SimpleProfileLookupUseCase
import ch.beekeeper.sdk.ui.viewmodels.ChildViewModelProvider

import javax.inject.Inject

internal class InboxItemsChildViewModel @Inject constructor(
    application: Application,
    observeInboxItemsUseCase: ObserveInboxItemsUseCase,
    schedulerProvider: SchedulerProvider,
    simpleProfileLookupUseCase: SimpleProfileLookupUseCase,
    groupChatLookupUseCase: GroupChatLookupUseCase,
    getChatsWithFailedMessagesUseCase: GetChatsWithFailedMessagesUseCase,
    preferences: UserPreferences,
) : BaseInboxItemsChildViewModel(
    application,
    observeInboxItemsUseCase,
    schedulerProvider,
    simpleProfileLookupUseCase,
    groupChatLookupUseCase,
    getChatsWithFailedMessagesUseCase,
    preferences,
) {

    /**
     * Gives the base class the nested Provider type declared below.
     */
    override val providerClass: Class<Provider>
        get() = Provider::class.java

    /**
     * Fixed at false, so this child lists the regular inbox and not the archive. Besides
     * providerClass, this is the only behaviour the subclass overrides.
     */
    override fun isArchive(): Boolean {
        return false
    }

    /**
     * Wraps the injected javax.inject.Provider so instances of this child are obtained through the
     * ChildViewModelProvider base.
     */
    class Provider @Inject constructor(
        provider: javax.inject.Provider<InboxItemsChildViewModel>,
    ) : ChildViewModelProvider<InboxItemsChildViewModel>(provider)
}
