/*
 * Builds the "Post Unliked" event by placing the constructor arguments under fixed property keys
 * and passing the map to Event with an identifier and a version. A null postId spreads an empty
 * array, so the "Post ID" key is left out rather than stored as null.
 */
package ly.iterative.itly

class PostUnliked(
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
  postId: Int? = null,
) : Event(
  "Post Unliked",
  mapOf(
    "Body Length" to bodyLength,
    "File Count" to fileCount,
    "Has Poll" to hasPoll,
    "Image Count" to imageCount,
    "Locked" to locked,
    "Mention Count" to mentionCount,
    "Pinned" to pinned,
    "Post Formatting Type" to postFormattingType.value,
    *(if (postId != null) arrayOf("Post ID" to postId) else arrayOf()),
    "Title Length" to titleLength,
    "Video Count" to videoCount,
  ),
  "0d2a2e73-dad4-4d15-a03f-485f411bf247",
  "4.0.0",
) {
  /**
   * Stored through value, so PLAIN is recorded as "Plain" in the property map.
   */
  enum class PostFormattingType(val value: String) {
    PLAIN("Plain"),
    RICH("Rich")
  }
}
