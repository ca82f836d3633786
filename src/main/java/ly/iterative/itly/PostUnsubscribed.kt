/*
 * Builds the "Post Unsubscribed" event by keying the constructor arguments into a property map for
 * Event, along with an identifier and a version. Passing postId = 5 adds "Post ID" to 5, for
 * eleven entries, and leaving it null keeps ten.
 */
package ly.iterative.itly

class PostUnsubscribed(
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
  "Post Unsubscribed",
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
  "0378cf0e-2f35-4c3e-8192-a636cf047ed8",
  "3.0.0",
) {
  /**
   * Only value reaches the map, for example "Plain" for PLAIN.
   */
  enum class PostFormattingType(val value: String) {
    PLAIN("Plain"),
    RICH("Rich")
  }
}
