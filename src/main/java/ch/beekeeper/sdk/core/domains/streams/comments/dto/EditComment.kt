/*
 * Request body carrying the replacement text of an edited comment.
 */
package ch.beekeeper.sdk.core.domains.streams.comments.dto

data class EditComment(private val text: String)
