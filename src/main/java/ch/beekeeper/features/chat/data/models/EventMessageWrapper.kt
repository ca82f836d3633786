/*
 * Holds an event message's type string and its name/value payload tree, and turns them into a
 * typed EventMessage on request. Gson calls TreeNodeListAdapter whenever it writes or reads the
 * payload field. toEventMessage picks the subclass by type and looks payload fields up by the
 * companion's FIELD_ names. When a required field is missing the result is null, not an exception.
 */
package ch.beekeeper.features.chat.data.models

import ch.beekeeper.sdk.core.utils.extensions.TreeNode
import ch.beekeeper.sdk.core.utils.extensions.getListOfStrings
import ch.beekeeper.sdk.core.utils.extensions.getOptionalString
import ch.beekeeper.sdk.core.utils.extensions.getString
import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * An event message (chat created, members added, title changed...) as stored with a chat message
 * or inbox item: its type and its payload tree, kept as JSON in Realm.
 */
data class EventMessageWrapper(
    val type: String,
    @JsonAdapter(TreeNodeListAdapter::class)
    val payload: List<TreeNode> = emptyList()
) {

    /**
     * Null when the payload lacks a field its type needs.
     */
    fun toEventMessage(): EventMessage? = try {
        // Required fields are read with getString or getListOfStrings, optional ones with
        // getOptionalString. Only a NoSuchElementException from these lookups becomes null; any
        // other exception propagates to the caller.
        when (type) {
            // Example: type "chat_created" with a payload leaf named "actor" and value "u1" gives
            // ChatCreated("u1").
            EventMessageType.CHAT_CREATED -> EventMessage.ChatCreated(payload.getString(FIELD_ACTOR))
            EventMessageType.MEMBERS_ADDED -> EventMessage.MembersAdded(
                payload.getString(FIELD_ACTOR),
                payload.getListOfStrings(FIELD_MEMBERS)
            )
            EventMessageType.MEMBER_REMOVED -> EventMessage.MemberRemoved(
                payload.getString(FIELD_ACTOR),
                payload.getString(FIELD_MEMBER)
            )
            EventMessageType.CHAT_TITLE_CHANGED -> EventMessage.ChatTitleChanged(
                payload.getString(FIELD_ACTOR),
                payload.getString(FIELD_NEW_TITLE)
            )
            EventMessageType.CHAT_DESCRIPTION_CHANGED -> EventMessage.ChatDescriptionChanged(
                payload.getString(FIELD_ACTOR),
                payload.getOptionalString(FIELD_NEW_DESCRIPTION)
            )
            EventMessageType.CHAT_AVATAR_CHANGED -> EventMessage.ChatAvatarChanged(
                payload.getString(FIELD_ACTOR),
                payload.getOptionalString(FIELD_NEW_AVATAR)
            )
            // Reads no payload, so this type always gives ChatDeleted, whatever the payload holds.
            EventMessageType.CHAT_DELETED -> EventMessage.ChatDeleted
            EventMessageType.GENERIC -> EventMessage.Generic(payload.getString(FIELD_BODY))
            else -> null
        }
    } catch (_: NoSuchElementException) {
        null
    }

    /**
     * Each subclass carries the fields its type needs. userIds gathers every user id the event
     * names into one set.
     */
    sealed class EventMessage {
        /**
         * The users the event names.
         */
        open val userIds: Set<String>
            get() = emptySet()

        data class ChatCreated(val actor: String) : EventMessage() {
            override val userIds get() = setOf(actor)
        }

        data class MembersAdded(val actor: String, val members: List<String>) : EventMessage() {
            /**
             * Set union drops duplicates: actor "a" with members [a, b] gives {a, b}.
             */
            override val userIds get() = setOf(actor) + members
        }

        data class MemberRemoved(val actor: String, val member: String) : EventMessage() {
            override val userIds get() = setOf(actor, member)
        }

        data class ChatTitleChanged(val actor: String, val newTitle: String) : EventMessage() {
            override val userIds get() = setOf(actor)
        }

        data class ChatDescriptionChanged(val actor: String, val newDescription: String?) : EventMessage() {
            override val userIds get() = setOf(actor)
        }

        data class ChatAvatarChanged(val actor: String, val newAvatar: String?) : EventMessage() {
            override val userIds get() = setOf(actor)
        }

        /**
         * Generic and ChatDeleted keep the empty userIds default.
         */
        data class Generic(val body: String) : EventMessage()

        object ChatDeleted : EventMessage()
    }

    /**
     * Writes the payload as [{"name": n, "value": v} | {"name": n, "children": [...]}, ...].
     */
    class TreeNodeListAdapter : TypeAdapter<List<TreeNode>>() {
        /**
         * A null list is written as JSON null, so read's null branch can read it back.
         */
        override fun write(out: JsonWriter, value: List<TreeNode>?) {
            if (value == null) {
                out.nullValue()
                return
            }
            out.beginArray()
            value.forEach { node ->
                out.beginObject()
                out.name(KEY_NAME).value(node.name)
                // Each object gets either value or children, never both, following the two
                // TreeNode kinds.
                when (node) {
                    is TreeNode.Leaf -> out.name(KEY_VALUE).value(node.value)
                    is TreeNode.InnerNode -> {
                        out.name(KEY_CHILDREN)
                        // Recursion: an inner node's children are written by the same method, so
                        // the nesting in JSON follows the depth of the tree.
                        write(out, node.children)
                    }
                }
                out.endObject()
            }
            out.endArray()
        }

        /**
         * Reverses write. For each object it collects name, value and children in whatever key
         * order they appear, skips unknown keys, and then builds the node.
         */
        override fun read(reader: JsonReader): List<TreeNode>? {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull()
                return null
            }
            val nodes = mutableListOf<TreeNode>()
            reader.beginArray()
            while (reader.hasNext()) {
                // Defaults for absent keys: an object without "name" gets an empty name, and one
                // without "value" gets an empty value.
                var name = ""
                var value: String? = null
                var children: List<TreeNode>? = null
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        KEY_NAME -> name = reader.nextString()
                        KEY_VALUE -> value = reader.nextString()
                        // Nested arrays are parsed by calling read again on the same reader;
                        // "children": null comes back as null.
                        KEY_CHILDREN -> children = read(reader)
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                // Children take precedence. An object with both keys becomes an InnerNode and its
                // value is dropped. {"name":"x"} alone becomes Leaf("x", "").
                nodes.add(children?.let { TreeNode.InnerNode(name, it) } ?: TreeNode.Leaf(name, value.orEmpty()))
            }
            reader.endArray()
            return nodes
        }
    }

    /**
     * FIELD_ names are the payload node names that toEventMessage looks up; KEY_ names are the
     * JSON keys of the adapter's array format.
     */
    companion object {
        const val FIELD_ACTOR = "actor"
        const val FIELD_MEMBERS = "members"
        const val FIELD_MEMBER = "member"
        const val FIELD_NEW_TITLE = "new_title"
        const val FIELD_NEW_DESCRIPTION = "new_description"
        const val FIELD_NEW_AVATAR = "new_avatar"
        const val FIELD_BODY = "body"

        private const val KEY_NAME = "name"
        private const val KEY_VALUE = "value"
        private const val KEY_CHILDREN = "children"
    }
}
