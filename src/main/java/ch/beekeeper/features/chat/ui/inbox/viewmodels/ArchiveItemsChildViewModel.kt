/*
 * Supplies the item list for the archive screen by reusing BaseInboxItemsChildViewModel. Every
 * injected dependency goes to the base constructor unchanged, and only two members are overridden.
 * isArchive returning true is the one behavioral difference from the base. providerClass names the
 * nested Provider, which wraps a javax.inject.Provider so ChildViewModelProvider can create
 * instances of this class.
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

internal class ArchiveItemsChildViewModel @Inject constructor(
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
     * Returns the class object of the nested Provider below, tying this view model to its own
     * provider type.
     */
    override val providerClass: Class<Provider>
        get() = Provider::class.java

    /**
     * Always true, so this child stands for the archive list rather than the regular inbox.
     */
    override fun isArchive(): Boolean = true

    /**
     * Adds nothing beyond fixing ChildViewModelProvider to ArchiveItemsChildViewModel, which gives
     * injection a concrete type to bind.
     */
    class Provider @Inject constructor(
        provider: javax.inject.Provider<ArchiveItemsChildViewModel>,
    ) : ChildViewModelProvider<ArchiveItemsChildViewModel>(provider)
}
