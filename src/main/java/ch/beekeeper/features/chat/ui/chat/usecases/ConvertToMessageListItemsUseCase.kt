package ch.beekeeper.features.chat.ui.chat.usecases

import android.net.Uri
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.data.dbmodels.ChatMessage
import ch.beekeeper.features.chat.data.dbmodels.isSupported
import ch.beekeeper.features.chat.data.models.EventMessageType
import ch.beekeeper.features.chat.ui.chat.models.MessageListItem
import ch.beekeeper.features.chat.ui.chat.models.MessageSpacing
import ch.beekeeper.features.chat.ui.chat.models.MessageTranslation
import ch.beekeeper.features.chat.ui.chat.utils.RepliedMessageMapper
import ch.beekeeper.features.chat.ui.chat.viewmodels.getMessageReceiptState
import ch.beekeeper.features.chat.ui.chat.viewmodels.toFileAttachment
import ch.beekeeper.features.chat.ui.chat.viewmodels.toLocalizable
import ch.beekeeper.features.chat.ui.chat.viewmodels.toMedium
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.extensions.forEachWithPrevAndNext
import ch.beekeeper.sdk.ui.domains.files.models.FileAttachmentStatus
import ch.beekeeper.sdk.ui.domains.profiles.getLocalizableName
import ch.beekeeper.sdk.ui.utils.DateUtils
import ch.beekeeper.sdk.ui.utils.TimestampFormatType
import ch.beekeeper.sdk.ui.utils.extensions.toHtmlLocalizable
import ch.beekeeper.sdk.ui.utils.localization.FormattedTimestampLocalizable
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase
import java.util.Date
import javax.inject.Inject
import kotlin.math.abs
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class ConvertToMessageListItemsUseCase @Inject constructor(
    private val featureFlags: FeatureFlags,
    private val preferences: UserPreferences,
    private val repliedMessageMapper: RepliedMessageMapper,
) : ParamsUseCase<ConvertToMessageListItemsUseCase.Params, List<MessageListItem>>() {

    private val currentUserId: String
        get() = preferences.userId

    override fun buildUseCase(params: Params): List<MessageListItem> {
        return toMessageListItems(
            params,
            params.messages.associateWithTimeIntervals(),
            featureFlags.areChatMessageReceiptsEnabled(),
        )
    }

    data class Params(
        val messages: List<ChatMessage>,
        val stableIdLookup: (ChatMessage) -> String,
        val fileDownloads: Map<Uri, FileAttachmentStatus>,
        val translations: Map<String, MessageTranslation>,
        val profileLookup: (String) -> SimpleProfileRealmModel?,
        val messageLookup: (String) -> ChatMessage?,
        val includeSenderName: Boolean,
        val selectedMessagesStableIds: Set<String>,
        val lastReadMessageStanzaId: String?,
        val highlightedMessageStanzaId: String?,
    )

    // Maps each message to the start of its time interval; event messages never open a new interval.
    private fun List<ChatMessage>.associateWithTimeIntervals(): Map<ChatMessage, Date?> {
        val associations = mutableMapOf<ChatMessage, Date?>()
        var currentTimeIntervalStart: Date? = null

        for (message in this) {
            if (!message.belongsToTimeInterval(currentTimeIntervalStart) && !message.isEvent) {
                currentTimeIntervalStart = message.created
            }
            associations[message] = currentTimeIntervalStart
        }

        return associations
    }

    private fun toMessageListItems(
        params: Params,
        messageToTimeInterval: Map<ChatMessage, Date?>,
        areChatMessageReceiptsEnabled: Boolean,
    ): List<MessageListItem> {
        val result = mutableListOf<MessageListItem>()
        val messagesWithStableIds = params.messages.map { MessageWithStableId(params.stableIdLookup(it), it) }
            .distinctBy { it.stableId }

        messagesWithStableIds.forEachWithPrevAndNext { prev, current, next ->
            val prevMessage = prev?.message
            val message = current!!.message
            val nextMessage = next?.message
            val stableId = current.stableId

            if (
                params.lastReadMessageStanzaId != null &&
                params.lastReadMessageStanzaId == prevMessage?.stanzaId && message.senderUserId != currentUserId
            ) {
                result.add(
                    MessageListItem.UnreadMarker(
                        isFirstMessage = prevMessage?.eventMessage?.type == EventMessageType.CHAT_CREATED,
                    )
                )
            }

            val isNewTimeInterval = !areMessagesInSameTimeInterval(
                firstMessage = prevMessage,
                secondMessage = message,
                messageToTimeInterval = messageToTimeInterval,
            )

            if (isNewTimeInterval) {
                result.add(
                    MessageListItem.TimeSeparator(
                        created = message.created,
                        localizedTimestamp = FormattedTimestampLocalizable(
                            timestamp = message.created,
                            format = TimestampFormatType.SHORT_ALWAYS_SHOW_TIME,
                        )
                    )
                )
            }

            val messageListItem = message.toMessageListItem(
                stableId = stableId,
                fileDownloads = params.fileDownloads,
                fileDownloadsLocked = !featureFlags.canShareContent(),
                currentUserId = currentUserId,
                profileLookup = params.profileLookup,
                messageLookup = params.messageLookup,
                includeSenderName = params.includeSenderName,
                selected = isNewTimeInterval.not() && stableId in params.selectedMessagesStableIds,
                actionBarVisible = stableId in params.selectedMessagesStableIds,
                previousMessage = prevMessage,
                nextMessage = nextMessage,
                messageToTimeInterval = messageToTimeInterval,
                areChatMessageReceiptsEnabled = areChatMessageReceiptsEnabled,
                lastReadMessageStanzaId = params.lastReadMessageStanzaId,
                highlightedMessageStanzaId = params.highlightedMessageStanzaId,
                translation = message.stanzaId?.let { params.translations[it] },
            )

            result.add(messageListItem)
        }

        return result
    }

    private fun ChatMessage.toMessageListItem(
        stableId: String,
        fileDownloads: Map<Uri, FileAttachmentStatus>,
        fileDownloadsLocked: Boolean,
        translation: MessageTranslation?,
        currentUserId: String,
        profileLookup: (String) -> SimpleProfileRealmModel?,
        messageLookup: (String) -> ChatMessage?,
        includeSenderName: Boolean,
        selected: Boolean,
        actionBarVisible: Boolean,
        previousMessage: ChatMessage?,
        nextMessage: ChatMessage?,
        messageToTimeInterval: Map<ChatMessage, Date?>,
        areChatMessageReceiptsEnabled: Boolean,
        lastReadMessageStanzaId: String?,
        highlightedMessageStanzaId: String?,
    ): MessageListItem {
        eventMessage?.let { eventMessageRealmModel ->
            return MessageListItem.EventMessage(
                stableId = stableId,
                messageId = id,
                text = eventMessageRealmModel.toLocalizable(profileLookup),
            )
        }

        val body = getMessageBody(
            message = this,
            currentUserId = currentUserId,
            profileLookup = profileLookup,
            translation = translation,
        )

        val translationLabel = this.takeIf { it.isDeleted.not() }?.let {
            getTranslationLabel(translation)
        }

        val repliedMessage = repliedMessageMapper.toRepliedMessage(
            replyStanzaId = reply?.stanzaId,
            messageLookup = messageLookup,
            profileLookup = profileLookup,
            type = RepliedMessageMapper.Type.REPLIED,
        )

        val shouldHighlightMessage = id.stanzaId != null && id.stanzaId == highlightedMessageStanzaId
        val medium = attachment?.toMedium()
        val fileAttachment = attachment?.toFileAttachment(fileDownloads, fileDownloadsLocked)
        val isDeleted = isDeleted
        val isUnsupported = isDeleted || !isSupported()
        val selectedMessageHint = StringResLocalizable(R.string.label_long_press_to_see_options)
        val localizedTimestamp = FormattedTimestampLocalizable(
            timestamp = created,
            format = TimestampFormatType.SHORT_ALWAYS_SHOW_TIME,
        )

        return if (senderUserId == currentUserId) {
            MessageListItem.RegularMessage.SentMessage(
                stableId = stableId,
                messageId = id,
                body = body,
                medium = medium,
                attachment = fileAttachment,
                replyContext = repliedMessage,
                isDeleted = isDeleted,
                isUnsupported = isUnsupported,
                isHighlighted = shouldHighlightMessage,
                messageCreated = created,
                showTime = selected,
                localizedTimestamp = localizedTimestamp,
                actionBarVisible = actionBarVisible,
                selectedMessageHint = selectedMessageHint,
                previousMessageSpacing = getMessageSpacing(
                    message = previousMessage,
                    otherMessage = this,
                    lastReadMessageStanzaId = lastReadMessageStanzaId,
                    messageToTimeInterval = messageToTimeInterval,
                ),
                nextMessageSpacing = getMessageSpacing(
                    message = this,
                    otherMessage = nextMessage,
                    lastReadMessageStanzaId = lastReadMessageStanzaId,
                    messageToTimeInterval = messageToTimeInterval,
                ),
                translationLabel = translationLabel,
                isReplyingEnabled = !isDeleted && featureFlags.areChatMessageRepliesEnabled(),
                receiptState = getMessageReceiptState(
                    receiptState = receiptState,
                    isFailed = isFailed,
                    areChatMessageReceiptsEnabled = areChatMessageReceiptsEnabled,
                    forceHidingReceipts = hideReceipts,
                    isDeleted = isDeleted
                ),
            )
        } else {
            val showAvatar = shouldShowAvatar(
                currentMessage = this,
                nextMessage = nextMessage,
                lastReadMessageStanzaId = lastReadMessageStanzaId,
                messageToTimeInterval = messageToTimeInterval
            )

            MessageListItem.RegularMessage.ReceivedMessage(
                stableId = stableId,
                messageId = id,
                body = body,
                medium = medium,
                attachment = fileAttachment,
                replyContext = repliedMessage,
                isDeleted = isDeleted,
                isUnsupported = isUnsupported,
                isHighlighted = shouldHighlightMessage,
                messageCreated = created,
                showTime = selected,
                localizedTimestamp = localizedTimestamp,
                actionBarVisible = actionBarVisible,
                selectedMessageHint = selectedMessageHint,
                previousMessageSpacing = getMessageSpacing(
                    message = previousMessage,
                    otherMessage = this,
                    lastReadMessageStanzaId = lastReadMessageStanzaId,
                    messageToTimeInterval = messageToTimeInterval,
                ),
                nextMessageSpacing = getMessageSpacing(
                    message = this,
                    otherMessage = nextMessage,
                    lastReadMessageStanzaId = lastReadMessageStanzaId,
                    messageToTimeInterval = messageToTimeInterval,
                ),
                isReplyingEnabled = !isDeleted && featureFlags.areChatMessageRepliesEnabled(),
                translationLabel = translationLabel,
                senderName = if (includeSenderName) getSenderName(
                    previousMessage,
                    this,
                    lastReadMessageStanzaId,
                    profileLookup,
                    messageToTimeInterval
                )
                else null,
                avatar = if (showAvatar) getAvatar(this, profileLookup) else null,
                showAvatar = showAvatar
            )
        }
    }

    private data class MessageWithStableId(
        val stableId: String,
        val message: ChatMessage,
    )

    private fun getMessageBody(
        message: ChatMessage,
        currentUserId: String,
        profileLookup: (String) -> SimpleProfileRealmModel?,
        translation: MessageTranslation?,
    ): Localizable {
        return when {
            message.isDeleted -> {
                if (message.senderUserId == currentUserId) {
                    StringResLocalizable(R.string.chat_event_message_deleted_by_you)
                } else {
                    StringResLocalizable(
                        resId = R.string.chat_event_message_deleted_by_other,
                        formatArgs = arrayOf(
                            profileLookup(message.senderUserId.orEmpty()).getLocalizableName()
                        ),
                    )
                }
            }

            message.isSupported().not() -> {
                StringResLocalizable(R.string.chat_message_unsupported_message)
            }

            translation is MessageTranslation.Translated -> {
                translation.body.toHtmlLocalizable()
            }

            else -> {
                message.body.orEmpty().toHtmlLocalizable()
            }
        }
    }

    companion object {
        private val GROUP_TIME_INTERVAL = 5.toDuration(DurationUnit.MINUTES)

        private fun ChatMessage.belongsToTimeInterval(intervalStart: Date?): Boolean {
            return intervalStart != null &&
                DateUtils.isWithinSameTimeInterval(
                    date1 = intervalStart,
                    date2 = created,
                    timeInterval = GROUP_TIME_INTERVAL,
                )
        }

        private fun areMessagesInSameTimeInterval(
            firstMessage: ChatMessage?,
            secondMessage: ChatMessage?,
            messageToTimeInterval: Map<ChatMessage, Date?>,
        ): Boolean {
            return messageToTimeInterval[firstMessage] == messageToTimeInterval[secondMessage]
        }

        private fun areMessagesInSameGroup(
            firstMessage: ChatMessage?,
            secondMessage: ChatMessage?,
            lastReadMessageStanzaId: String?,
            messageToTimeInterval: Map<ChatMessage, Date?>,
        ): Boolean {
            return firstMessage != null &&
                secondMessage != null &&
                (firstMessage.stanzaId == null || firstMessage.stanzaId != lastReadMessageStanzaId) &&
                areMessagesInSameTimeInterval(firstMessage, secondMessage, messageToTimeInterval) &&
                !firstMessage.isEvent && !secondMessage.isEvent &&
                isSameUser(firstMessage, secondMessage)
        }

        private fun isSameUser(message: ChatMessage, otherMessage: ChatMessage): Boolean {
            return message.senderUserId == otherMessage.senderUserId
        }

        private fun getSenderName(
            previousMessage: ChatMessage?,
            currentMessage: ChatMessage,
            lastReadMessageStanzaId: String?,
            profileLookup: (String) -> SimpleProfileRealmModel?,
            messageToTimeInterval: Map<ChatMessage, Date?>,
        ): Localizable? {
            return when {
                areMessagesInSameGroup(
                    previousMessage,
                    currentMessage,
                    lastReadMessageStanzaId,
                    messageToTimeInterval
                ) -> {
                    null
                }

                else -> {
                    currentMessage.senderUserId?.let {
                        val profileRealmModel = profileLookup(it)
                        val name = profileRealmModel.getLocalizableName()
                        if (profileRealmModel?.isSuspended == true) {
                            StringResLocalizable(
                                R.string.suspended_user_name_pattern,
                                name,
                                StringResLocalizable(R.string.suspended_user_subtitle)
                            )
                        } else {
                            name
                        }
                    }
                }
            }
        }

        private fun shouldShowAvatar(
            currentMessage: ChatMessage,
            nextMessage: ChatMessage?,
            lastReadMessageStanzaId: String?,
            messageToTimeInterval: Map<ChatMessage, Date?>,
        ): Boolean {
            return !areMessagesInSameGroup(
                currentMessage,
                nextMessage,
                lastReadMessageStanzaId,
                messageToTimeInterval
            )
        }

        private fun getAvatar(
            currentMessage: ChatMessage,
            profileLookup: (String) -> SimpleProfileRealmModel?,
        ): MessageListItem.RegularMessage.ReceivedMessage.Avatar {
            val profile = currentMessage.senderUserId?.let { profileLookup(it) }
            return MessageListItem.RegularMessage.ReceivedMessage.Avatar(
                avatarUrl = profile?.avatarUrl,
                isSuspended = profile?.isSuspended ?: false,
                isDeleted = profile?.isDeleted ?: false,
            )
        }

        private val TIME_GAP_BETWEEN_MESSAGES = 5.toDuration(DurationUnit.MINUTES)

        private fun getMessageSpacing(
            message: ChatMessage?,
            otherMessage: ChatMessage?,
            lastReadMessageStanzaId: String?,
            messageToTimeInterval: Map<ChatMessage, Date?>,
        ): MessageSpacing {
            return when {
                areMessagesInSameGroup(
                    message,
                    otherMessage,
                    lastReadMessageStanzaId,
                    messageToTimeInterval
                ) -> {
                    if (isThereATimeGap(message, otherMessage)) MessageSpacing.SAME_GROUP_LARGE_TIME_GAP
                    else MessageSpacing.SAME_GROUP_SMALL_TIME_GAP
                }

                else -> MessageSpacing.DIFFERENT_GROUPS
            }
        }

        private fun isThereATimeGap(message: ChatMessage?, otherMessage: ChatMessage?): Boolean {
            val createdTimestamp = message?.created?.time ?: return false
            val otherMessageCreatedTimestamp = otherMessage?.created?.time ?: return false

            return abs(createdTimestamp - otherMessageCreatedTimestamp) > TIME_GAP_BETWEEN_MESSAGES.inWholeMilliseconds
        }

        private fun getTranslationLabel(translation: MessageTranslation?): StringResLocalizable? {
            return when (translation) {
                is MessageTranslation.InProgress -> {
                    StringResLocalizable(R.string.label_translation_in_progress)
                }

                is MessageTranslation.Translated -> {
                    StringResLocalizable(R.string.label_translated)
                }

                null -> null
            }
        }
    }
}
