/*
 * Saves the chat composer's text and reply target as a per-chat draft while the user types.
 * Callers push each edit through onMessageChanged into one shared subject, and the stream built by
 * buildUseCase filters, debounces and persists it. Because the subject is a PublishSubject, edits
 * pushed before buildUseCase's stream is subscribed are not replayed. A blank draft with no reply
 * deletes the stored draft instead of saving it, and results are delivered on the main thread.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import android.text.Spanned
import ch.beekeeper.features.chat.data.models.Reply
import ch.beekeeper.features.chat.data.repositories.MessageRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.utils.extensions.debounce
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.ui.utils.html.HtmlBuilder
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class StoreMessageDraftUseCase @Inject constructor(
    private val messageRepository: MessageRepository,
    private val schedulerProvider: SchedulerProvider,
) : ParamsUseCase<StoreMessageDraftUseCase.Params, Observable<Unit>>() {

    /**
     * Shared by every stream from buildUseCase, so each subscriber receives the same edits
     * regardless of the chatId it was built with.
     */
    private val messageSubject = PublishSubject.create<MessageDraft>()

    /**
     * Consecutive equal drafts are dropped before the 300 ms debounce, so a burst of identical
     * edits causes no repository writes.
     */
    override fun buildUseCase(params: Params): Observable<Unit> =
        messageSubject
            .subscribeOn(schedulerProvider.computation())
            .observeOn(schedulerProvider.computation())
            .distinctUntilChanged()
            .debounce(DEBOUNCE_TIMEOUT, schedulerProvider.computation())
            .flatMapSingle { messageData ->
                if (messageData.isEmpty()) {
                    // Example: body "   " with reply null is empty and deletes the draft, but the
                    // same blank body with a reply set is stored.
                    messageRepository.deleteMessageDraft(params.chatId)
                } else {
                    // The draft body is stored as escaped HTML
                    val escapedMessageBody = HtmlBuilder(messageData.messageBody).escapeHtml()

                    // Both branches yield a Completable, and toSingleDefault(Unit) turns it into
                    // the Single that flatMapSingle needs; an error from either call ends the
                    // stream.
                    messageRepository.storeMessageDraft(
                        chatId = params.chatId,
                        messageBody = escapedMessageBody,
                        reply = messageData.reply,
                    )
                }.toSingleDefault(Unit)
            }
            .observeOn(schedulerProvider.mainThread())

    fun onMessageChanged(messageBody: Spanned, reply: Reply?) {
        messageSubject.onNext(MessageDraft(messageBody, reply))
    }

    data class Params(val chatId: ChatId)

    private data class MessageDraft(
        val messageBody: Spanned,
        val reply: Reply?,
    ) {
        /**
         * A draft counts as empty only when the body is blank and there is no reply.
         */
        fun isEmpty() = messageBody.isBlank() && reply == null
    }

    companion object {

        private val DEBOUNCE_TIMEOUT = 300.toDuration(DurationUnit.MILLISECONDS)
    }
}
