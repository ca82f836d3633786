package ly.iterative.itly

/**
 * Comment unliked.
 */
class CommentUnliked(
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
    "Comment Unliked",
    mapOf(
        "Body Length" to bodyLength,
        "Mention Count" to mentionCount,
        "Post ID" to postId
    ),
    "e62a5cbe-28da-49ca-b88f-53d817fdb2f6",
    "2.0.0"
)
