/*
 * Decides what happens to one pending outgoing message and sends it when it can. A message older
 * than thirty minutes fails at once. A message whose attached file is still uploading is deferred.
 * Any other message is built into an XMPP OutgoingMessage, with its upload turned into an
 * attachment, and sent to a user or a group chat according to its chat id. An XMPPException while
 * building or sending gives RETRY_LATER.
 */
package ch.beekeeper.features.chat.workers.sending.usecases

import ch.beekeeper.features.chat.data.dbmodels.OutgoingChatMessageRealmModel
import ch.beekeeper.features.chat.data.models.Reply
import ch.beekeeper.features.chat.data.repositories.ChatRepository
import ch.beekeeper.features.chat.data.repositories.MessageRepository
import ch.beekeeper.features.chat.xmpp.XMPPException
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.features.chat.xmpp.dto.OutgoingMessage
import ch.beekeeper.sdk.core.domains.files.FileRepository
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileUploadRealmModel
import ch.beekeeper.sdk.core.utils.Clock
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase
import javax.inject.Inject
import kotlin.time.Duration.Companion.minutes

class ProcessOutgoingMessageUseCase @Inject internal constructor(
    private val chatRepository: ChatRepository,
    private val messageRepository: MessageRepository,
    private val fileRepository: FileRepository,
    private val fileUploadToAttachmentUseCase: FileUploadToAttachmentUseCase,
    private val clock: Clock
) : ParamsUseCase<OutgoingChatMessageRealmModel, ProcessOutgoingMessageUseCase.Status>() {

    override fun buildUseCase(params: OutgoingChatMessageRealmModel) = handleMessage(params)

    private fun handleMessage(
        outgoingMessage: OutgoingChatMessageRealmModel
    ): Status {
        // Age is checked first, so an expired message fails even if its upload is still running.
        if (isTooOld(outgoingMessage)) return Status.FAILED
        // If the message has no upload id, or the upload is not found, fileUpload stays null and
        // processing goes on without an upload.
        val fileUpload = outgoingMessage.fileUploadId?.let { getFileUpload(it) }
        // Wait until the attached file has finished uploading
        if (fileUpload?.isOngoing == true) return Status.RETRY_LATER
        return tryToProcessOutgoingMessage(outgoingMessage, fileUpload)
    }

    /**
     * The comparison is in milliseconds and strict. For a message created at 10:00:00.000, a check
     * at 10:30:00.001 is 1,800,001 ms old and fails, while a check at exactly 10:30:00.000 does
     * not.
     */
    private fun isTooOld(outgoingMessage: OutgoingChatMessageRealmModel) =
        clock.time() - outgoingMessage.created.time > MAX_SEND_DELAY.inWholeMilliseconds

    /**
     * blockingGet waits for the lookup on the calling thread. A NoSuchElementException counts as
     * no upload, and any other error reaches the caller.
     */
    private fun getFileUpload(fileUploadId: String) = try {
        fileRepository.getFileUpload(id = fileUploadId).blockingGet()
    } catch (_: NoSuchElementException) {
        null
    }

    private fun tryToProcessOutgoingMessage(
        outgoingMessage: OutgoingChatMessageRealmModel,
        fileUpload: FileUploadRealmModel?
    ): Status = try {
        processOutgoingMessage(outgoingMessage, fileUpload)
        Status.SENT
    } catch (_: XMPPException) {
        Status.RETRY_LATER
    }

    private fun processOutgoingMessage(
        outgoingMessage: OutgoingChatMessageRealmModel,
        fileUpload: FileUploadRealmModel?
    ) =
        with(outgoingMessage) {
            OutgoingMessage(
                queryId = queryId,
                body = body,
                reply = reply?.convertReply(),
                attachment = fileUploadToAttachmentUseCase(fileUpload),
                outgoingChatStateAddons = outgoingChatStateAddons,
                outgoingMessageAddons = outgoingMessageAddons
            ).also {
                when (val chatId = outgoingMessage.chatId) {
                    is ChatId.UserChatId -> messageRepository.sendMessageToUser(
                        userId = chatId.userId,
                        message = it
                    )
                    is ChatId.GroupChatId -> messageRepository.sendMessageToGroupChat(
                        groupChatId = chatId.groupChatId,
                        message = it
                    )
                }
            }
        }

    /**
     * Builds the XMPP reply from the stored one, keeping the stanza id and replacing the sender's
     * user id with the JID from the chat repository's translator.
     */
    private fun Reply.convertReply() =
        ch.beekeeper.features.chat.xmpp.dto.Reply(
            stanzaId,
            chatRepository.jidTranslator.getJIDForUserId(senderUserId)
        )

    enum class Status {

        SENT, RETRY_LATER, FAILED
    }

    private companion object {

        val MAX_SEND_DELAY = 30.minutes
    }
}
