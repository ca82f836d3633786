/*
 * Hands out message sequence numbers for one conversation, split into a major block of 1000 and a
 * per-instance minor counter.
 */
package ch.beekeeper.sdk.core.domains.legacy_chats.utils

import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.PendingMessage

import io.realm.Realm
import io.realm.Sort

class MessageSequenceGenerator(private val conversationId: Int) {

    private var minorSequenceId = 0

    fun next(realm: Realm): Int {
        val message = realm.where(PendingMessage::class.java)
            .equalTo("conversationId", this.conversationId)
            .sort("sequence", Sort.DESCENDING)
            .findAll()
            .firstOrNull()

        // Major part continues after the highest pending sequence; without pending messages it is 0
        val majorSequenceId = message?.let { it.sequence / MAX_MINOR_SEQUENCE + 1 } ?: 0
        // If the highest pending sequence is 2003, major is 2003 / 1000 + 1 = 3, and the first
        // call gives 3001; with nothing pending, the first call gives 1.
        val sequenceId = majorSequenceId * MAX_MINOR_SEQUENCE + ++minorSequenceId

        return sequenceId
    }

    /**
     * Restarts only the minor counter; the major part is read again from Realm on every call.
     */
    fun reset() {
        minorSequenceId = 0
    }

    companion object {
        private const val MAX_MINOR_SEQUENCE = 1000
    }
}
