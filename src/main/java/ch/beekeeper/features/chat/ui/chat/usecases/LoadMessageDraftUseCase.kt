package ch.beekeeper.features.chat.ui.chat.usecases

import android.text.Spanned
import ch.beekeeper.features.chat.data.models.Reply
import ch.beekeeper.features.chat.data.repositories.MessageRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.utils.html.asRichText
import ch.beekeeper.sdk.ui.utils.html.htmlSpanned
import ch.beekeeper.sdk.ui.viewmodels.usecases.SingleParamsUseCase
import io.reactivex.Single
import javax.inject.Inject

/**
 * Loads the chat's stored draft (kept as HTML); text shared into the chat replaces the draft text.
 * A chat without a draft gives empty text.
 */
class LoadMessageDraftUseCase @Inject constructor(
    private val messageRepository: MessageRepository,
) : SingleParamsUseCase<LoadMessageDraftUseCase.Params, LoadMessageDraftUseCase.Draft>() {

    data class Params(val chatId: ChatId, val textToShare: String?)

    data class Draft(val messageText: Spanned, val reply: Reply?)

    override fun buildUseCase(params: Params): Single<Draft> {
        return messageRepository.getMessageDraft(params.chatId)
            .map { draft ->
                Draft(
                    messageText = params.textToShare?.asRichText() ?: draft.messageBody.htmlSpanned(),
                    reply = draft.reply,
                )
            }
            .onErrorReturn { Draft((params.textToShare ?: "").asRichText(), null) }
    }
}
