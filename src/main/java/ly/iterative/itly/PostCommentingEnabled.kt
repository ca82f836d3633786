/*
 * Builds the "Post Commenting Enabled" event by mapping the post's counts, flags and formatting to
 * named properties, which go to Event with a fixed id string and version "4.0.0".
 */
package ly.iterative.itly

/**
 * mapOf keeps insertion order, so when postId is set, "Post ID" sits between "Post Formatting
 * Type" and "Title Length".
 */
class PostCommentingEnabled(
  bodyLength: Int,
  fileCount: Int,
  hasPoll: Boolean,
  imageCount: Int,
  locked: Boolean,
  mentionCount: Int,
  pinned: Boolean,
  postFormattingType: PostFormattingType,
  titleLength: Int,
  videoCount: Int,
  postId: Int? = null
) : Event("Post Commenting Enabled", mapOf(
  "Body Length" to bodyLength,
  "File Count" to fileCount,
  "Has Poll" to hasPoll,
  "Image Count" to imageCount,
  "Locked" to locked,
  "Mention Count" to mentionCount,
  "Pinned" to pinned,
  "Post Formatting Type" to postFormattingType.value,
  *(if (postId != null) arrayOf<Pair<String, Any>>("Post ID" to postId) else arrayOf<Pair<String, Any>>()),
  "Title Length" to titleLength,
  "Video Count" to videoCount
), "f883bcbb-7c68-4d53-ac6a-29e2beb3a6b1", "4.0.0") {
  /**
   * The map stores the value string, not the constant name.
   */
  enum class PostFormattingType constructor(val value: String) {
    PLAIN("Plain"),
    RICH("Rich");

    
  }
}
