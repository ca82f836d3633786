/*
 * Turns a stored inbox row into the InboxItem shown in the chat inbox list and chooses its preview
 * line. toInboxItem copies identity fields, counters and flags from the Realm model and takes the
 * title, avatar and sender that the caller has already resolved. It then asks getSnippet for the
 * preview, unless the chat has failed messages. getSnippet picks one preview by priority, and the
 * private helpers build the "name plus text" template and the strings for each attachment type.
 */
package ch.beekeeper.features.chat.ui.inbox.viewmodels

import android.net.Uri

import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.data.dbmodels.InboxItemRealmModel
import ch.beekeeper.features.chat.ui.chat.viewmodels.toLocalizable
import ch.beekeeper.features.chat.ui.inbox.models.InboxItem
import ch.beekeeper.sdk.core.domains.files.models.FileUsageType
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty
import ch.beekeeper.sdk.core.utils.html.EscapeHtmlUtils
import ch.beekeeper.sdk.ui.utils.extensions.toHtmlLocalizable
import ch.beekeeper.sdk.ui.utils.extensions.toLocalizable
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable

fun InboxItemRealmModel.toInboxItem(
    currentUserId: String,
    title: Localizable,
    avatarUrl: Uri?,
    badgeIconUrl: Uri?,
    senderName: Localizable?,
    isSelected: Boolean,
    hasFailedMessages: Boolean,
    isUserSuspended: Boolean,
    isUserDeleted: Boolean,
    profileLookup: (String) -> SimpleProfileRealmModel?,
): InboxItem {
    // Fields that need no lookup are copied from the receiver. Title, avatar, badge, sender name
    // and the suspended and deleted flags come from the caller.
    return InboxItem(
        chatId = chatId,
        userId = userId,
        groupChatId = groupChatId,
        title = title,
        avatarUrl = avatarUrl,
        badgeIconUrl = badgeIconUrl,
        snippet = if (hasFailedMessages) {
            // A failed send replaces the whole preview and also sets hasError. For such chats
            // neither getSnippet nor profileLookup is called.
            StringResLocalizable(R.string.error_inbox_message_failed_to_send)
        } else {
            getSnippet(this, currentUserId, senderName, profileLookup)
        },
        unreadMessageCount = unreadMessageCount,
        mutedUntil = mutedUntil,
        updated = updated,
        isSelected = isSelected,
        hasError = hasFailedMessages,
        isUserSuspended = isUserSuspended,
        isUserDeleted = isUserDeleted,
    )
}

fun getSnippet(
    inboxItem: InboxItemRealmModel,
    currentUserId: String,
    senderName: Localizable?,
    profileLookup: (String) -> SimpleProfileRealmModel?,
): Localizable {
    // Newlines are removed from the body. A body that takeUnlessEmpty rejects gives null, which
    // lets the attachment and event previews take over.
    val messageText = inboxItem.messageBody?.takeUnlessEmpty()?.let { EscapeHtmlUtils.removeNewLines(it) }
    val attachmentType = inboxItem.messageAttachmentUsageType
    val eventMessage = inboxItem.eventMessage
    // Compared with the caller's id, this decides the "you" wording for both text previews and
    // attachment previews.
    val isOwnMessage = inboxItem.messageSenderUserId == currentUserId

    // Branches are checked in priority order: deleted, text, attachment, event, then fallback. For
    // example, a deleted message that still has a body shows the deleted string, and a message
    // with both text and an image shows the text.
    return when {
        inboxItem.messageIsDeleted -> {
            StringResLocalizable(R.string.chat_snippet_message_deleted)
        }

        messageText != null -> {
            val messageTextHtml = messageText.toHtmlLocalizable()
            when {
                // Checked before the group test, so your own messages get the "you" prefix in
                // one-to-one chats too.
                isOwnMessage -> {
                    messageTextHtml.getSnippetWithNamePrefix(
                        StringResLocalizable(R.string.chat_snippet_you)
                    )
                }

                // A group message with a null sender name falls to the plain text below. So does
                // any message from another user in a one-to-one chat.
                inboxItem.isGroupChat && senderName != null -> {
                    messageTextHtml.getSnippetWithNamePrefix(senderName)
                }

                else -> {
                    messageTextHtml
                }
            }
        }

        // Reached only when there is no usable text, for example an image with no caption.
        attachmentType != null -> {
            attachmentType.getAttachmentSnippet(senderName, isOwnMessage)
        }

        // profileLookup lets the event text resolve user ids into profiles.
        eventMessage != null -> {
            eventMessage.toLocalizable(profileLookup)
        }

        else -> {
            StringResLocalizable(R.string.chat_snippet_unsupported_message)
        }
    }
}

/**
 * Fills the snippet template with the sender as the first argument and this text as the second.
 * The string resource decides how the two are laid out.
 */
private fun Localizable.getSnippetWithNamePrefix(name: Localizable?): StringResLocalizable {
    return StringResLocalizable(R.string.template_chat_message_snippet, getSender(name), this)
}

/**
 * A null name becomes "-", so templates with a sender slot always get a value.
 */
private fun getSender(name: Localizable?) = name ?: "-".toLocalizable()

private fun FileUsageType.getAttachmentSnippet(
    name: Localizable?,
    isMe: Boolean,
): Localizable {
    // Your own attachments use fixed sentences without a name. Attachments from others pass the
    // sender, or "-" when it is null.
    return if (isMe) {
        when (this) {
            FileUsageType.ATTACHMENT_IMAGE -> {
                StringResLocalizable(R.string.chat_snippet_you_sent_image)
            }

            FileUsageType.VOICE_RECORDING -> {
                StringResLocalizable(R.string.chat_snippet_you_sent_voice_recording)
            }

            FileUsageType.ATTACHMENT_FILE -> {
                StringResLocalizable(R.string.chat_snippet_you_sent_file)
            }

            else -> {
                // Usage types other than image, voice recording and file show the same unsupported
                // text as the last fallback in getSnippet, in both branches.
                StringResLocalizable(R.string.chat_snippet_unsupported_message)
            }
        }
    } else {
        when (this) {
            FileUsageType.ATTACHMENT_IMAGE -> {
                StringResLocalizable(R.string.chat_snippet_user_sent_image, getSender(name))
            }

            FileUsageType.VOICE_RECORDING -> {
                StringResLocalizable(
                    R.string.chat_snippet_user_sent_voice_recording,
                    getSender(name)
                )
            }

            FileUsageType.ATTACHMENT_FILE -> {
                StringResLocalizable(R.string.chat_snippet_user_sent_file, getSender(name))
            }

            else -> {
                StringResLocalizable(R.string.chat_snippet_unsupported_message)
            }
        }
    }
}
