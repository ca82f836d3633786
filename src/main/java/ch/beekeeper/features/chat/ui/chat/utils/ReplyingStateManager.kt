/*
 * Keeps track of the message the user is replying to in one chat and emits its preview as a stream
 * of Optional values. observe must run first: it sets chatId, and the subscription sets onUpdate
 * and destroyer. applyReply and the request helpers read those lateinit fields. Setting a new
 * stanza id or sender starts a fetch only when the value changes. Each emission from the message
 * or profile source rebuilds the preview through the mapper, so Loading can turn into Message.
 * Equal previews in a row are dropped.
 */
package ch.beekeeper.features.chat.ui.chat.utils

import ch.beekeeper.features.chat.ui.chat.models.RepliedMessage
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.utils.Optional
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.observableWithDestroyer
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.domains.profiles.usecases.SimpleProfileLookupUseCase
import io.reactivex.Observable
import javax.inject.Inject

internal class ReplyingStateManager @Inject constructor(
    private val repliedMessageMapper: RepliedMessageMapper,
    private val messageLookupUtil: MessageLookupUtil,
    private val simpleProfileLookupUseCase: SimpleProfileLookupUseCase,
) {

    private lateinit var chatId: ChatId
    private lateinit var onUpdate: (Optional<RepliedMessage>) -> Unit
    private lateinit var destroyer: Destroyer
    /**
     * A null value means no reply; updateRepliedState then emits an Optional wrapping null.
     */
    private var replyStanzaId: String? = null
    private var senderUserId: String? = null

    /**
     * The equality guard keeps a repeated applyReply with the same id from fetching again.
     */
    private fun setReplyStanzaId(value: String?) {
        if (replyStanzaId == value) return
        replyStanzaId = value
        requestMessage(value)
    }

    private fun setSenderUserId(value: String?) {
        if (senderUserId == value) return
        senderUserId = value
        requestSenderUserProfile(value)
    }

    /**
     * The fetch result is ignored here. The subscription is owned by destroyer, so it ends with
     * the observe subscription.
     */
    private fun requestMessage(stanzaId: String?) {
        if (stanzaId == null) return
        messageLookupUtil.requestMessages(chatId, setOf(stanzaId))
            .subscribe()
            .ownedBy(destroyer)
    }

    private fun requestSenderUserProfile(userId: String?) {
        if (userId == null) return
        simpleProfileLookupUseCase.requestProfiles(setOf(userId))
            .subscribe()
            .ownedBy(destroyer)
    }

    /**
     * chatId is set at call time, but onUpdate and destroyer only when the returned Observable is
     * subscribed.
     */
    fun observe(chatId: ChatId): Observable<Optional<RepliedMessage>> {
        this.chatId = chatId

        return observableWithDestroyer { emitter, destroyer ->
            this.onUpdate = emitter::onNext
            this.destroyer = destroyer

            messageLookupUtil.observe(chatId)
                .subscribe {
                    updateSenderUserIdIfPossible()
                    updateRepliedState()
                }
                .ownedBy(destroyer)

            simpleProfileLookupUseCase()
                .subscribe {
                    updateRepliedState()
                }
                .ownedBy(destroyer)
        }.distinctUntilChanged()
    }

    private fun updateSenderUserIdIfPossible() {
        val replyStanzaId = replyStanzaId ?: return
        messageLookupUtil.getMessageByStanzaId(replyStanzaId)?.let { message ->
            setSenderUserId(message.senderUserId)
        }
    }

    private fun updateRepliedState() {
        replyStanzaId
            ?.let {
                repliedMessageMapper.toRepliedMessage(
                    replyStanzaId = it,
                    messageLookup = messageLookupUtil::getMessageByStanzaId,
                    profileLookup = simpleProfileLookupUseCase::getProfile,
                    type = RepliedMessageMapper.Type.REPLYING,
                )
            }
            .let(::Optional)
            .also(onUpdate)
    }

    /**
     * For example, a stanza id whose message is not cached requests it and emits Loading. Later
     * message and profile emissions fill in the sender and emit Message. Omitting senderUserId
     * resets it to null.
     */
    fun applyReply(stanzaId: String?, senderUserId: String? = null) {
        setReplyStanzaId(stanzaId)
        setSenderUserId(senderUserId)
        updateRepliedState()
    }
}
