/*
 * Builds the "Post Translated" event by passing Event a property map, an identifier and a version.
 * This event alone adds targetLanguage, copied as given under "Target Language". A non-null postId
 * yields twelve entries; null drops "Post ID" and leaves eleven.
 */
package ly.iterative.itly

class PostTranslated(
  bodyLength: Int,
  fileCount: Int,
  hasPoll: Boolean,
  imageCount: Int,
  locked: Boolean,
  mentionCount: Int,
  pinned: Boolean,
  postFormattingType: PostFormattingType,
  targetLanguage: String,
  titleLength: Int,
  videoCount: Int,
  postId: Int? = null,
) : Event(
  "Post Translated",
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
    "Target Language" to targetLanguage,
    "Title Length" to titleLength,
    "Video Count" to videoCount,
  ),
  "ef6a8e27-1a39-4fa2-8990-8bf1bf0f2cb2",
  "4.0.0",
) {
  /**
   * The property map records value rather than the enum name, so RICH appears as "Rich".
   */
  enum class PostFormattingType(val value: String) {
    PLAIN("Plain"),
    RICH("Rich")
  }
}
