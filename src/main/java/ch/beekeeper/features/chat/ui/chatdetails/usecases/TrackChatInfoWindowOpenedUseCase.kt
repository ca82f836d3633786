/*
 * Sends an analytics event when the chat info window opens, tagged with the admin flag that
 * TrackingHelper reports for the chat.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases

import ch.beekeeper.features.chat.analytics.ChatAnalytics
import ch.beekeeper.features.chat.ui.chat.usecases.TrackingHelper
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableParamsUseCase

import io.reactivex.Completable

import javax.inject.Inject

class TrackChatInfoWindowOpenedUseCase @Inject constructor(
    private val trackingHelper: TrackingHelper,
    private val chatAnalytics: ChatAnalytics,
) : CompletableParamsUseCase<TrackChatInfoWindowOpenedUseCase.Params>() {

    override fun buildUseCase(params: Params): Completable {
        // Tracking sits in fromAction, so it runs only after the admin flag arrives.
        // onErrorComplete turns a failed lookup or tracking call into plain completion, so
        // tracking never fails the caller.
        return trackingHelper.isAdmin(params.chatId)
            .flatMapCompletable { isAdmin ->
                Completable.fromAction { chatAnalytics.trackChatInfoWindowOpened(isAdmin) }
            }
            .onErrorComplete()
    }

    data class Params(val chatId: ChatId)
}
