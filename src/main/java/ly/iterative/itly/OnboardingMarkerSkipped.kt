/*
 * Builds a skipped-marker event whose only property is the marker string.
 */
package ly.iterative.itly

class OnboardingMarkerSkipped(onboardingMarker: String) : Event(
  "Onboarding Marker Skipped",
  mapOf("Onboarding Marker" to onboardingMarker),
  "1508b7d7-3db9-497e-a0fd-18a064eb2f92",
  "2.0.0"
)
