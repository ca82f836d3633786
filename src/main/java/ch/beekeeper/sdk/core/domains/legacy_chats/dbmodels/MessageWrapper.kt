package ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels

import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.AddonWrapper
import java.util.Date

/**
 * Holds exactly one of a saved or a pending message; the other is always null.
 */
class MessageWrapper {

    val message: Message?
    val pendingMessage: PendingMessage?

    constructor(message: Message) {
        this.message = message
        this.pendingMessage = null
    }

    constructor(pendingMessage: PendingMessage) {
        this.message = null
        this.pendingMessage = pendingMessage
    }

    /**
     * Pending messages have no id yet, so this is null for them.
     */
    val id: Int?
        get() = message?.id

    val isSavedMessage: Boolean
        get() = message != null

    val isPendingMessage: Boolean
        get() = pendingMessage != null

    /**
     * Getters fall back to the pending message whenever message is null, relying on the one-of-two
     * rule set by the constructors.
     */
    val isValid: Boolean
        get() = message?.isValid ?: pendingMessage!!.isValid

    val addons: List<AddonWrapper>
        get() = message?.addons ?: pendingMessage!!.addons

    /**
     * Returns the time the object was created.
     *
     * @return the time the object was created
     */
    val created: Date
        get() = message?.created ?: pendingMessage!!.created

    /**
     * Only saved messages carry a user id and translation; pending ones return null.
     */
    val userId: String?
        get() = this.message?.userId

    val isEvent: Boolean
        get() = message?.isEvent ?: pendingMessage!!.isEvent

    val translation: MessageTranslation?
        get() = message?.translation

    /**
     * Returns text message .
     *
     * @return text message
     */
    val text: String
        get() = message?.let { it.text ?: "" } ?: pendingMessage!!.text ?: ""

    /**
     * Returns true if message contains files, false otherwise.
     */
    val containsFiles: Boolean
        get() = message?.containsFiles ?: pendingMessage!!.containsFiles

    val containsVoiceRecordings: Boolean
        get() = message?.containsVoiceRecordings ?: pendingMessage!!.containsVoiceRecordings

    /**
     * Returns true if message contains photos, false otherwise.
     */
    val containsPhotos: Boolean
        get() = message?.containsPhotos ?: pendingMessage!!.containsPhotos

    /**
     * Saved messages count their links list, null links giving the pending path, which throws
     * since pendingMessage is null.
     */
    val linkCount: Int get() =
        this.message?.links?.size ?: pendingMessage!!.linkCount

    /**
     * Returns UUID of the message.
     *
     * @return UUID of the message
     */
    val uuid: String get() =
        message?.let { it.uuid ?: "" } ?: pendingMessage!!.uuid

    val mentions: List<ConversationMention>
        get() = message?.getMentions() ?: pendingMessage!!.mentions

}
