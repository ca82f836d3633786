/*
 * Builds the "Post Created" event from the post's counts, flags, editor and formatting choices,
 * mapping them to property names that are passed to Event with a fixed id string and version
 * "4.0.0".
 */
package ly.iterative.itly

/**
 * With a postId the map holds 14 entries; a null postId leaves "Post ID" out, giving 13.
 * usedFormats goes into the map as the array itself, not as a list.
 */
class PostCreated(
  bodyLength: Int,
  editorType: EditorType,
  fileCount: Int,
  hasPoll: Boolean,
  imageCount: Int,
  locked: Boolean,
  mentionCount: Int,
  pinned: Boolean,
  postFormattingType: PostFormattingType,
  scheduled: Boolean,
  titleLength: Int,
  usedFormats: Array<String>,
  videoCount: Int,
  postId: Int? = null
) : Event("Post Created", mapOf(
  "Body Length" to bodyLength,
  "Editor Type" to editorType.value,
  "File Count" to fileCount,
  "Has Poll" to hasPoll,
  "Image Count" to imageCount,
  "Locked" to locked,
  "Mention Count" to mentionCount,
  "Pinned" to pinned,
  "Post Formatting Type" to postFormattingType.value,
  *(if (postId != null) arrayOf<Pair<String, Any>>("Post ID" to postId) else arrayOf<Pair<String, Any>>()),
  "Scheduled" to scheduled,
  "Title Length" to titleLength,
  "Used Formats" to usedFormats,
  "Video Count" to videoCount
), "4caa8541-86a8-4e81-9a59-cb1678f51477", "4.0.0") {
  /**
   * EditorType and PostFormattingType have the same values but are separate types, so one cannot
   * be passed in place of the other.
   */
  enum class EditorType constructor(val value: String) {
    PLAIN("Plain"),
    RICH("Rich");

    
  }
  /**
   * Only value reaches the map, so PLAIN becomes "Plain".
   */
  enum class PostFormattingType constructor(val value: String) {
    PLAIN("Plain"),
    RICH("Rich");

    
  }
}
