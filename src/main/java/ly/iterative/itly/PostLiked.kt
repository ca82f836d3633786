/*
 * Builds the "Post Liked" event by mapping the constructor arguments to property names and giving
 * that map to Event with a fixed id string and version "4.0.0".
 */
package ly.iterative.itly

/**
 * "Post ID" appears only when postId is non-null. For example, postId = 12 yields 11 properties,
 * while null yields 10 with no key.
 */
class PostLiked(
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
) : Event("Post Liked", mapOf(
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
), "c6a07dde-9813-43fe-9994-773e45bba6d2", "4.0.0") {
  /**
   * Only the value string enters the map, so RICH becomes "Rich".
   */
  enum class PostFormattingType constructor(val value: String) {
    PLAIN("Plain"),
    RICH("Rich");

    
  }
}
