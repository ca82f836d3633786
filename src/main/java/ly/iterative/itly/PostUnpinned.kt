/*
 * Builds the "Post Unpinned" event: each argument is keyed into a property map, which is passed to
 * Event with an identifier and a version. postId is optional, and when it is null the map omits
 * "Post ID" and keeps its other ten entries.
 */
package ly.iterative.itly

class PostUnpinned(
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
  "Post Unpinned",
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
  "ab11af44-dcd9-4363-84ff-d6a43e4ff9d8",
  "3.0.0",
) {
  /**
   * The map receives value, so RICH is recorded as "Rich", not as the enum name.
   */
  enum class PostFormattingType(val value: String) {
    PLAIN("Plain"),
    RICH("Rich")
  }
}
