/*
 * Builds the "Post Moved" event: the arguments become a property map, which goes to Event with a
 * fixed id string and version "3.0.0".
 */
package ly.iterative.itly

/**
 * A null postId makes the spread empty, so "Post ID" is left out and the other properties keep
 * their order.
 */
class PostMoved(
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
) : Event("Post Moved", mapOf(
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
), "dc10b0ef-ab51-47cf-9c60-ef9b41131cbd", "3.0.0") {
  /**
   * The map holds value, so PLAIN is recorded as "Plain".
   */
  enum class PostFormattingType constructor(val value: String) {
    PLAIN("Plain"),
    RICH("Rich");

    
  }
}
