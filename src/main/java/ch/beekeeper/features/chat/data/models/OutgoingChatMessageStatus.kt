/*
 * States of an outbox message, persisted by name in its status column.
 */
package ch.beekeeper.features.chat.data.models

enum class OutgoingChatMessageStatus {
    PENDING, SENT, FAILED
}
