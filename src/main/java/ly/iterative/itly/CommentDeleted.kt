package ly.iterative.itly

/**
 * Comment deleted.
 */
class CommentDeleted(
    /**
     * Number of characters in the comment body.
     */
    bodyLength: Int,
    /**
     * Number of mentions in the comment body.
     */
    mentionCount: Int,
    /**
     * The ID of the post this comment is associated with.
     */
    postId: Int
) : Event(
    "Comment Deleted",
    mapOf(
        "Body Length" to bodyLength,
        "Mention Count" to mentionCount,
        "Post ID" to postId
    ),
    "be9f22d9-04bd-43be-a79d-04dcf6a10e70",
    "2.0.0"
)
