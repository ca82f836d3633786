/*
 * Builds the "Post Deleted" event: the arguments become a property map, which is handed to Event
 * along with a fixed id string and version "4.0.0".
 */
package ly.iterative.itly

/**
 * "Post ID" is added only for a non-null postId. With postId = 3 there are 11 properties; with
 * null there are 10 and no such key.
 */
class PostDeleted(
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
) : Event("Post Deleted", mapOf(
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
), "594b59b7-59be-4e57-b6da-eb1e933ef2ca", "4.0.0") {
  /**
   * The map records the value string, for example "Rich" for RICH.
   */
  enum class PostFormattingType constructor(val value: String) {
    PLAIN("Plain"),
    RICH("Rich");

    
  }
}
