/*
 * Builds the "Post Removed from Favorites" event by packing each argument under a fixed key and
 * passing the map, an identifier and a version to Event. "Post ID" is spread in only when postId
 * is non-null: postId = 12 gives eleven keys, null gives ten.
 */
package ly.iterative.itly

class PostRemovedFromFavorites(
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
  "Post Removed from Favorites",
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
  "cae8ee97-b56d-494e-bb43-a3061a71acc5",
  "3.0.0",
) {
  /**
   * The map keeps value, not the enum, so PLAIN is stored as "Plain".
   */
  enum class PostFormattingType(val value: String) {
    PLAIN("Plain"),
    RICH("Rich")
  }
}
