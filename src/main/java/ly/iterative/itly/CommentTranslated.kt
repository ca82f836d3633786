package ly.iterative.itly

/**
 * Comment translated.
 */
class CommentTranslated(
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
    postId: Int,
    /**
     * The language the comment was translated to.
     */
    targetLanguage: String
) : Event(
    "Comment Translated",
    mapOf(
        "Body Length" to bodyLength,
        "Mention Count" to mentionCount,
        "Post ID" to postId,
        "Target Language" to targetLanguage
    ),
    "a87818d6-7762-4377-bf43-f4fa6ec96cfb",
    "2.0.0"
)
