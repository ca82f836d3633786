/*
 * Builds the "Post Reported" event by mapping each constructor argument to its property key and
 * passing that map to Event with an identifier and a version. When postId is null, an empty array
 * is spread in its place and no "Post ID" entry appears.
 */
package ly.iterative.itly

class PostReported(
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
  "Post Reported",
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
  "26e08b22-063e-49c0-9c92-e2f4b5f69d65",
  "3.0.0",
) {
  /**
   * The map gets the display string from value, for example "Rich" for RICH.
   */
  enum class PostFormattingType(val value: String) {
    PLAIN("Plain"),
    RICH("Rich")
  }
}
