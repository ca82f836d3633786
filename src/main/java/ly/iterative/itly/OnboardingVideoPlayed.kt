package ly.iterative.itly

/**
 * All three properties are always sent; length and position are passed through with no range
 * check.
 */
class OnboardingVideoPlayed(
  /**
   * True if the user skipped viewing the video.
   */
  skippedVideo: Boolean,
  /**
   * Length of the video.
   */
  videoLength: Double,
  /**
   * Position of the video.
   */
  videoPosition: Double
) : Event(
  "Onboarding Video Played",
  mapOf(
    "Skipped Video" to skippedVideo,
    "Video Length" to videoLength,
    "Video Position" to videoPosition
  ),
  "9b568d4a-8500-4731-87d9-74089a06242a",
  "3.0.0"
)
