/*
 * Builds the "Post Pinned" event by turning its constructor arguments into a property map. Event
 * receives that map with an identifier string and a version string. A null postId leaves out the
 * "Post ID" key, so the map has ten entries instead of eleven.
 */
package ly.iterative.itly

class PostPinned(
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
  "Post Pinned",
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
  "2d121e2b-4b46-47f6-9bfa-5662ef50dee0",
  "3.0.0",
) {
  /**
   * Only the value string goes into the map, so RICH is recorded as "Rich".
   */
  enum class PostFormattingType(val value: String) {
    PLAIN("Plain"),
    RICH("Rich")
  }
}
