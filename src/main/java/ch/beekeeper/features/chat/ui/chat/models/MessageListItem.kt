package ch.beekeeper.features.chat.ui.chat.models

import android.net.Uri
import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import ch.beekeeper.sdk.ui.domains.files.models.FileAttachment
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import java.util.Date

/**
 * One row of the chat's message list.
 */
sealed class MessageListItem {

    interface WithMessageId {
        val messageId: MessageId
    }

    interface WithTime {
        val created: Date
    }

    data class UnreadMarker(val isFirstMessage: Boolean) : MessageListItem()

    data class TimeSeparator(
        override val created: Date,
        val localizedTimestamp: Localizable,
    ) : MessageListItem(), WithTime

    data class EventMessage(
        val stableId: String,
        override val messageId: MessageId,
        val text: Localizable,
    ) : MessageListItem(), WithMessageId

    /**
     * The "is typing" row; label is null in one-to-one chats, where only avatars are shown.
     */
    data class TypingMessage(
        val avatarUrls: List<Uri?>,
        val label: Localizable?,
        val canShowAvatarAtTheEnd: Boolean,
    ) : MessageListItem()

    sealed class RegularMessage : MessageListItem(), WithMessageId, WithTime {
        abstract val stableId: String
        abstract val body: Localizable
        abstract val medium: MediumRealmModel?
        abstract val attachment: FileAttachment?
        abstract val replyContext: RepliedMessage?
        abstract val isDeleted: Boolean
        abstract val isUnsupported: Boolean
        abstract val isHighlighted: Boolean
        abstract val messageCreated: Date
        abstract val showTime: Boolean
        abstract val localizedTimestamp: Localizable
        abstract val actionBarVisible: Boolean
        abstract val selectedMessageHint: Localizable
        abstract val previousMessageSpacing: MessageSpacing
        abstract val nextMessageSpacing: MessageSpacing
        abstract val translationLabel: Localizable?
        abstract val isReplyingEnabled: Boolean

        override val created: Date
            get() = messageCreated

        /**
         * Deleted and unsupported messages show a placeholder text in italics.
         */
        val italic: Boolean
            get() = isUnsupported

        /**
         * The selected message (the one showing its hint) is tinted with the link color.
         */
        val useLinkColorBackground: Boolean
            get() = actionBarVisible

        data class SentMessage(
            override val stableId: String,
            override val messageId: MessageId,
            override val body: Localizable,
            override val medium: MediumRealmModel?,
            override val attachment: FileAttachment?,
            override val replyContext: RepliedMessage?,
            override val isDeleted: Boolean,
            override val isUnsupported: Boolean,
            override val isHighlighted: Boolean,
            override val messageCreated: Date,
            override val showTime: Boolean,
            override val localizedTimestamp: Localizable,
            override val actionBarVisible: Boolean,
            override val selectedMessageHint: Localizable,
            override val previousMessageSpacing: MessageSpacing,
            override val nextMessageSpacing: MessageSpacing,
            override val translationLabel: Localizable?,
            override val isReplyingEnabled: Boolean,
            val receiptState: MessageReceiptState?,
        ) : RegularMessage()

        data class ReceivedMessage(
            override val stableId: String,
            override val messageId: MessageId,
            override val body: Localizable,
            override val medium: MediumRealmModel?,
            override val attachment: FileAttachment?,
            override val replyContext: RepliedMessage?,
            override val isDeleted: Boolean,
            override val isUnsupported: Boolean,
            override val isHighlighted: Boolean,
            override val messageCreated: Date,
            override val showTime: Boolean,
            override val localizedTimestamp: Localizable,
            override val actionBarVisible: Boolean,
            override val selectedMessageHint: Localizable,
            override val previousMessageSpacing: MessageSpacing,
            override val nextMessageSpacing: MessageSpacing,
            override val translationLabel: Localizable?,
            override val isReplyingEnabled: Boolean,
            val senderName: Localizable?,
            val avatar: Avatar?,
            val showAvatar: Boolean,
        ) : RegularMessage() {

            data class Avatar(
                val avatarUrl: Uri?,
                val isSuspended: Boolean,
                val isDeleted: Boolean,
            )
        }
    }
}
