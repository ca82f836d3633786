/*
 * Pairs an event type string with a tree-node payload, which defaults to an empty list.
 */
package ch.beekeeper.features.chat.xmpp.dto

import ch.beekeeper.sdk.core.utils.extensions.TreeNode

data class EventMessage(
        val type: String,
        val payload: List<TreeNode> = emptyList()
)
