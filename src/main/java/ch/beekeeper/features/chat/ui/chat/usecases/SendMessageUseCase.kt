/*
 * Stores an outgoing chat message locally, records an analytics event for it and then starts the
 * background sending worker, which handles the send from there. The next message parameters are
 * fetched on the io scheduler, their pending chat state addons are merged with the ones passed in,
 * the message is created, and the merged addons are saved back for the chat. Analytics failures
 * are swallowed, but a failure in the lookup, the creation or the addon saving ends the chain with
 * an error before the worker starts. Completion is observed on the main thread.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.analytics.ChatAnalytics
import ch.beekeeper.features.chat.data.models.Reply
import ch.beekeeper.features.chat.data.repositories.ChatStateAddonRepository
import ch.beekeeper.features.chat.data.repositories.MessageRepository
import ch.beekeeper.features.chat.workers.sending.MessageSendingWorker
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.features.chat.xmpp.dto.ChatStateAddon
import ch.beekeeper.features.chat.xmpp.dto.MessageAddon
import ch.beekeeper.sdk.core.utils.Clock
import ch.beekeeper.sdk.core.utils.LinkUtils
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.ui.utils.html.getHtmlTags
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableParamsUseCase

import io.reactivex.Completable

import javax.inject.Inject

internal class SendMessageUseCase @Inject constructor(
    private val chatStateAddonRepository: ChatStateAddonRepository,
    private val messageRepository: MessageRepository,
    private val trackingHelper: TrackingHelper,
    private val messageSendingWorkerStarter: MessageSendingWorker.Starter,
    private val chatAnalytics: ChatAnalytics,
    private val schedulerProvider: SchedulerProvider,
    private val getNextMessageParametersUseCase: GetNextMessageParametersUseCase,
    private val clock: Clock
) : CompletableParamsUseCase<SendMessageUseCase.Params>() {

    /**
     * fileUploadId and reply are stored with the message and also drive the attachment-type and
     * isReply analytics fields.
     */
    data class Params(
        val chatId: ChatId,
        val body: String = "",
        val chatStateAddons: List<ChatStateAddon>? = null,
        val messageAddons: List<MessageAddon>? = null,
        val fileUploadId: String? = null,
        val reply: Reply? = null
    )

    override fun buildUseCase(params: Params): Completable {
        /**
         * The lookup runs on the io scheduler, and the merge and message creation continue on the
         * computation scheduler. The final observeOn moves completion to the main thread for
         * callers.
         */
        return getNextMessageParametersUseCase.invoke(GetNextMessageParametersUseCase.Params(chatId = params.chatId))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.computation())
            .flatMapCompletable { nextMessageParameters ->
                // Merge the pending chat state addons with the ones given in the params
                val chatStateAddons = when {
                    // Pending addons go first. Pending [A] with params [B] gives [A, B]. With no
                    // pending addons the params list is used, which may itself be null. With
                    // pending addons and null params, the pending list is kept.
                    nextMessageParameters.value == null -> params.chatStateAddons
                    params.chatStateAddons != null -> nextMessageParameters.value!! + params.chatStateAddons
                    else -> nextMessageParameters.value
                }

                messageRepository.createOutgoingMessage(
                    chatId = params.chatId,
                    body = params.body.takeUnlessEmpty(),
                    fileUploadId = params.fileUploadId,
                    chatStateAddons = chatStateAddons,
                    messageAddons = params.messageAddons,
                    reply = params.reply,
                    created = clock.date()
                ).run {
                    // The merged list is written back for the chat only after the message is
                    // created, and only when it is non-null. Otherwise the creation Completable is
                    // used on its own.
                    if (chatStateAddons != null) {
                        andThen(chatStateAddonRepository.updateChatStateAddons(params.chatId, chatStateAddons))
                    } else {
                        this
                    }
                }
            }
            .andThen(
                trackingHelper.getChatMeta(params.chatId).flatMapCompletable { chatMeta ->
                    trackingHelper.getFileUsageType(params.fileUploadId).flatMapCompletable { optionalFileUsage ->
                        Completable.fromAction {
                            // Tracking runs only after the message is stored. The chat meta and
                            // file usage lookups supply the group, mute, admin and attachment-kind
                            // flags, while the link count and HTML tags come from the raw body and
                            // mentionCount is always zero. Errors anywhere in this tracking chain
                            // are dropped by onErrorComplete.
                            chatAnalytics.trackChatMessageSent(
                                isGroupChat = params.chatId is ChatId.GroupChatId,
                                isMuted = chatMeta.isMuted,
                                isAdmin = chatMeta.isAdmin,
                                bodyLength = params.body.length,
                                containsFile = optionalFileUsage.value?.isFileAttachment() == true,
                                containsImage = optionalFileUsage.value?.isImage() == true,
                                containsVoiceRecording = optionalFileUsage.value?.isVoiceRecording() == true,
                                linkCount = LinkUtils.parseLinks(params.body).size,
                                mentionCount = 0,
                                tags = params.body.getHtmlTags(),
                                isReply = params.reply != null
                            )
                        }
                    }
                }.onErrorComplete()
            )
            .doOnComplete { messageSendingWorkerStarter.start() }
            .observeOn(schedulerProvider.mainThread())
    }
}
