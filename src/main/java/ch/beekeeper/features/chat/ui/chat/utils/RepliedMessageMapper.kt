/*
 * Builds the preview of a message being replied to, or null when there is no reply id or the
 * replies feature flag is off. The caller passes the message and profile lookups in as functions,
 * so this class only maps data it is handed. A missing message or sender profile yields Loading,
 * so the caller can map again once the data arrives. Otherwise the title, body, italic flag, icon,
 * smallest image and file type are each derived from the message. Type only changes the title
 * wording.
 */
package ch.beekeeper.features.chat.ui.chat.utils

import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.data.dbmodels.ChatMessage
import ch.beekeeper.features.chat.data.dbmodels.isSupported
import ch.beekeeper.features.chat.ui.chat.models.RepliedMessage
import ch.beekeeper.features.chat.ui.chat.viewmodels.toFileAttachment
import ch.beekeeper.features.chat.ui.chat.viewmodels.toMedium
import ch.beekeeper.sdk.core.domains.files.models.FileUsageType
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.extensions.toUri
import ch.beekeeper.sdk.ui.domains.profiles.getLocalizableName
import ch.beekeeper.sdk.ui.utils.extensions.toHtmlLocalizable
import ch.beekeeper.sdk.ui.utils.extensions.toLocalizable
import ch.beekeeper.sdk.ui.utils.localization.DurationLocalizable
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds

internal class RepliedMessageMapper @Inject constructor(
    private val featureflags: FeatureFlags,
    private val userPreferences: UserPreferences,
) {

    /**
     * Returns null rather than Loading when replyStanzaId is null or the flag is off. The feature
     * flag is read only when an id is present.
     */
    fun toRepliedMessage(
        replyStanzaId: String?,
        messageLookup: (String) -> ChatMessage?,
        profileLookup: (String) -> SimpleProfileRealmModel?,
        type: Type,
    ): RepliedMessage? = if (replyStanzaId != null && featureflags.areChatMessageRepliesEnabled()) {
        getRepliedMessage(
            replyStanzaId = replyStanzaId,
            messageLookup = messageLookup,
            profileLookup = profileLookup,
            type = type,
        )
    } else {
        null
    }

    private fun getRepliedMessage(
        replyStanzaId: String,
        messageLookup: (String) -> ChatMessage?,
        profileLookup: (String) -> SimpleProfileRealmModel?,
        type: Type,
    ): RepliedMessage {
        // Either return gives Loading: the message is not found, its senderUserId is null, or no
        // profile is found for that id.
        val message = messageLookup(replyStanzaId) ?: return RepliedMessage.Loading
        val sender = message.senderUserId?.let(profileLookup) ?: return RepliedMessage.Loading

        // italic is true in exactly the cases where getIcon returns null and the body is a
        // placeholder. imageUrl takes the version with the smallest width: widths 320 and 1080
        // give the 320 url. It is null when there is no attachment, medium or version.
        return RepliedMessage.Message(
            title = getTitle(
                sender = sender,
                type = type,
            ),
            body = getMessageBody(message = message),
            italic = message.isDeleted || !message.isSupported(),
            icon = getIcon(message = message),
            imageUrl = message.attachment?.toMedium()?.versions?.minByOrNull { it.width }?.url?.toUri(),
            fileAttachmentType = message.attachment?.toFileAttachment()?.type,
        )
    }

    /**
     * Both branches compare the sender with the signed-in user's id from preferences. REPLYING to
     * someone else wraps their name in a label. REPLIED to someone else shows only the name.
     */
    private fun getTitle(sender: SimpleProfileRealmModel, type: Type): Localizable = when (type) {
        Type.REPLYING -> when (sender.userId) {
            userPreferences.userId -> StringResLocalizable(R.string.label_replying_to_yourself)
            else -> StringResLocalizable(R.string.label_replying_to, sender.getLocalizableName())
        }
        Type.REPLIED -> when (sender.userId) {
            userPreferences.userId -> StringResLocalizable(R.string.label_replied_to_yourself)
            else -> sender.getLocalizableName()
        }
    }

    private fun getMessageBody(message: ChatMessage): Localizable {
        val usageType = message.attachment?.usageType

        // Order matters: deleted wins over unsupported, and both win over attachment types, so a
        // deleted voice recording shows the deleted placeholder, not a duration. A null body in
        // the last branch falls through to EMPTY.
        return when {
            message.isDeleted -> StringResLocalizable(R.string.chat_reply_placeholder_deleted_message)
            !message.isSupported() -> StringResLocalizable(R.string.chat_message_unsupported_message)
            // A missing duration is shown as 0 ms.
            usageType == FileUsageType.VOICE_RECORDING -> DurationLocalizable(duration = (message.attachment?.duration ?: 0L).milliseconds)
            // A file with text uses the text in the last branch. Without text it shows the file
            // name, or EMPTY if the name is null.
            usageType == FileUsageType.ATTACHMENT_FILE && message.body.isNullOrEmpty() -> message.attachment?.name?.toLocalizable() ?: Localizable.EMPTY
            usageType == FileUsageType.ATTACHMENT_IMAGE && message.body.isNullOrEmpty() -> StringResLocalizable(R.string.chat_reply_placeholder_image)
            else -> message.body?.toHtmlLocalizable()
        } ?: Localizable.EMPTY
    }

    /**
     * Returns null for deleted or unsupported messages, for messages with no attachment, and for
     * any other usage type.
     */
    private fun getIcon(message: ChatMessage): RepliedMessage.Icon? {
        if (message.isDeleted || !message.isSupported()) {
            return null
        }
        return when (message.attachment?.usageType) {
            FileUsageType.ATTACHMENT_FILE -> RepliedMessage.Icon.FILE
            FileUsageType.ATTACHMENT_IMAGE -> RepliedMessage.Icon.IMAGE
            FileUsageType.VOICE_RECORDING -> RepliedMessage.Icon.VOICE_RECORDING
            else -> null

        }
    }

    internal enum class Type {
        REPLYING,
        REPLIED,
    }
}
