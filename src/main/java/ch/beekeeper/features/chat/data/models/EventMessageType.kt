/*
 * Holds the type strings that toEventMessage maps to EventMessage subclasses. A wrapper with any
 * other type string gives null there.
 */
package ch.beekeeper.features.chat.data.models

/**
 * The type strings of event messages (EventMessageWrapper.type).
 */
object EventMessageType {
    const val CHAT_CREATED = "chat_created"
    const val MEMBERS_ADDED = "members_added"
    const val MEMBER_REMOVED = "member_removed"
    const val CHAT_TITLE_CHANGED = "chat_title_changed"
    const val CHAT_DESCRIPTION_CHANGED = "chat_description_changed"
    const val CHAT_AVATAR_CHANGED = "chat_avatar_changed"
    const val CHAT_DELETED = "chat_deleted"
    const val GENERIC = "generic"
}
