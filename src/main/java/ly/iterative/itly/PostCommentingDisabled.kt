/*
 * Builds the "Post Commenting Disabled" event by mapping the constructor arguments to property
 * names and passing that map to Event with a fixed id string and version "4.0.0".
 */
package ly.iterative.itly

/**
 * A null postId makes the spread array empty, so the map then has no "Post ID" key at all and
 * holds the remaining 10 properties.
 */
class PostCommentingDisabled(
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
) : Event("Post Commenting Disabled", mapOf(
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
), "adda1087-6313-492e-9a76-310bb8cbe0f7", "4.0.0") {
  /**
   * Only the value string enters the map, so RICH is sent as "Rich".
   */
  enum class PostFormattingType constructor(val value: String) {
    PLAIN("Plain"),
    RICH("Rich");

    
  }
}
