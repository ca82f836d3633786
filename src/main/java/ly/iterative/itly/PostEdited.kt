/*
 * Builds the "Post Edited" event: the post's counts, flags, formatting and used formats become a
 * property map, which is passed to Event with a fixed id string and version "3.0.0".
 */
package ly.iterative.itly

/**
 * The map has 12 entries when postId is given and 11 when it is null. The usedFormats array is
 * stored as is, without conversion.
 */
class PostEdited(
  bodyLength: Int,
  fileCount: Int,
  hasPoll: Boolean,
  imageCount: Int,
  locked: Boolean,
  mentionCount: Int,
  pinned: Boolean,
  postFormattingType: PostFormattingType,
  titleLength: Int,
  usedFormats: Array<String>,
  videoCount: Int,
  postId: Int? = null
) : Event("Post Edited", mapOf(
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
  "Used Formats" to usedFormats,
  "Video Count" to videoCount
), "349feddd-cf83-4bd5-addf-a1a7f8838a2c", "3.0.0") {
  /**
   * The map receives the value string, not the enum name.
   */
  enum class PostFormattingType constructor(val value: String) {
    PLAIN("Plain"),
    RICH("Rich");

    
  }
}
