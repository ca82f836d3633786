/*
 * Names the three ways an inbox update may treat a chat's unread count.
 */
package ch.beekeeper.features.chat.data.params

enum class UnreadCountUpdate {
    RESET, INCREMENT, KEEP
}
