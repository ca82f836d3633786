package ch.beekeeper.sdk.ui.adapters.messages

import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.MessageWrapper
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.PendingMessage

/**
 * Generates item ids for MessageWrappers:
 * - saved messages use the id of their message
 * - pending messages get a negative id derived from their creation time and sequence,
 *   cached by the wrapper's uuid
 */
class MessageWrapperIdGenerator {

    private val itemIdCache = mutableMapOf<String, Long>()

    /**
     * Saved ids are not cached, so they always track the current message id.
     */
    fun getId(messageWrapper: MessageWrapper): Long {
        val uuid = messageWrapper.uuid
        val cachedId = itemIdCache[uuid]
        if (cachedId != null) return cachedId

        return if (messageWrapper.isSavedMessage) {
            messageWrapper.message!!.id.toLong()
        } else {
            val pendingMessage = messageWrapper.pendingMessage!!
            val id = calculateUniqueItemId(pendingMessage)
            itemIdCache[uuid] = id
            id
        }
    }

    /**
     * For created time 1_234_567_890_123 ms and sequence 5: 67_890_123 * 1_000_000 + 5 + 3 =
     * 67_890_123_000_008, negated. The result is always negative, keeping it apart from positive
     * saved ids; sequences of a million or more can collide.
     */
    private fun calculateUniqueItemId(message: PendingMessage) =
        -(message.created.time % 100_000_000L * 1_000_000L + message.sequence + 3L)

}
