/*
 * Builds the header data for a chat screen as a stream of ChatMeta values. A one-to-one chat looks
 * up the other user's profile, and a group chat looks up the group record. Each lookup is passed a
 * one-element id set, and its results are mapped on the computation scheduler. Values reach
 * subscribers on the main thread.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import android.net.Uri

import ch.beekeeper.features.chat.data.models.GroupChat
import ch.beekeeper.features.chat.ui.inbox.usecases.GroupChatLookupUseCase
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.ui.domains.profiles.getLocalizableDisplayNameExtension
import ch.beekeeper.sdk.ui.domains.profiles.getLocalizableName
import ch.beekeeper.sdk.ui.domains.profiles.usecases.SimpleProfileLookupUseCase
import ch.beekeeper.sdk.ui.utils.extensions.toLocalizable
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase

import io.reactivex.Observable

import javax.inject.Inject

internal class ChatMetaLookupUseCase @Inject constructor(
    private val groupChatLookupUseCase: GroupChatLookupUseCase,
    private val simpleProfileLookupUseCase: SimpleProfileLookupUseCase,
    private val schedulerProvider: SchedulerProvider,
) : ParamsUseCase<ChatMetaLookupUseCase.Params, Observable<ChatMetaLookupUseCase.ChatMeta>>() {

    override fun buildUseCase(params: Params): Observable<ChatMeta> {
        // Both branches feed the single observeOn at the end, so user and group results are
        // delivered on the same scheduler. Only user chats fill the subtitle and the suspended and
        // deleted flags. Group chats keep the defaults: a null subtitle and both flags false.
        return when (val chatId = params.chatId) {
            is ChatId.UserChatId -> fetchUserProfile(chatId.userId)
                .map { profile ->
                    ChatMeta(
                        title = profile.getLocalizableName(),
                        subtitle = profile.getLocalizableDisplayNameExtension(),
                        avatar = profile.avatarUrl,
                        isUserSuspended = profile.isSuspended,
                        isUserDeleted = profile.isDeleted,
                    )
                }
            is ChatId.GroupChatId -> fetchAndObserveGroupChat(chatId.groupChatId)
                .map { groupChat -> ChatMeta(title = groupChat.title.toLocalizable(), avatar = groupChat.avatarUrl) }
        }.observeOn(schedulerProvider.mainThread())
    }

    /**
     * An emission with an empty profile list is dropped by the filter, so first() never runs on an
     * empty list. If several profiles come back, only the first is used.
     */
    private fun fetchUserProfile(userId: String): Observable<SimpleProfileRealmModel> =
        simpleProfileLookupUseCase(setOf(userId))
            .observeOn(schedulerProvider.computation())
            .filter { it.isNotEmpty() }
            .map { it.first() }

    /**
     * This applies the same filtering as fetchUserProfile. An empty group list produces no
     * ChatMeta for that emission, and otherwise the first group is taken.
     */
    private fun fetchAndObserveGroupChat(groupChatId: String): Observable<GroupChat> =
        groupChatLookupUseCase(setOf(groupChatId))
            .observeOn(schedulerProvider.computation())
            .filter { it.isNotEmpty() }
            .map { it.first() }

    internal data class Params(val chatId: ChatId)

    /**
     * The defaults let a group chat build a ChatMeta from its title and avatar alone.
     */
    data class ChatMeta(
        val title: Localizable,
        val subtitle: Localizable? = null,
        val avatar: Uri? = null,
        val isUserSuspended: Boolean = false,
        val isUserDeleted: Boolean = false,
    )
}
