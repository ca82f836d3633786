package ly.iterative.itly

/**
 * Comment created.
 */
class CommentCreated(
    /**
     * Number of characters in the comment body.
     */
    bodyLength: Int,
    /**
     * Number of mentions in the comment body.
     */
    mentionCount: Int,
    /**
     * Type of formatting used in the post.
     */
    postFormattingType: PostFormattingType,
    /**
     * The ID of the post this comment is associated with.
     */
    postId: Int
) : Event(
    "Comment Created",
    mapOf(
        "Body Length" to bodyLength,
        "Mention Count" to mentionCount,
        "Post Formatting Type" to postFormattingType.value,
        "Post ID" to postId
    ),
    "170fa6ff-c39a-4994-b8d0-837abc6a854f",
    "3.0.0"
) {
    /**
     * All possible values that can be assigned to the "Post Formatting Type" property.
     */
    enum class PostFormattingType(val value: String) {
        /**
         * These values are lowercase, so "rich" here and "Rich" in the chat events count as
         * different property values.
         */
        RICH("rich"),
        PLAIN("plain"),
    }
}
