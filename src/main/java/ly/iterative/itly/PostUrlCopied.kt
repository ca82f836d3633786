/*
 * Builds the "Post URL Copied" event by gathering the constructor arguments into a property map
 * and passing it to Event with an identifier and a version. "Post ID" is spread into the map only
 * when postId is non-null, so a null id adds no key.
 */
package ly.iterative.itly

class PostUrlCopied(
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
  "Post URL Copied",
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
  "83d25b43-6b6d-4bde-b00f-28451c178e85",
  "3.0.0",
) {
  /**
   * The map stores the value string, so RICH appears as "Rich".
   */
  enum class PostFormattingType(val value: String) {
    PLAIN("Plain"),
    RICH("Rich")
  }
}
