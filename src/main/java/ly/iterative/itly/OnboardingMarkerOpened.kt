/*
 * Builds an opened-marker event whose only property is the marker string.
 */
package ly.iterative.itly

class OnboardingMarkerOpened(onboardingMarker: String) : Event(
  "Onboarding Marker Opened",
  mapOf("Onboarding Marker" to onboardingMarker),
  "8e7ebe55-017a-4699-b16d-c17934316066",
  "2.0.0"
)
