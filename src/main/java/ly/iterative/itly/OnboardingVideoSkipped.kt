/*
 * Builds a video-skipped event with a fixed name and no properties.
 */
package ly.iterative.itly

class OnboardingVideoSkipped : Event(
  "Onboarding Video Skipped",
  emptyMap(),
  "b3a1dff8-ab16-4891-bb42-cdc6defbdfe4",
  "2.0.0"
)
