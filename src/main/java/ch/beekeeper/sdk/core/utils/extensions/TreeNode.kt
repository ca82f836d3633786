/*
 * Models a named tree in which leaves carry string values and inner nodes hold ordered child
 * lists.
 */
package ch.beekeeper.sdk.core.utils.extensions

sealed interface TreeNode {
    val name: String

    data class Leaf(
        override val name: String,
        val value: String
    ) : TreeNode

    data class InnerNode(
        override val name: String,
        val children: List<TreeNode>
    ) : TreeNode
}
