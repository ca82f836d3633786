/*
 * Converts chat data between XMPP transport objects, REST DTOs, Realm database models and
 * app-level models, and gathers the user and group chat ids that stored messages and inbox items
 * refer to. Most list or collection functions map each element through the single-item mapper
 * beside them. Mappers that handle senders, chats or readers need a JIDTranslator to turn JIDs
 * into user or chat ids. Permission flags on group chats and members come from named operations
 * checked with hasOperation. No state is kept between calls.
 */
package ch.beekeeper.features.chat.data

import ch.beekeeper.features.chat.data.dbmodels.AttachmentRealmModel
import ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel
import ch.beekeeper.features.chat.data.dbmodels.GroupChatMemberRealmModel
import ch.beekeeper.features.chat.data.dbmodels.GroupChatRealmModel
import ch.beekeeper.features.chat.data.dbmodels.InboxItemRealmModel
import ch.beekeeper.features.chat.data.dbmodels.MessageHintsRealmModel
import ch.beekeeper.features.chat.data.dtos.GroupChatDTO
import ch.beekeeper.features.chat.data.dtos.GroupChatMemberDTO
import ch.beekeeper.features.chat.data.models.EventMessageWrapper
import ch.beekeeper.features.chat.data.models.GroupChat
import ch.beekeeper.features.chat.data.models.GroupChatMember
import ch.beekeeper.features.chat.data.models.MessageDetails
import ch.beekeeper.features.chat.data.models.Reply
import ch.beekeeper.features.chat.data.models.TypingNotification
import ch.beekeeper.features.chat.extensions.toChatId
import ch.beekeeper.features.chat.extensions.toJID
import ch.beekeeper.features.chat.xmpp.JIDTranslator
import ch.beekeeper.features.chat.xmpp.dto.EventMessage
import ch.beekeeper.features.chat.xmpp.dto.InboxItem
import ch.beekeeper.features.chat.xmpp.dto.Message
import ch.beekeeper.features.chat.xmpp.dto.MessageHints
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.FileAttachment
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileUploadRealmModel
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty
import ch.beekeeper.sdk.core.utils.gson.GsonUtil
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import org.jivesoftware.smackx.chatstates.ChatState

/**
 * Every item in the list gets the same isArchived value, so archived and active inbox pages have
 * to be mapped in separate calls.
 */
fun List<InboxItem>.toRealmModels(isArchived: Boolean, jidTranslator: JIDTranslator) = map { it.toRealmModel(isArchived, jidTranslator) }

/**
 * Inside with(message), plain names such as body, sender and stanzaId come from the message, while
 * this@toRealmModel picks updated, unreadMessageCount and mutedUntil from the inbox item itself. A
 * null sender gives a null messageSenderUserId.
 */
fun InboxItem.toRealmModel(isArchived: Boolean, jidTranslator: JIDTranslator) = with(message) {
    InboxItemRealmModel(
        chatId = chat.toChatId(jidTranslator),
        updated = this@toRealmModel.updated,
        messageBody = body,
        messageAttachmentUsageType = fileAttachment?.usageType,
        eventMessage = eventMessage?.toWrapper(),
        messageSenderUserId = sender?.let { jidTranslator.getUserIdFromJID(it) },
        messageStanzaId = stanzaId,
        messageIsDeleted = isDeleted,
        unreadMessageCount = this@toRealmModel.unreadMessageCount,
        isArchived = isArchived,
        mutedUntil = this@toRealmModel.mutedUntil
    )
}

fun ch.beekeeper.features.chat.xmpp.dto.MessageDetails.toMessageDetails(jidTranslator: JIDTranslator): MessageDetails {
    return MessageDetails(
        readList = this.readList.map { it.toUserInfoItem(jidTranslator) },
        unreadList = this.unreadList.map { it.toUserInfoItem(jidTranslator) }
    )
}

/**
 * userId is null when userJid is null or when toJID returns null; timestamp is copied unchanged.
 */
fun ch.beekeeper.features.chat.xmpp.dto.MessageDetails.UserInfoItem.toUserInfoItem(jidTranslator: JIDTranslator) =
    MessageDetails.UserInfoItem(
        timestamp = this.timestamp,
        userId = this.userJid?.toJID()?.let { jidTranslator.getUserIdFromJID(it) }
    )

fun List<GroupChatRealmModel>.toGroupChats() = map { it.toGroupChat() }

fun GroupChatRealmModel.toGroupChat() =
    GroupChat(
        id = this.id,
        title = this.title,
        avatarUrl = this.avatar,
        badgeIconUrl = this.badgeIconUrl
    )


fun List<GroupChatDTO>.toRealmModels() = map { it.toRealmModel() }

/**
 * Each can* flag is the result of hasOperation for one operation name. For example, a DTO whose
 * operations include "leave" but not "add_member" stores canLeave true and canAddMember false.
 */
fun GroupChatDTO.toRealmModel() =
    GroupChatRealmModel(
        id = this.id,
        avatar = this.avatar?.takeUnlessEmpty(),
        title = this.title,
        description = this.description?.takeUnlessEmpty(),
        canUpdateTitle = this.hasOperation("update_title"),
        canUpdateDescription = this.hasOperation("update_description"),
        canUpdateAvatar = this.hasOperation("update_avatar"),
        canAddMember = this.hasOperation("add_member"),
        canLeave = this.hasOperation("leave"),
        badgeIconUrl = this.badgeIcon?.url?.takeUnlessEmpty()
    )

fun List<GroupChatMemberRealmModel>.toGroupChatMembers() = map { it.toGroupChatMember() }

/**
 * The stored role is turned into a string and parsed back, so its toString form must be a value
 * that Role.parse accepts.
 */
fun GroupChatMemberRealmModel.toGroupChatMember() =
    GroupChatMember(
        userId = this.userId,
        groupChatId = this.groupChatId,
        role = GroupChatMember.Role.parse(this.role.toString())
    )

fun List<GroupChatMemberDTO>.toRealmModels(groupChatId: String) = map { it.toRealmModel(groupChatId) }

fun GroupChatMemberDTO.toRealmModel(groupChatId: String) =
    GroupChatMemberRealmModel(
        userId = this.userId,
        groupChatId = groupChatId,
        role = this.role,
        canRemove = this.hasOperation("remove"),
        canGrantAdmin = this.hasOperation("grant_admin"),
        canRevokeAdmin = this.hasOperation("revoke_admin")
    )

fun EventMessage.toWrapper() = EventMessageWrapper(
    type = this.type,
    payload = this.payload
)

/**
 * The message sender is optional and maps to null when absent, but the reply sender is passed
 * straight to getUserIdFromJID.
 */
fun Message.toRealmModel(jidTranslator: JIDTranslator) = ChatMessageRealmModel(
    stanzaId = this.stanzaId,
    chatId = this.chat.toChatId(jidTranslator),
    senderUserId = this.sender?.let { jidTranslator.getUserIdFromJID(it) },
    body = this.body,
    attachment = this.fileAttachment?.toRealmModel(),
    eventMessage = this.eventMessage?.toWrapper(),
    created = this.created,
    reply = this.reply?.let { Reply(it.stanzaId, jidTranslator.getUserIdFromJID(it.sender)) },
    messageHints = this.messageHints?.toRealmModel(),
    queryId = this.queryId,
    receiptState = this.receiptState,
    isMarkedAsRead = this.isMarkedAsRead,
    isDeleted = this.isDeleted,
    isInvisible = this.isInvisible
)

fun Collection<Message>.toRealmModels(jidTranslator: JIDTranslator) = map { it.toRealmModel(jidTranslator) }

/**
 * Gson deserializes the attachment payload directly, so the payload's JSON field names must match
 * the fields of AttachmentRealmModel. A payload that is not a JsonObject is cast to null before it
 * reaches Gson.
 */
fun FileAttachment.toRealmModel(): AttachmentRealmModel {
    return GsonUtil.gson.fromJson(
        /* json = */ payload as? JsonObject,
        /* typeOfT = */ object : TypeToken<AttachmentRealmModel>() {}.type
    )
}
fun MessageHints.toRealmModel() = MessageHintsRealmModel(hideReceipts)

/**
 * The id is the hashCode of the upload id. url uses the uploaded URL when there is one and
 * otherwise falls back to originalFileUri, so uploads still in progress show the local file. A
 * missing fileName becomes an empty string.
 */
fun FileUploadRealmModel.toAttachment(): AttachmentRealmModel {
    return AttachmentRealmModel(
        id = this.id.hashCode(),
        url = this.uploadedUrl?.toString() ?: this.originalFileUri,
        mimeType = this.mimeType,
        usageType = this.usageType.toString(),
        fileName = this.fileName ?: "",
        mediaHeight = this.mediaHeight,
        mediaWidth = this.mediaWidth,
        mediaDuration = this.mediaDuration
    )
}

/**
 * The per-message sets are flattened and deduplicated again, so a user who appears in many
 * messages is listed once.
 */
fun Collection<ChatMessageRealmModel>.getUserIdsFromMessages() = flatMap { it.getUserIdsFromMessage() }.toSet()

/**
 * Gathers the sender, any user ids in the event message and the reply's sender. For example,
 * sender "a", event ids ["a","b"] and reply sender "b" give {"a","b"}.
 */
fun ChatMessageRealmModel.getUserIdsFromMessage(): Set<String> {
    val userIds = this.senderUserId?.let { listOf(it) } ?: emptyList()
    val eventMessageUserIds = this.eventMessage?.toEventMessage()?.userIds
    val result = if (eventMessageUserIds != null) {
        userIds + eventMessageUserIds
    } else {
        userIds
    }
    return (this.reply?.senderUserId?.let { result + it } ?: result).toSet()
}

/**
 * Messages without a reply, or whose reply has no stanzaId, are skipped.
 */
fun Collection<ChatMessageRealmModel>.getReplyStanzaIdsFromMessages() = mapNotNull { it.reply?.stanzaId }.toSet()

/**
 * Merges the item's own userId, the last message's sender and the event message user ids. Items
 * with no event message add an empty set.
 */
fun Collection<InboxItemRealmModel>.getUserIds(): Set<String> {
    val userIds = mapNotNull { it.userId }
    val messageSenderIds = mapNotNull { it.messageSenderUserId }
    val eventMessageIds = flatMap { it.eventMessage?.toEventMessage()?.userIds ?: setOf() }
    return (userIds + messageSenderIds + eventMessageIds).toSet()
}

fun Collection<InboxItemRealmModel>.getGroupChatIds() = mapNotNull { it.groupChatId }.toSet()

/**
 * The when has no else branch, so adding a State value means adding a branch here.
 */
fun TypingNotification.State.toChatState(): ChatState = when (this) {
    TypingNotification.State.COMPOSING -> ChatState.composing
    TypingNotification.State.PAUSED -> ChatState.paused
}

/**
 * Only composing maps to COMPOSING. Every other Smack ChatState, such as active, inactive or gone,
 * is reported as PAUSED.
 */
fun ch.beekeeper.features.chat.xmpp.dto.TypingNotification.toTypingNotification(jidTranslator: JIDTranslator): TypingNotification {
    return TypingNotification(
        state = when (this.chatState) {
            ChatState.composing -> TypingNotification.State.COMPOSING
            else -> TypingNotification.State.PAUSED
        },
        userId = jidTranslator.getUserIdFromJID(this.user)
    )
}
