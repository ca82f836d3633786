/*
 * Sends one chat message per uploaded file by passing each to SendMessageUseCase and chaining them
 * in list order with concat, so each send starts only after the previous one completes. Each
 * Completable becomes a single Unit, so the Observable emits one Unit per file sent, and an error
 * stops the remaining sends.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.data.models.Reply
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase

import io.reactivex.Observable

import javax.inject.Inject

internal class SendFileMessagesUseCase @Inject constructor(
    private val sendMessageUseCase: SendMessageUseCase
) : ParamsUseCase<SendFileMessagesUseCase.Params, Observable<Unit>>() {

    data class Params(
        val chatId: ChatId,
        val fileUploadIds: List<String>,
        val caption: String = "",
        val reply: Reply? = null
    )

    override fun buildUseCase(params: Params): Observable<Unit> {
        /**
         * With an empty fileUploadIds list, concat has no sources and completes at once without
         * emitting, so no caption message is sent either.
         */
        return Observable.concat(
            params.fileUploadIds.mapIndexed { index, fileUploadId ->
                // Only the first message carries the caption and the reply
                sendMessageUseCase.invoke(
                    SendMessageUseCase.Params(
                        chatId = params.chatId,
                        body = if (index == 0) params.caption else "",
                        fileUploadId = fileUploadId,
                        reply = params.reply.takeIf { index == 0 },
                    )
                ).toSingleDefault(Unit).toObservable()
            }
        )
    }
}
