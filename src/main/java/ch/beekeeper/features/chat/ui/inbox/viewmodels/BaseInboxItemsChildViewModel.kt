/*
 * Builds the list view state for an inbox screen from four streams: the stored inbox items, the
 * set of chats with failed messages, and the profile and group chat lookups. Whenever an inbox
 * item list arrives, it asks the lookups for its profiles and group chats. Then it rebuilds the
 * whole list. A lookup emission or a selection change also triggers a full rebuild, once the
 * requested data is cached. Every rebuild runs on one serial worker and reads the latest stored
 * values.
 */
package ch.beekeeper.features.chat.ui.inbox.viewmodels

import android.app.Application
import android.net.Uri

import ch.beekeeper.features.chat.data.dbmodels.InboxItemRealmModel
import ch.beekeeper.features.chat.data.getGroupChatIds
import ch.beekeeper.features.chat.data.getUserIds
import ch.beekeeper.features.chat.data.models.GroupChat
import ch.beekeeper.features.chat.ui.inbox.usecases.GetChatsWithFailedMessagesUseCase
import ch.beekeeper.features.chat.ui.inbox.usecases.GroupChatLookupUseCase
import ch.beekeeper.features.chat.ui.inbox.viewstate.InboxItemsViewState
import ch.beekeeper.features.chat.ui.sharing.usecases.ObserveInboxItemsUseCase
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.data.ObservableWithValue
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.subscribeWithExceptionLogging
import ch.beekeeper.sdk.core.utils.extensions.toObservableWithValue
import ch.beekeeper.sdk.core.utils.extensions.emptySubscribe
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.domains.profiles.getLocalizableName
import ch.beekeeper.sdk.ui.domains.profiles.getLocalizableShortName
import ch.beekeeper.sdk.ui.domains.profiles.usecases.SimpleProfileLookupUseCase
import ch.beekeeper.sdk.ui.utils.extensions.toLocalizable
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.viewmodels.ChildViewModel

import io.reactivex.Completable
import io.reactivex.Scheduler

/**
 * Base view model for inbox item lists: combines the observed inbox items with profile and group chat lookups.
 */
internal abstract class BaseInboxItemsChildViewModel(
    application: Application,
    observeInboxItemsUseCase: ObserveInboxItemsUseCase,
    schedulerProvider: SchedulerProvider,
    private val simpleProfileLookupUseCase: SimpleProfileLookupUseCase,
    private val groupChatLookupUseCase: GroupChatLookupUseCase,
    private val getChatsWithFailedMessagesUseCase: GetChatsWithFailedMessagesUseCase,
    private val preferences: UserPreferences,
) : ChildViewModel<InboxItemsViewState, BaseActivityEvent>(application) {

    /**
     * Created on first use and tied to destroyer. Because it is single-threaded, rebuilds from
     * different triggers run one after another instead of interleaving their setViewState calls.
     */
    private val singleThreadScheduler: Scheduler by lazy {
        schedulerProvider.createSingleThreadWorker(destroyer)
    }

    /**
     * Replaced as a whole on each emission and only read during rebuilds.
     */
    private var chatsWithFailedMessages: Set<ChatId> = emptySet()
    private val selectedChatIds: MutableSet<ChatId> = mutableSetOf()

    /**
     * Read again on every rebuild, so a changed preference shows up on the next rebuild.
     */
    private val currentUserId: String get() = preferences.userId

    /**
     * Keeps the last emitted list so that any trigger, not only an inbox emission, can rebuild
     * from it. isArchive() decides whether archived or regular items are observed.
     */
    private val inboxItems: ObservableWithValue<List<InboxItemRealmModel>> =
        observeInboxItemsUseCase(ObserveInboxItemsUseCase.Params(archive = isArchive())).toObservableWithValue()

    protected abstract fun isArchive(): Boolean

    /**
     * Property initializers run in declaration order before this block, so inboxItems is already
     * assigned when it is subscribed.
     */
    init {
        initDataObserver()
    }

    private fun initDataObserver() {
        inboxItems.subscribe(::onInboxItemsChanged).ownedBy(destroyer)
        getChatsWithFailedMessagesUseCase()
            .subscribe(::onChatsWithFailedMessagesChanged)
            .ownedBy(destroyer)
        // The emitted values are ignored. Any change in either lookup just re-renders, so names
        // and avatars fill in once they load.
        groupChatLookupUseCase()
            .subscribeWithExceptionLogging {
                updateInboxItemsInViewState()
            }
            .ownedBy(destroyer)
        simpleProfileLookupUseCase()
            .subscribeWithExceptionLogging {
                updateInboxItemsInViewState()
            }
            .ownedBy(destroyer)
    }

    /**
     * The requests only start loading. The rebuild below uses whatever is already cached, and the
     * later lookup emissions re-render with the loaded data.
     */
    private fun onInboxItemsChanged(newInboxItems: List<InboxItemRealmModel>) {
        requestMissingProfiles(newInboxItems.getUserIds())
        requestMissingGroupChats(newInboxItems.getGroupChatIds())
        updateInboxItemsInViewState()
    }

    private fun requestMissingProfiles(userIds: Set<String>) {
        simpleProfileLookupUseCase.requestProfiles(userIds)
            .subscribeWithExceptionLogging()
            .ownedBy(destroyer)
    }

    private fun requestMissingGroupChats(groupChatIds: Set<String>) {
        groupChatLookupUseCase.requestGroupChats(groupChatIds)
            .subscribeWithExceptionLogging()
            .ownedBy(destroyer)
    }

    private fun onChatsWithFailedMessagesChanged(chats: Set<ChatId>) {
        this.chatsWithFailedMessages = chats
        updateInboxItemsInViewState()
    }

    private fun updateInboxItemsInViewState() {
        // Reads inboxItems.value instead of taking a list parameter, so every trigger renders the
        // newest items. Before the first emission the value is null, and this renders an empty
        // list.
        Completable.fromAction {
            setViewState(
                InboxItemsViewState(
                    data = transformModels(inboxItems.value ?: emptyList())
                )
            )
        }
            .subscribeOn(singleThreadScheduler)
            .emptySubscribe()
            .ownedBy(destroyer)
    }

    /**
     * Looks up the chat partner's profile and the group chat separately from the last message's
     * sender. For example, in a group chat the title comes from the group while senderName comes
     * from messageSenderUserId.
     */
    private fun transformModels(inboxItems: List<InboxItemRealmModel>) = inboxItems.map { model ->
        val profile = model.userId?.let { simpleProfileLookupUseCase.getProfile(it) }
        val groupChat = model.groupChatId?.let { groupChatLookupUseCase.getGroupChat(it) }
        val title = getTitle(profile, groupChat)
        val senderName = getSenderName(profile = model.messageSenderUserId?.let { simpleProfileLookupUseCase.getProfile(it) })
        val avatarUrl = getAvatar(profile, groupChat)
        val badgeIconUrl = groupChat?.badgeIconUrl

        model.toInboxItem(
            currentUserId = currentUserId,
            title = title,
            avatarUrl = avatarUrl,
            badgeIconUrl = badgeIconUrl,
            senderName = senderName,
            isSelected = selectedChatIds.contains(model.chatId),
            hasFailedMessages = chatsWithFailedMessages.contains(model.chatId),
            isUserSuspended = profile?.isSuspended ?: false,
            isUserDeleted = profile?.isDeleted ?: false,
            profileLookup = simpleProfileLookupUseCase::getProfile
        )
    }

    /**
     * A group chat wins over a profile. With neither present, the title is "-".
     */
    private fun getTitle(profile: SimpleProfileRealmModel?, groupChat: GroupChat?): Localizable {
        return when {
            groupChat != null -> groupChat.title.toLocalizable()
            profile != null -> profile.getLocalizableName()
            else -> "-".toLocalizable()
        }
    }

    /**
     * A deleted profile yields no avatar even if it still has a URL. A group avatar is always
     * preferred over a profile avatar.
     */
    private fun getAvatar(profile: SimpleProfileRealmModel?, groupChat: GroupChat?): Uri? {
        if (groupChat?.avatarUrl != null) {
            return groupChat.avatarUrl
        }
        if (profile?.takeIf { !it.isDeleted }?.avatarUrl != null) {
            return profile.avatarUrl
        }
        return null
    }

    /**
     * profile may be null; the extension is called on the nullable receiver.
     */
    private fun getSenderName(profile: SimpleProfileRealmModel?): Localizable {
        return profile.getLocalizableShortName()
    }

    /**
     * Selecting the same chat twice removes it again. Each call re-renders so the isSelected flags
     * update.
     */
    fun toggleSelection(chatId: ChatId) {
        if (selectedChatIds.contains(chatId)) {
            selectedChatIds.remove(chatId)
        } else {
            selectedChatIds.add(chatId)
        }

        updateInboxItemsInViewState()
    }

    fun clearSelection() {
        selectedChatIds.clear()
        updateInboxItemsInViewState()
    }

    /**
     * Shown until the first rebuild replaces it.
     */
    override fun initNewViewState(): InboxItemsViewState {
        return InboxItemsViewState(
            data = emptyList(),
            isLoading = true
        )
    }

    /**
     * Resets the group chat lookup on each start. Group chats are requested again only on the next
     * inbox item emission.
     */
    fun onStart() {
        groupChatLookupUseCase.reset()
    }

    /**
     * Routes destroy through onCleared so both teardown paths share one implementation.
     */
    override fun destroy() {
        onCleared()
    }
}
