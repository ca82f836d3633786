/*
 * Builds the "Post Edit Abandoned" event by turning the constructor arguments into named
 * properties, which go to Event with a fixed id string and version "2.0.0".
 */
package ly.iterative.itly

/**
 * Leaving postId at its null default drops the "Post ID" key instead of storing a null, because
 * the spread array is then empty.
 */
class PostEditAbandoned(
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
) : Event("Post Edit Abandoned", mapOf(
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
), "cb8e5a6a-8ec8-4f8a-bd68-a0f1a000f75f", "2.0.0") {
  /**
   * Only value is placed in the map, so PLAIN is sent as "Plain".
   */
  enum class PostFormattingType constructor(val value: String) {
    PLAIN("Plain"),
    RICH("Rich");

    
  }
}
