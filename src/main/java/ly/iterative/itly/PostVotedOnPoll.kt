/*
 * Builds the "Post Voted on Poll" event by keying its arguments into a property map for Event,
 * together with an identifier and a version. hasPoll is copied as given and is not checked. A null
 * postId drops the "Post ID" entry, leaving ten keys.
 */
package ly.iterative.itly

class PostVotedOnPoll(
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
  "Post Voted on Poll",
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
  "15a0f54f-b1d9-4299-8e79-3e9b8a48b00d",
  "3.0.0",
) {
  /**
   * The value string is what is recorded, for example "Plain" for PLAIN.
   */
  enum class PostFormattingType(val value: String) {
    PLAIN("Plain"),
    RICH("Rich")
  }
}
