package ly.iterative.itly

/**
 * Comment reported.
 */
class CommentReported(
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
    "Comment Reported",
    mapOf(
        "Body Length" to bodyLength,
        "Mention Count" to mentionCount,
        "Post ID" to postId
    ),
    "a431485d-9c44-4138-9e0b-e8c24adf2a77",
    "2.0.0"
)
