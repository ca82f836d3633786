/*
 * Builds the "Post Subscribed" event by putting the constructor arguments into a key-ordered
 * property map for Event, along with an identifier and a version. "Post ID" is present only when
 * postId is non-null, so the map holds either ten or eleven entries.
 */
package ly.iterative.itly

class PostSubscribed(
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
  "Post Subscribed",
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
  "7fd49287-0623-431a-85a9-e5ea347114e2",
  "3.0.0",
) {
  /**
   * value supplies what is stored under "Post Formatting Type", for example "Plain".
   */
  enum class PostFormattingType(val value: String) {
    PLAIN("Plain"),
    RICH("Rich")
  }
}
