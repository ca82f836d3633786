/*
 * Builds a discarded-marker event whose only property is the marker string.
 */
package ly.iterative.itly

class OnboardingMarkerDiscarded(onboardingMarker: String) : Event(
  "Onboarding Marker Discarded",
  mapOf("Onboarding Marker" to onboardingMarker),
  "295e4006-0c45-4d4c-999b-b8ad025eac26",
  "2.0.0"
)
