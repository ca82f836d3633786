package ly.iterative.itly

/**
 * Comment edited.
 */
class CommentEdited(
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
    "Comment Edited",
    mapOf(
        "Body Length" to bodyLength,
        "Mention Count" to mentionCount,
        "Post ID" to postId
    ),
    "417a8dcf-9451-4ff8-87d3-a216efea8b6e",
    "2.0.0"
)
