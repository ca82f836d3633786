/*
 * Records an analytics event when a chat is opened. It loads the chat's metadata through
 * TrackingHelper, then reports whether the chat is a group chat together with its muted, admin,
 * archived and unread flags.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.analytics.ChatAnalytics
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableParamsUseCase
import io.reactivex.Completable
import javax.inject.Inject

internal class TrackChatOpenedUseCase @Inject constructor(
    private val trackingHelper: TrackingHelper,
    private val chatAnalytics: ChatAnalytics,
) : CompletableParamsUseCase<TrackChatOpenedUseCase.Params>() {

    /**
     * onErrorComplete means a failed metadata lookup or tracking call completes silently, so
     * opening a chat never fails because of analytics.
     */
    override fun buildUseCase(params: Params): Completable =
        trackingHelper
            .getChatMeta(params.chatId)
            .flatMapCompletable { chatMeta ->
                Completable.fromAction {
                    chatAnalytics.trackChatOpened(
                        isGroupChat = params.chatId is ChatId.GroupChatId,
                        isMuted = chatMeta.isMuted,
                        isAdmin = chatMeta.isAdmin,
                        isArchived = chatMeta.isArchived,
                        isUnread = chatMeta.isUnread,
                    )
                }
            }
            .onErrorComplete()

    data class Params(val chatId: ChatId)
}
