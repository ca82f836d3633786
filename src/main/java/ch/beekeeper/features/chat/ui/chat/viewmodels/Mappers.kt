/*
 * Converts chat database models into UI models. Event messages become localized sentences, with
 * actor and member names resolved through a caller-supplied profile lookup. An attachment maps to
 * a medium only when its usage type is a medium, and to a file attachment only when it is a file
 * attachment. Stored messages become message-info entries, whose receipt icon comes from
 * getMessageReceiptState. Profile and message lookups are passed in as functions, so callers
 * decide where that data comes from.
 */
package ch.beekeeper.features.chat.ui.chat.viewmodels

import android.net.Uri

import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.data.dbmodels.AttachmentRealmModel
import ch.beekeeper.features.chat.data.dbmodels.ChatMessage
import ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel
import ch.beekeeper.features.chat.data.models.EventMessageWrapper
import ch.beekeeper.features.chat.ui.chat.models.MessageReceiptState
import ch.beekeeper.features.chat.ui.chat.utils.RepliedMessageMapper
import ch.beekeeper.features.chat.ui.messageinfo.models.MessageInfo
import ch.beekeeper.features.chat.xmpp.dto.MessageReceiptState as MessageReceiptStateDto
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumVersionRealmModel
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel
import ch.beekeeper.sdk.ui.domains.files.models.FileAttachment
import ch.beekeeper.sdk.ui.domains.files.models.FileAttachmentStatus
import ch.beekeeper.sdk.ui.domains.files.models.FileAttachmentType
import ch.beekeeper.sdk.ui.domains.profiles.getLocalizableName
import ch.beekeeper.sdk.ui.domains.profiles.getLocalizableNames
import ch.beekeeper.sdk.ui.utils.extensions.toHtmlLocalizable
import ch.beekeeper.sdk.ui.utils.extensions.toLocalizable
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable

import io.realm.RealmList

/**
 * Picks one string resource per event kind and passes even a null profile on to
 * getLocalizableName. ChatDeleted and a null result from toEventMessage both show the
 * unsupported-message text.
 */
internal fun EventMessageWrapper.toLocalizable(profileLookup: (String) -> SimpleProfileRealmModel?): Localizable =
    when (val message = toEventMessage()) {
        is EventMessageWrapper.EventMessage.ChatCreated -> {
            StringResLocalizable(
                R.string.chat_event_chat_created,
                profileLookup(message.actor).getLocalizableName()
            )
        }
        is EventMessageWrapper.EventMessage.MembersAdded -> {
            // mapNotNull drops members whose profile is not found, so the name list can be shorter
            // than message.members, or even empty.
            StringResLocalizable(
                R.string.chat_event_chat_members_added,
                profileLookup(message.actor).getLocalizableName(),
                message.members.mapNotNull(profileLookup).getLocalizableNames()
            )
        }
        is EventMessageWrapper.EventMessage.MemberRemoved -> {
            // Removing oneself counts as leaving. When actor equals member, the single-name left
            // text is used instead of the two-name removed text.
            if (message.actor == message.member) {
                StringResLocalizable(
                    R.string.chat_event_chat_member_left,
                    profileLookup(message.actor).getLocalizableName()
                )
            } else {
                StringResLocalizable(
                    R.string.chat_event_chat_member_removed,
                    profileLookup(message.actor).getLocalizableName(),
                    profileLookup(message.member).getLocalizableName()
                )
            }
        }
        is EventMessageWrapper.EventMessage.ChatTitleChanged -> {
            // The new title is passed as given, not looked up, as the second format argument.
            StringResLocalizable(
                R.string.chat_event_chat_renamed,
                profileLookup(message.actor).getLocalizableName(),
                message.newTitle
            )
        }
        is EventMessageWrapper.EventMessage.ChatDescriptionChanged -> {
            StringResLocalizable(
                R.string.chat_event_chat_description_changed,
                profileLookup(message.actor).getLocalizableName()
            )
        }
        is EventMessageWrapper.EventMessage.ChatAvatarChanged -> {
            StringResLocalizable(
                R.string.chat_event_chat_avatar_changed,
                profileLookup(message.actor).getLocalizableName()
            )
        }
        is EventMessageWrapper.EventMessage.Generic -> message.body.toLocalizable()
        is EventMessageWrapper.EventMessage.ChatDeleted,
        null -> {
            StringResLocalizable(R.string.chat_snippet_unsupported_message)
        }
    }

/**
 * Used when the attachment has no width or height. For example, width null and height 480 gives a
 * 300 x 480 medium.
 */
private const val MEDIUM_FALLBACK_HEIGHT = 300
private const val MEDIUM_FALLBACK_WIDTH = 300

/**
 * Returns null for non-medium usage types, so callers can still try toFileAttachment on the same
 * attachment.
 */
internal fun AttachmentRealmModel.toMedium(): MediumRealmModel? {
    if (!usageType.isMedium()) {
        return null
    }
    return MediumRealmModel().also { medium ->
        medium.id = id
        medium.width = width ?: MEDIUM_FALLBACK_WIDTH
        medium.height = height ?: MEDIUM_FALLBACK_HEIGHT
        medium.setUsageType(usageType)
        medium.url = url.orEmpty()
        medium.duration = duration
        // The list is created before the loop so that the non-null assertion inside it holds. When
        // versions is null, the medium keeps an empty list rather than null.
        medium.versions = RealmList()
        versions?.forEach { version ->
            medium.versions!!.add(
                MediumVersionRealmModel(
                    url = version.url,
                    name = version.name.orEmpty(),
                    height = version.height,
                    width = version.width
                )
            )
        }
    }
}

/**
 * Status is resolved in order. With no fileDownloads map, the attachment is Disabled. Otherwise a
 * download state stored for its uri wins. If there is none, it is Locked when fileDownloadsLocked
 * is set and Initial when it is not.
 */
internal fun AttachmentRealmModel.toFileAttachment(
    fileDownloads: Map<Uri, FileAttachmentStatus>? = null,
    fileDownloadsLocked: Boolean = false
): FileAttachment? {
    if (!usageType.isFileAttachment()) {
        return null
    }

    return FileAttachment(
        name = name.orEmpty(),
        type = FileAttachmentType.fromMimeType(mediaType),
        status = fileDownloads?.let { downloads ->
            downloads[uri] ?: if (fileDownloadsLocked) {
                FileAttachmentStatus.Locked
            } else {
                FileAttachmentStatus.Initial
            }
        } ?: FileAttachmentStatus.Disabled,
        size = size
    )
}

/**
 * Calls toFileAttachment with its defaults, so file attachments in message info are always
 * Disabled. Receipts are treated as enabled, and the replied message is resolved through the
 * supplied lookups.
 */
internal fun ChatMessageRealmModel.toMessageInfo(
    repliedMessageMapper: RepliedMessageMapper,
    profileLookup: (String) -> SimpleProfileRealmModel?,
    messageLookup: (String) -> ChatMessage?
): MessageInfo {
    return MessageInfo(
        body = body?.toHtmlLocalizable() ?: Localizable.EMPTY,
        medium = attachment?.toMedium(),
        fileAttachment = attachment?.toFileAttachment(),
        time = created,
        receiptState = getMessageReceiptState(
            receiptState = receiptState,
            isFailed = isFailed,
            areChatMessageReceiptsEnabled = true,
            forceHidingReceipts = hideReceipts,
            isDeleted = isDeleted
        ),
        repliedMessage = repliedMessageMapper.toRepliedMessage(
            replyStanzaId = reply?.stanzaId,
            messageLookup = messageLookup,
            profileLookup = profileLookup,
            type = RepliedMessageMapper.Type.REPLIED
        ),
        visible = true,
        hideReceipts = hideReceipts
    )
}

/**
 * The checks run in order. Deleted or force-hidden messages are INVISIBLE before anything else is
 * considered. With no receipt yet, the result depends on isFailed. A receipt arriving while
 * receipts are disabled is INVISIBLE. Example: receiptState PARTIALLY_READ, receipts enabled and
 * not deleted gives PARTIALLY_READ.
 */
internal fun getMessageReceiptState(
    receiptState: MessageReceiptStateDto?,
    isFailed: Boolean,
    areChatMessageReceiptsEnabled: Boolean,
    forceHidingReceipts: Boolean,
    isDeleted: Boolean = false
): MessageReceiptState {
    return when {
        isDeleted || forceHidingReceipts -> MessageReceiptState.INVISIBLE
        // isFailed only matters while no receipt exists. Once receiptState is set, the failure
        // flag is ignored.
        receiptState == null -> if (isFailed) {
            MessageReceiptState.FAILED
        } else {
            MessageReceiptState.SENDING
        }
        else -> if (!areChatMessageReceiptsEnabled) {
            MessageReceiptState.INVISIBLE
        } else {
            when (receiptState) {
                MessageReceiptStateDto.FULLY_READ -> {
                    MessageReceiptState.READ
                }
                MessageReceiptStateDto.PARTIALLY_READ -> {
                    MessageReceiptState.PARTIALLY_READ
                }
                else -> {
                    // Every receipt value other than FULLY_READ and PARTIALLY_READ is shown as
                    // SENT.
                    MessageReceiptState.SENT
                }
            }
        }
    }
}
