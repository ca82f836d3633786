/*
 * Turns chat UI facts passed in by callers into Itly analytics events, with one public method per
 * event, each forwarding its arguments to the matching static Itly call. The class keeps no state,
 * and the companion's helpers derive the shared fields: the conversation type string comes from
 * the group flag, and the formatting names come from the message's HtmlTag set. Every method
 * except trackChatMessageReplyClicked stamps its event with the REPLATFORMED chat version. The
 * message-level events (sent, context menu, receipts, deleted, translated, translation hidden) all
 * derive PLAIN or RICH formatting from whether the tag set is empty. Counts and flags come from
 * callers and are not validated or clamped here.
 */
package ch.beekeeper.features.chat.analytics

import ch.beekeeper.features.chat.dagger.scopes.ChatScope
import ch.beekeeper.sdk.ui.utils.html.HtmlTag
import javax.inject.Inject
import kotlin.time.Duration
import ly.iterative.itly.ChatArchived
import ly.iterative.itly.ChatCreated
import ly.iterative.itly.ChatInfoWindowOpened
import ly.iterative.itly.ChatMessageContextMenuOpened
import ly.iterative.itly.ChatMessageDeleted
import ly.iterative.itly.ChatMessageMessageReceiptsOpened
import ly.iterative.itly.ChatMessageSent
import ly.iterative.itly.ChatMessageTranslated
import ly.iterative.itly.ChatMessageTranslationHidden
import ly.iterative.itly.ChatOpened
import ly.iterative.itly.Itly
import ly.iterative.itly.NavigationBarChatsTabClicked

@ChatScope
class ChatAnalytics @Inject constructor() {

    companion object {
        /**
         * These exact strings are sent as conversationType by trackChatOpened and the
         * message-level events, so changing them changes the recorded values.
         */
        private const val CONVERSATION_TYPE_ONE_ON_ONE = "One-on-One"
        private const val CONVERSATION_TYPE_GROUP = "Group"

        /**
         * Converts a tag set to the array the Itly events take for formatting type. Each tag
         * becomes its name via getName, then toSet drops repeats, so tags that map to the same
         * name count once. For example, {Bold, Italic} gives ["bold", "italics"], and an empty set
         * gives an empty array. The result keeps the first-seen order of the input's iteration.
         */
        private fun getFormattingType(tags: Set<HtmlTag>) = tags
            .map { getName(it) }
            .toSet()
            .toTypedArray()

        /**
         * This when has no else branch, so adding a subtype to HtmlTag stops this from compiling
         * until the new subtype gets a name here, which keeps every tag reportable. Some names
         * differ from the type names: Underline gives "underlined", Italic gives "italics" and
         * Hyperlink gives "link".
         */
        private fun getName(name: HtmlTag) = when (name) {
            is HtmlTag.Bold -> "bold"
            is HtmlTag.Underline -> "underlined"
            is HtmlTag.Strikethrough -> "strikethrough"
            is HtmlTag.Italic -> "italics"
            is HtmlTag.Hyperlink -> "link"
        }

        /**
         * true gives "Group", and false gives "One-on-One".
         */
        private fun getConversationType(isGroupChat: Boolean) =
            if (isGroupChat) CONVERSATION_TYPE_GROUP else CONVERSATION_TYPE_ONE_ON_ONE
    }

    /**
     * Takes no input, so the event carries nothing beyond the fixed chat version.
     */
    fun trackChatsTabClicked() {
        Itly.navigationBarChatsTabClicked(NavigationBarChatsTabClicked.ChatVersion.REPLATFORMED)
    }

    /**
     * Unlike the other events, chatCreated takes a ConversationType enum instead of the string
     * from getConversationType, so the two constants above play no part here. Keep both mappings
     * in step when changing the group and one-on-one split.
     */
    fun trackChatCreated(isGroupChat: Boolean) {
        Itly.chatCreated(
            chatVersion = ChatCreated.ChatVersion.REPLATFORMED,
            conversationType = if (isGroupChat) {
                ChatCreated.ConversationType.GROUP
            } else {
                ChatCreated.ConversationType.ONE_ON_ONE
            }
        )
    }

    /**
     * All flags pass straight through. Only isGroupChat is transformed, into the conversation type
     * string. The other parameters map onto Itly's shorter argument names, such as isAdmin to
     * admin and isUnread to unread.
     */
    fun trackChatOpened(
        isGroupChat: Boolean,
        isMuted: Boolean,
        isAdmin: Boolean,
        isArchived: Boolean,
        isUnread: Boolean,
    ) {
        // Every argument is named, so the order here need not follow the Itly parameter order.
        Itly.chatOpened(
            // senderIsOwner: Boolean
            admin = isAdmin,

            // isArchived: Boolean
            archived = isArchived,

            // chatVersion: ChatVersion
            chatVersion = ChatOpened.ChatVersion.REPLATFORMED,

            // conversationType: String
            conversationType = getConversationType(isGroupChat),

            // isMuted: Boolean
            muted = isMuted,

            // chatHasUnreadMessages: Boolean
            unread = isUnread,
        )
    }

    /**
     * Only the admin flag varies. openedFrom is fixed to CHAT_NAME, so every call records the info
     * window as opened that way, whatever the caller's path.
     */
    fun trackChatInfoWindowOpened(isAdmin: Boolean) {
        Itly.chatInfoWindowOpened(
            // senderIsOwner: Boolean
            admin = isAdmin,

            // chatVersion: ChatVersion
            chatVersion = ChatInfoWindowOpened.ChatVersion.REPLATFORMED,

            // openedFrom: OpenedFrom
            openedFrom = ChatInfoWindowOpened.OpenedFrom.CHAT_NAME,
        )
    }

    /**
     * bodyLength, linkCount and mentionCount are forwarded exactly as given, with no range check,
     * so a zero reaches the event as zero.
     */
    fun trackChatMessageSent(
        isGroupChat: Boolean,
        isMuted: Boolean,
        isAdmin: Boolean,
        bodyLength: Int,
        containsFile: Boolean,
        containsImage: Boolean,
        containsVoiceRecording: Boolean,
        linkCount: Int,
        mentionCount: Int,
        tags: Set<HtmlTag>,
        isReply: Boolean,
    ) {
        // Both formatting fields come from the one tag set: chatsFormattingAdded is PLAIN only
        // when tags is empty and RICH otherwise, and chatsFormattingType lists the names. For
        // example, {Bold, Hyperlink} gives RICH with ["bold", "link"], and {} gives PLAIN with an
        // empty array, however long the body is.
        Itly.chatMessageSent(
            // senderIsOwner: Boolean
            admin = isAdmin,

            // messageLengthCharacters: Int
            bodyLength = bodyLength,

            // chatsFormattingAdded: ChatsFormattingAdded
            chatsFormattingAdded = if (tags.isEmpty()) {
                ChatMessageSent.ChatsFormattingAdded.PLAIN
            } else {
                ChatMessageSent.ChatsFormattingAdded.RICH
            },

            // formattingType: Array<String>
            chatsFormattingType = getFormattingType(tags),

            // chatVersion: ChatVersion
            chatVersion = ChatMessageSent.ChatVersion.REPLATFORMED,

            // containsFileAttachment: Boolean
            containsFile = containsFile,

            // containsImageAttachment: Boolean
            containsImage = containsImage,

            // containsVoiceRecording: Boolean
            containsVoiceRecording = containsVoiceRecording,

            // conversationType: String
            conversationType = getConversationType(isGroupChat),

            // isReply: Boolean
            isReply = isReply,

            // numLinksAdded: Int
            linkCount = linkCount,

            // numMentionsAdded: Int
            mentionCount = mentionCount,

            // chatIsMuted: Boolean
            muted = isMuted,
        )
    }

    /**
     * The caller picks the Itly TriggeredFrom value, so this class adds no mapping of its own and
     * only the chat version is fixed.
     */
    fun trackChatArchived(triggeredFrom: ChatArchived.TriggeredFrom) {
        Itly.chatArchived(
            chatVersion = ChatArchived.ChatVersion.REPLATFORMED,
            triggeredFrom = triggeredFrom,
        )
    }

    /**
     * Takes the same message facts as trackChatMessageSent plus isMessageSender. openMethod is
     * fixed to LONG_PRESS below, so every call is recorded as a long press whatever opened the
     * menu.
     */
    fun trackChatMessageContextMenuOpened(
        isMessageSender: Boolean,
        isGroupChat: Boolean,
        isMuted: Boolean,
        isAdmin: Boolean,
        bodyLength: Int,
        containsFile: Boolean,
        containsImage: Boolean,
        containsVoiceRecording: Boolean,
        linkCount: Int,
        mentionCount: Int,
        tags: Set<HtmlTag>,
        isReply: Boolean,
    ) {
        // The formatting fields follow the same empty-set rule as in trackChatMessageSent but use
        // this event's own ChatsFormattingAdded enum, because each Itly event type carries its own
        // copy.
        Itly.chatMessageContextMenuOpened(
            // senderIsOwner: Boolean
            admin = isAdmin,

            // messageLengthCharacters: Int
            bodyLength = bodyLength,

            // chatsFormattingAdded: ChatsFormattingAdded
            chatsFormattingAdded = if (tags.isEmpty()) {
                ChatMessageContextMenuOpened.ChatsFormattingAdded.PLAIN
            } else {
                ChatMessageContextMenuOpened.ChatsFormattingAdded.RICH
            },

            // messageFormattingType: Array<String>
            chatsFormattingType = getFormattingType(tags),

            // chatVersion: ChatVersion
            chatVersion = ChatMessageContextMenuOpened.ChatVersion.REPLATFORMED,

            // containsFileAttachment: Boolean
            containsFile = containsFile,

            // containsImageAttachment: Boolean
            containsImage = containsImage,

            // containsVoiceRecording: Boolean
            containsVoiceRecording = containsVoiceRecording,

            // conversationType: String
            conversationType = getConversationType(isGroupChat),

            // senderOfMessageIsCurrentUser: Boolean
            isMessageSender = isMessageSender,

            // isReplyToMessage: Boolean
            isReply = isReply,

            // numLinksInMessage: Int
            linkCount = linkCount,

            // numMentionsInMessage: Int
            mentionCount = mentionCount,

            // chatIsMuted: Boolean
            muted = isMuted,

            // openMethod: OpenMethod
            openMethod = ChatMessageContextMenuOpened.OpenMethod.LONG_PRESS,
        )
    }

    /**
     * The parameters and body mirror trackChatMessageSent field for field, differing only in the
     * Itly event type, and there is no isMessageSender here.
     */
    fun trackChatMessageMessageReceiptsOpened(
        isGroupChat: Boolean,
        isMuted: Boolean,
        isAdmin: Boolean,
        bodyLength: Int,
        containsFile: Boolean,
        containsImage: Boolean,
        containsVoiceRecording: Boolean,
        linkCount: Int,
        mentionCount: Int,
        tags: Set<HtmlTag>,
        isReply: Boolean,
    ) {
        Itly.chatMessageMessageReceiptsOpened(
            // senderIsOwner: Boolean
            admin = isAdmin,

            // messageLengthCharacters: Int
            bodyLength = bodyLength,

            // chatsFormattingAdded: ChatsFormattingAdded
            chatsFormattingAdded = if (tags.isEmpty()) {
                ChatMessageMessageReceiptsOpened.ChatsFormattingAdded.PLAIN
            } else {
                ChatMessageMessageReceiptsOpened.ChatsFormattingAdded.RICH
            },

            // formattingType: Array<String>
            chatsFormattingType = getFormattingType(tags),

            // chatVersion: ChatVersion
            chatVersion = ChatMessageMessageReceiptsOpened.ChatVersion.REPLATFORMED,

            // containsFileAttachment: Boolean
            containsFile = containsFile,

            // containsImageAttachment: Boolean
            containsImage = containsImage,

            // containsVoiceRecording: Boolean
            containsVoiceRecording = containsVoiceRecording,

            // conversationType: String
            conversationType = getConversationType(isGroupChat),

            // isReply: Boolean
            isReply = isReply,

            // numLinksAdded: Int
            linkCount = linkCount,

            // numMentionsAdded: Int
            mentionCount = mentionCount,

            // chatIsMuted: Boolean
            muted = isMuted,
        )
    }

    fun trackChatMessageDeleted(
        isGroupChat: Boolean,
        isMuted: Boolean,
        isAdmin: Boolean,
        bodyLength: Int,
        containsFile: Boolean,
        containsImage: Boolean,
        containsVoiceRecording: Boolean,
        linkCount: Int,
        mentionCount: Int,
        age: Duration,
        tags: Set<HtmlTag>,
        isReply: Boolean,
    ) {
        // age is truncated to whole minutes before the Int conversion. For example, 150 seconds
        // gives 2, and anything under a minute gives 0.
        Itly.chatMessageDeleted(
            // senderIsOwner: Boolean
            admin = isAdmin,

            // messageTimeToDeleteMinutes: Int
            age = age.inWholeMinutes.toInt(),

            // messageLengthCharacters: Int
            bodyLength = bodyLength,

            // chatsFormattingAdded: ChatsFormattingAdded
            chatsFormattingAdded = if (tags.isEmpty()) {
                ChatMessageDeleted.ChatsFormattingAdded.PLAIN
            } else {
                ChatMessageDeleted.ChatsFormattingAdded.RICH
            },

            // messageFormattingType: Array<String>
            chatsFormattingType = getFormattingType(tags),

            // chatVersion: ChatVersion
            chatVersion = ChatMessageDeleted.ChatVersion.REPLATFORMED,

            // containsFileAttachment: Boolean
            containsFile = containsFile,

            // containsImageAttachment: Boolean
            containsImage = containsImage,

            // containsVoiceRecording: Boolean
            containsVoiceRecording = containsVoiceRecording,

            // conversationType: String
            conversationType = getConversationType(isGroupChat),

            // isReplyToMessage: Boolean
            isReply = isReply,

            // numLinksInMessage: Int
            linkCount = linkCount,

            // numMentionsInMessage: Int
            mentionCount = mentionCount,

            // chatIsMuted: Boolean
            muted = isMuted,
        )
    }

    /**
     * Adds targetLanguage, forwarded as given with no format check, alongside isMessageSender. The
     * other fields mirror the rest of the message events.
     */
    fun trackChatMessageTranslated(
        isMessageSender: Boolean,
        isGroupChat: Boolean,
        isMuted: Boolean,
        isAdmin: Boolean,
        bodyLength: Int,
        containsFile: Boolean,
        containsImage: Boolean,
        containsVoiceRecording: Boolean,
        linkCount: Int,
        mentionCount: Int,
        targetLanguage: String,
        tags: Set<HtmlTag>,
        isReply: Boolean,
    ) {
        Itly.chatMessageTranslated(
            // senderIsOwner: Boolean
            admin = isAdmin,

            // messageLengthCharacters: Int
            bodyLength = bodyLength,

            // chatsFormattingAdded: ChatsFormattingAdded
            chatsFormattingAdded = if (tags.isEmpty()) {
                ChatMessageTranslated.ChatsFormattingAdded.PLAIN
            } else {
                ChatMessageTranslated.ChatsFormattingAdded.RICH
            },

            // messageFormattingType: Array<String>
            chatsFormattingType = getFormattingType(tags),

            // chatVersion: ChatVersion
            chatVersion = ChatMessageTranslated.ChatVersion.REPLATFORMED,

            // containsFileAttachment: Boolean
            containsFile = containsFile,

            // containsImageAttachment: Boolean
            containsImage = containsImage,

            // containsVoiceRecording: Boolean
            containsVoiceRecording = containsVoiceRecording,

            // conversationType: String
            conversationType = getConversationType(isGroupChat),

            // senderOfMessageIsCurrentUser: Boolean
            isMessageSender = isMessageSender,

            // isReplyToMessage: Boolean
            isReply = isReply,

            // numLinksInMessage: Int
            linkCount = linkCount,

            // numMentionsInMessage: Int
            mentionCount = mentionCount,

            // chatIsMuted: Boolean
            muted = isMuted,

            // languageOfTranslation: String
            targetLanguage = targetLanguage,
        )
    }

    /**
     * Takes exactly the same arguments as trackChatMessageTranslated and fills the same fields;
     * only the Itly event type differs. Calling both with the same values therefore gives the two
     * events identical properties.
     */
    fun trackChatMessageTranslationHidden(
        isMessageSender: Boolean,
        isGroupChat: Boolean,
        isMuted: Boolean,
        isAdmin: Boolean,
        bodyLength: Int,
        containsFile: Boolean,
        containsImage: Boolean,
        containsVoiceRecording: Boolean,
        linkCount: Int,
        mentionCount: Int,
        targetLanguage: String,
        tags: Set<HtmlTag>,
        isReply: Boolean,
    ) {
        Itly.chatMessageTranslationHidden(
            // senderIsOwner: Boolean
            admin = isAdmin,

            // messageLengthCharacters: Int
            bodyLength = bodyLength,

            // chatsFormattingAdded: ChatsFormattingAdded
            chatsFormattingAdded = if (tags.isEmpty()) {
                ChatMessageTranslationHidden.ChatsFormattingAdded.PLAIN
            } else {
                ChatMessageTranslationHidden.ChatsFormattingAdded.RICH
            },

            // messageFormattingType: Array<String>
            chatsFormattingType = getFormattingType(tags),

            // chatVersion: ChatVersion
            chatVersion = ChatMessageTranslationHidden.ChatVersion.REPLATFORMED,

            // containsFileAttachment: Boolean
            containsFile = containsFile,

            // containsImageAttachment: Boolean
            containsImage = containsImage,

            // containsVoiceRecording: Boolean
            containsVoiceRecording = containsVoiceRecording,

            // conversationType: String
            conversationType = getConversationType(isGroupChat),

            // senderOfMessageIsCurrentUser: Boolean
            isMessageSender = isMessageSender,

            // isReplyToMessage: Boolean
            isReply = isReply,

            // numLinksInMessage: Int
            linkCount = linkCount,

            // numMentionsInMessage: Int
            mentionCount = mentionCount,

            // chatIsMuted: Boolean
            muted = isMuted,

            // languageOfTranslation: String
            targetLanguage = targetLanguage,
        )
    }

    /**
     * This is the only method that sends no chat version or other property:
     * chatMessageReplyClicked is called with no arguments.
     */
    fun trackChatMessageReplyClicked() {
        Itly.chatMessageReplyClicked()
    }
}
