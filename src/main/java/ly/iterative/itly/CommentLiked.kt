package ly.iterative.itly

/**
 * Comment liked.
 */
class CommentLiked(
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
    "Comment Liked",
    mapOf(
        "Body Length" to bodyLength,
        "Mention Count" to mentionCount,
        "Post ID" to postId
    ),
    "333d2a9d-ba47-4905-a888-3be726ad3dd7",
    "2.0.0"
)
