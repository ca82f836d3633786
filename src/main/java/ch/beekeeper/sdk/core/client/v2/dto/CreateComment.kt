package ch.beekeeper.sdk.core.client.v2.dto

/**
 * Body of `POST posts/{postId}/comments`; the uuid lets the server drop a repeated send.
 */
data class CreateComment(
    val text: String,
    val uuid: String
)
