/*
 * Builds the "Post Added to Favorites" event: the constructor arguments become a property map,
 * which goes to Event along with a fixed id string and version "3.0.0".
 */
package ly.iterative.itly

/**
 * "Post ID" is spread in only when postId is non-null. With postId = 7 the map has 11 entries;
 * with null it has 10, and the key is left out rather than stored as null.
 */
class PostAddedToFavorites(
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
) : Event("Post Added to Favorites", mapOf(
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
), "910e4d13-0885-489a-89af-12fbef2eace2", "3.0.0") {
  /**
   * The map holds only the value string, so PLAIN is recorded as "Plain".
   */
  enum class PostFormattingType constructor(val value: String) {
    PLAIN("Plain"),
    RICH("Rich");

    
  }
}
