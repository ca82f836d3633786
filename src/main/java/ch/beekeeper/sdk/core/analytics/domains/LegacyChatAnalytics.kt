/*
 * Turns legacy chat UI actions into analytics events over two channels. Typed events go through
 * the static generated Itly functions. Each is tagged with the LEGACY chat version and filled from
 * a Conversation plus a message model. String-keyed events go through the injected
 * Analytics.trackLegacyEvent, using a map built by getPropertiesFor or trackVoiceRecordingEvent
 * and merged with action-specific entries. ConversationTypes.convert maps raw conversation type
 * strings to labels for both channels. The class keeps no mutable state, and the two single and
 * bulk archive methods emit one event on each channel.
 */
package ch.beekeeper.sdk.core.analytics.domains

import ch.beekeeper.sdk.core.analytics.Analytics
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Conversation
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Message
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.MessageWrapper
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.PendingMessage
import ch.beekeeper.sdk.core.utils.extensions.until

import java.util.Date

import javax.inject.Inject

import kotlin.time.Duration

import ly.iterative.itly.ChatArchived
import ly.iterative.itly.ChatInfoWindowOpened
import ly.iterative.itly.ChatMessageContextMenuOpened
import ly.iterative.itly.ChatMessageDeleted
import ly.iterative.itly.ChatMessageMessageReceiptsOpened
import ly.iterative.itly.ChatMessageSent
import ly.iterative.itly.ChatMessageToTaskClicked
import ly.iterative.itly.ChatMessageTranslated
import ly.iterative.itly.ChatMessageTranslationHidden
import ly.iterative.itly.ChatOpened
import ly.iterative.itly.Itly
import ly.iterative.itly.PhoneCallButtonClicked

/**
 * Injected so callers get an instance wired to the Analytics that receives the string-keyed legacy
 * events; Itly events bypass it and go through the static Itly object.
 */
class LegacyChatAnalytics @Inject constructor(
    private val analytics: Analytics
) {

    /**
     * Every flag is read straight from the Conversation, and the raw type string is mapped by
     * ConversationTypes.convert, so "group" is sent as "Group" and an unlisted value as "Unknown".
     */
    fun trackChatOpened(conversation: Conversation) {
        Itly.chatOpened(
            admin = conversation.isAdmin,
            archived = conversation.isArchived,
            chatVersion = ChatOpened.ChatVersion.LEGACY,
            conversationType = ConversationTypes.convert(conversation.conversationType),
            muted = conversation.isMuted,
            unread = conversation.isUnread,
        )
    }

    /**
     * text may be null, and orEmpty then makes bodyLength 0. Each attachment flag compares the
     * nullable check with true, so a null fileUsageType yields false for all three. Formatting is
     * always PLAIN with no types, isReply is always false, and the conversation id comes from the
     * message rather than the Conversation.
     */
    fun trackChatMessageSent(message: PendingMessage, conversation: Conversation) {
        Itly.chatMessageSent(
            admin = conversation.isAdmin,
            bodyLength = message.text.orEmpty().length,
            chatsFormattingAdded = ChatMessageSent.ChatsFormattingAdded.PLAIN,
            chatsFormattingType = emptyArray(),
            chatVersion = ChatMessageSent.ChatVersion.LEGACY,
            containsFile = message.fileUsageType?.isFileAttachment() == true,
            containsImage = message.fileUsageType?.isImage() == true,
            containsVoiceRecording = message.fileUsageType?.isVoiceRecording() == true,
            conversationType = ConversationTypes.convert(conversation.conversationType),
            isReply = false,
            linkCount = message.linkCount,
            mentionCount = message.mentions.size,
            muted = conversation.isMuted,
            conversationId = message.conversationId
        )
    }

    /**
     * Same field set as the sent event, but built from a stored Message whose attachment flags are
     * plain booleans. Mentions come from getMentions(), and the id again comes from the message.
     */
    fun trackChatMessageReceiptsOpened(message: Message, conversation: Conversation) {
        Itly.chatMessageMessageReceiptsOpened(
            admin = conversation.isAdmin,
            bodyLength = message.text.orEmpty().length,
            chatsFormattingAdded = ChatMessageMessageReceiptsOpened.ChatsFormattingAdded.PLAIN,
            chatsFormattingType = emptyArray(),
            chatVersion = ChatMessageMessageReceiptsOpened.ChatVersion.LEGACY,
            containsFile = message.containsFiles,
            containsImage = message.containsPhotos,
            containsVoiceRecording = message.containsVoiceRecordings,
            conversationType = ConversationTypes.convert(conversation.conversationType),
            isReply = false,
            linkCount = message.linkCount,
            mentionCount = message.getMentions().size,
            muted = conversation.isMuted,
            conversationId = message.conversationId
        )
    }

    /**
     * The caller supplies how the menu was opened and whether the current user wrote the message,
     * since neither can be read from the wrapper or conversation. Here text is read without
     * orEmpty, and the id sent is conversation.id.
     */
    fun trackChatMessageContextMenuOpened(
        message: MessageWrapper,
        conversation: Conversation,
        openMethod: ChatMessageContextMenuOpened.OpenMethod,
        isMessageSender: Boolean,
    ) {
        Itly.chatMessageContextMenuOpened(
            admin = conversation.isAdmin,
            bodyLength = message.text.length,
            chatsFormattingAdded = ChatMessageContextMenuOpened.ChatsFormattingAdded.PLAIN,
            chatsFormattingType = emptyArray(),
            chatVersion = ChatMessageContextMenuOpened.ChatVersion.LEGACY,
            containsFile = message.containsFiles,
            containsImage = message.containsPhotos,
            containsVoiceRecording = message.containsVoiceRecordings,
            conversationType = ConversationTypes.convert(conversation.conversationType),
            isMessageSender = isMessageSender,
            isReply = false,
            linkCount = message.linkCount,
            mentionCount = message.mentions.size,
            muted = conversation.isMuted,
            openMethod = openMethod,
            conversationId = conversation.id,
        )
    }

    fun trackChatMessageDeleted(
        message: MessageWrapper,
        conversation: Conversation
    ) {
        // Duration from the message's created date to now, via until; inWholeMinutes truncates, so
        // a message sent 90 seconds ago reports age 1 and one sent 59 seconds ago reports 0. toInt
        // narrows the Long result.
        val timeSinceSent = message.created.until(Date())

        Itly.chatMessageDeleted(
            admin = conversation.isAdmin,
            age = timeSinceSent.inWholeMinutes.toInt(),
            bodyLength = message.text.length,
            chatsFormattingType = emptyArray(),
            chatsFormattingAdded = ChatMessageDeleted.ChatsFormattingAdded.PLAIN,
            chatVersion = ChatMessageDeleted.ChatVersion.LEGACY,
            containsFile = message.containsFiles,
            containsImage = message.containsPhotos,
            containsVoiceRecording = message.containsVoiceRecordings,
            conversationType = ConversationTypes.convert(conversation.conversationType),
            isReply = false,
            linkCount = message.linkCount,
            mentionCount = message.mentions.size,
            muted = conversation.isMuted,
            conversationId = conversation.id,
        )
    }

    /**
     * Translation events carry the chosen target language string unchanged, plus the caller's
     * isMessageSender flag.
     */
    fun trackChatMessageTranslated(
        message: MessageWrapper,
        conversation: Conversation,
        isMessageSender: Boolean,
        targetLanguage: String,
    ) {
        Itly.chatMessageTranslated(
            admin = conversation.isAdmin,
            bodyLength = message.text.length,
            chatsFormattingAdded = ChatMessageTranslated.ChatsFormattingAdded.PLAIN,
            chatsFormattingType = emptyArray(),
            chatVersion = ChatMessageTranslated.ChatVersion.LEGACY,
            conversationType = ConversationTypes.convert(conversation.conversationType),
            containsFile = message.containsFiles,
            containsImage = message.containsPhotos,
            containsVoiceRecording = message.containsVoiceRecordings,
            isMessageSender = isMessageSender,
            isReply = false,
            linkCount = message.linkCount,
            mentionCount = message.mentions.size,
            muted = conversation.isMuted,
            targetLanguage = targetLanguage,
            conversationId = conversation.id,
        )
    }

    /**
     * Counterpart of trackChatMessageTranslated for hiding a translation; it sends the same
     * fields, so the two should be changed together.
     */
    fun trackChatMessageTranslationHidden(
        messageWrapper: MessageWrapper,
        conversation: Conversation,
        isMessageSender: Boolean,
        targetLanguage: String
    ) {
        Itly.chatMessageTranslationHidden(
            admin = conversation.isAdmin,
            bodyLength = messageWrapper.text.length,
            chatsFormattingAdded = ChatMessageTranslationHidden.ChatsFormattingAdded.PLAIN,
            chatsFormattingType = emptyArray(),
            chatVersion = ChatMessageTranslationHidden.ChatVersion.LEGACY,
            conversationType = ConversationTypes.convert(conversation.conversationType),
            containsFile = messageWrapper.containsFiles,
            containsImage = messageWrapper.containsPhotos,
            containsVoiceRecording = messageWrapper.containsVoiceRecordings,
            isMessageSender = isMessageSender,
            isReply = false,
            linkCount = messageWrapper.linkCount,
            mentionCount = messageWrapper.mentions.size,
            muted = conversation.isMuted,
            targetLanguage = targetLanguage,
            conversationId = conversation.id,
        )
    }

    /**
     * Sends the common message fields when a message is turned into a task; unlike the translation
     * and context-menu events, it has no isMessageSender.
     */
    fun trackChatMessageToTaskClicked(messageWrapper: MessageWrapper, conversation: Conversation) {
        Itly.chatMessageToTaskClicked(
            admin = conversation.isAdmin,
            bodyLength = messageWrapper.text.length,
            chatsFormattingAdded = ChatMessageToTaskClicked.ChatsFormattingAdded.PLAIN,
            chatsFormattingType = emptyArray(),
            chatVersion = ChatMessageToTaskClicked.ChatVersion.LEGACY,
            containsFile = messageWrapper.containsFiles,
            containsImage = messageWrapper.containsPhotos,
            containsVoiceRecording = messageWrapper.containsVoiceRecordings,
            conversationType = ConversationTypes.convert(conversation.conversationType),
            isReply = false,
            linkCount = messageWrapper.linkCount,
            mentionCount = messageWrapper.mentions.size,
            muted = conversation.isMuted,
            conversationId = conversation.id,
        )
    }

    /**
     * Only the admin flag comes from the conversation; openedFrom is fixed to CHAT_NAME on every
     * call.
     */
    fun trackChatInfoWindowOpened(conversation: Conversation) {
        Itly.chatInfoWindowOpened(
            admin = conversation.isAdmin,
            chatVersion = ChatInfoWindowOpened.ChatVersion.LEGACY,
            openedFrom = ChatInfoWindowOpened.OpenedFrom.CHAT_NAME
        )
    }

    /**
     * Takes no input; both chat version and source are constants.
     */
    fun trackCallChatButtonClicked() {
        Itly.phoneCallButtonClicked(
            chatVersion = PhoneCallButtonClicked.ChatVersion.LEGACY,
            source = PhoneCallButtonClicked.Source.CONVERSATION
        )
    }

    // region Legacy Analytics
    private fun getPropertiesFor(conversation: Conversation? = null) = buildMap {
        // Base map for the legacy events. "Content Type" is always "Conversation"; the other six
        // keys are added only when a conversation is passed, so the no-argument form yields a
        // single entry. Callers append with +, where the right-hand map wins on a repeated key.
        put("Content Type", "Conversation")
        conversation?.let {
            put("Conversation ID", it.id)
            // Stored as the converted label, so it matches what the typed events send.
            put("Conversation Type", ConversationTypes.convert(it.conversationType))
            put("Muted", conversation.isMuted)
            put("Folder", conversation.folder)
            put("Admin", conversation.isAdmin)
            put("Has Unread Messages", conversation.isUnread)
        }
    }

    /**
     * conversation may be null, in which case only Content Type and Action "Ended" are sent.
     */
    fun trackChatSessionCompletedWithConversation(conversation: Conversation?) {
        analytics.trackLegacyEvent(
            eventName = CHAT_SESSION,
            properties = getPropertiesFor(conversation) + mapOf(
                ACTION to "Ended",
            )
        )
    }

    /**
     * No conversation is available here, so the type is fixed to One-on-One and no ID is sent.
     */
    fun trackConversationCreatedWithUser() {
        analytics.trackLegacyEvent(
            eventName = CHAT_CONVERSATION,
            properties = getPropertiesFor() + mapOf(
                ACTION to "Create",
                "Conversation Type" to ConversationTypes.ONE_ON_ONE
            )
        )
    }

    /**
     * The ID is passed in and the type fixed to Group, giving for id 42 the map {Content Type:
     * Conversation, Action: Create, Conversation ID: 42, Conversation Type: Group}.
     */
    fun trackConversationCreated(conversationId: Int) {
        analytics.trackLegacyEvent(
            eventName = CHAT_CONVERSATION,
            properties = getPropertiesFor() + mapOf(
                ACTION to "Create",
                "Conversation ID" to conversationId,
                "Conversation Type" to ConversationTypes.GROUP
            )
        )
    }

    /**
     * The member and admin methods below share one shape: a CHAT_CONVERSATION event, the given ID
     * and the type fixed to Group; only the Action string differs.
     */
    fun trackChatMemberAdded(conversationId: Int) {
        analytics.trackLegacyEvent(
            eventName = CHAT_CONVERSATION,
            properties = getPropertiesFor() + mapOf(
                ACTION to "Add Member",
                "Conversation ID" to conversationId,
                "Conversation Type" to ConversationTypes.GROUP
            )
        )
    }

    fun trackChatMemberRemoved(conversationId: Int) {
        analytics.trackLegacyEvent(
            eventName = CHAT_CONVERSATION,
            properties = getPropertiesFor() + mapOf(
                ACTION to "Remove Member",
                "Conversation ID" to conversationId,
                "Conversation Type" to ConversationTypes.GROUP
            )
        )
    }

    fun trackChatMakeAdmin(conversationId: Int) {
        analytics.trackLegacyEvent(
            eventName = CHAT_CONVERSATION,
            properties = getPropertiesFor() + mapOf(
                ACTION to "Make Admin",
                "Conversation ID" to conversationId,
                "Conversation Type" to ConversationTypes.GROUP
            )
        )
    }

    fun trackChatRevokeAdmin(conversationId: Int) {
        analytics.trackLegacyEvent(
            eventName = CHAT_CONVERSATION,
            properties = getPropertiesFor() + mapOf(
                ACTION to "Revoke Admin",
                "Conversation ID" to conversationId,
                "Conversation Type" to ConversationTypes.GROUP
            )
        )
    }

    /**
     * The type is fixed to Group; no conversation object is consulted.
     */
    fun trackConversationLeft(conversationId: Int) {
        analytics.trackLegacyEvent(
            eventName = CHAT_CONVERSATION,
            properties = getPropertiesFor() + mapOf(
                ACTION to "Leave",
                "Conversation ID" to conversationId,
                "Conversation Type" to ConversationTypes.GROUP
            )
        )
    }

    /**
     * Adds the mute length in hours exactly as passed, with no range check.
     */
    fun trackConversationMuted(conversationId: Int, hours: Long) {
        analytics.trackLegacyEvent(
            eventName = CHAT_CONVERSATION,
            properties = getPropertiesFor() + mapOf(
                ACTION to "Mute",
                "Conversation ID" to conversationId,
                "Conversation Type" to ConversationTypes.GROUP,
                "Hours Muted" to hours
            )
        )
    }

    fun trackConversationUnmuted(conversationId: Int) {
        analytics.trackLegacyEvent(
            eventName = CHAT_CONVERSATION,
            properties = getPropertiesFor() + mapOf(
                ACTION to "Unmute",
                "Conversation ID" to conversationId,
                "Conversation Type" to ConversationTypes.GROUP
            )
        )
    }

    /**
     * Emits two events in turn: a typed chatArchived recording where the action began, then a
     * legacy Archive event that carries conversation properties only when conversation is
     * non-null.
     */
    fun trackConversationArchived(
        conversation: Conversation?,
        triggeredFrom: ChatArchived.TriggeredFrom
    ) {
        // triggeredFrom is the only caller-provided value in the typed event.
        Itly.chatArchived(
            chatVersion = ChatArchived.ChatVersion.LEGACY,
            triggeredFrom = triggeredFrom,
        )
        analytics.trackLegacyEvent(
            eventName = CHAT_CONVERSATION,
            properties = getPropertiesFor(conversation) + mapOf(
                ACTION to "Archive"
            )
        )
    }

    /**
     * Only the legacy channel is used here; there is no typed unarchive event.
     */
    fun trackConversationUnarchived(conversation: Conversation?) {
        analytics.trackLegacyEvent(
            eventName = CHAT_CONVERSATION,
            properties = getPropertiesFor(conversation) + mapOf(
                ACTION to "Unarchive"
            )
        )
    }

    /**
     * A bulk archive sends one typed chatArchived event regardless of count, plus one legacy event
     * carrying the count.
     */
    fun trackConversationsArchived(
        count: Int,
        triggeredFrom: ChatArchived.TriggeredFrom,
    ) {
        Itly.chatArchived(
            chatVersion = ChatArchived.ChatVersion.LEGACY,
            triggeredFrom = triggeredFrom,
        )
        analytics.trackLegacyEvent(
            eventName = CHAT_CONVERSATION,
            properties = getPropertiesFor() + mapOf(
                ACTION to "Bulk Archive",
                "Conversation Count" to count,
            )
        )
    }

    /**
     * The count is sent as given, and no conversation properties are added.
     */
    fun trackConversationsUnarchived(count: Int) {
        analytics.trackLegacyEvent(
            eventName = CHAT_CONVERSATION,
            properties = getPropertiesFor() + mapOf(
                ACTION to "Bulk Unarchive",
                "Conversation Count" to count,
            )
        )
    }

    fun trackConversationsMarkedAsRead(count: Int) {
        analytics.trackLegacyEvent(
            eventName = CHAT_CONVERSATION,
            properties = getPropertiesFor() + mapOf(
                ACTION to "Bulk Mark Read",
                "Conversation Count" to count,
            )
        )
    }

    /**
     * Adds the caller's On Last Page flag to the conversation properties, which are present only
     * for a non-null conversation.
     */
    fun trackConversationJumpToBottomButtonClicked(conversation: Conversation?, onLastPage: Boolean) {
        analytics.trackLegacyEvent(
            eventName = CHAT_CONVERSATION,
            properties = getPropertiesFor(conversation) + mapOf(
                ACTION to "Jump to Bottom",
                "On Last Page" to onLastPage,
            )
        )
    }

    /**
     * The playback methods forward to trackVoiceRecordingEvent with their own action name;
     * contentType defaults to "Message" and callers may override it.
     */
    fun trackVoiceRecordingPlaybackStarted(
        length: Duration?,
        offsetPercentage: Int?,
        messageUUID: String? = null,
        contentType: String = "Message",
    ) {
        trackVoiceRecordingEvent(
            action = "Play",
            length = length,
            offsetPercentage = offsetPercentage,
            messageUUID = messageUUID,
            contentType = contentType,
        )
    }

    fun trackVoiceRecordingPlaybackPaused(
        length: Duration?,
        offsetPercentage: Int?,
        messageUUID: String? = null,
        contentType: String = "Message",
    ) {
        trackVoiceRecordingEvent(
            action = "Pause",
            length = length,
            offsetPercentage = offsetPercentage,
            messageUUID = messageUUID,
            contentType = contentType,
        )
    }

    fun trackVoiceRecordingPlaybackSeekTo(
        length: Duration?,
        offsetPercentage: Int?,
        messageUUID: String? = null,
        contentType: String = "Message",
    ) {
        trackVoiceRecordingEvent(
            action = "Seek",
            length = length,
            offsetPercentage = offsetPercentage,
            messageUUID = messageUUID,
            contentType = contentType,
        )
    }

    /**
     * offsetPercentage is not passed, so the helper's default of 0 is sent as Offset Percentage.
     */
    fun trackVoiceRecordingPlaybackComplete(
        length: Duration?,
        messageUUID: String? = null,
        contentType: String = "Message",
    ) {
        trackVoiceRecordingEvent(
            action = "Ended",
            length = length,
            messageUUID = messageUUID,
            contentType = contentType,
        )
    }

    /**
     * Recorder events use content type "Voice Recorder"; with no length or UUID, the map holds
     * Action, Content Type and Offset Percentage 0.
     */
    fun trackVoiceRecordingStartedRecording() {
        trackVoiceRecordingEvent(
            action = "Start Recording",
            contentType = "Voice Recorder",
        )
    }

    fun trackVoiceRecordingDiscarded(length: Duration?) {
        trackVoiceRecordingEvent(
            action = "Discard",
            length = length,
            contentType = "Voice Recorder",
        )
    }

    /**
     * messageUUID is non-null here, so Message ID is always present.
     */
    fun trackVoiceRecordingSent(length: Duration?, messageUUID: String) {
        trackVoiceRecordingEvent(
            action = "Send",
            length = length,
            messageUUID = messageUUID,
            contentType = "Voice Recorder",
        )
    }

    fun trackVoiceRecordingButtonTapped() {
        trackVoiceRecordingEvent(
            action = "Tap Record Button",
            contentType = "Voice Recorder",
        )
    }

    /**
     * Builds the Voice Recording event map, adding optional keys only for non-null values. A
     * caller passing null offsetPercentage drops that key, while omitting the argument sends 0.
     * For example, Play with length 2.9 s, offset 40 and no UUID gives {Action: Play, Content
     * Type: Message, Length: 2, Offset Percentage: 40}.
     */
    private fun trackVoiceRecordingEvent(
        action: String,
        length: Duration? = null,
        offsetPercentage: Int? = 0,
        messageUUID: String? = null,
        contentType: String = "Message"
    ) {
        analytics.trackLegacyEvent(
            eventName = VOICE_RECORDING,
            properties = buildMap {
                put(ACTION, action)
                put(CONTENT_TYPE, contentType)
                // Length is sent in whole seconds, truncated, so 2.9 s becomes 2.
                length?.let { put("Length", it.inWholeSeconds) }
                length?.let { put("Length", it.inWholeSeconds) }
                offsetPercentage?.let { put("Offset Percentage", it) }
                messageUUID?.let { put("Message ID", it) }
            }
        )
    }

    /**
     * Matching is exact and case-sensitive, so "Group" or "one-on-one" maps to "Unknown". The
     * constants are also used directly where the type is known without a conversation.
     */
    object ConversationTypes {
        const val SURVEY = "Survey"
        const val CAMPAIGN = "Campaign"
        const val ONE_ON_ONE = "One-on-One"
        const val GROUP = "Group"

        fun convert(conversationType: String): String = when (conversationType) {
            "survey" -> SURVEY
            "campaign" -> CAMPAIGN
            "one_on_one" -> ONE_ON_ONE
            "group" -> GROUP
            else -> "Unknown"
        }
    }

    /**
     * Event names and shared property keys for the legacy channel; CONTENT_TYPE holds the same
     * text as the literal key used in getPropertiesFor.
     */
    internal companion object {
        private const val ACTION = "Action"
        private const val CONTENT_TYPE = "Content Type"
        private const val CHAT_SESSION = "Chat Session"
        private const val CHAT_CONVERSATION = "Chat Conversation"
        private const val VOICE_RECORDING = "Voice Recording"

    }
    // endregion
}
