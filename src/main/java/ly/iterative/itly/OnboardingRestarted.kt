/*
 * Builds an onboarding-restart event with a fixed name and no properties.
 */
package ly.iterative.itly

class OnboardingRestarted : Event(
  "Onboarding Restarted",
  emptyMap(),
  "25ad968f-2c62-4415-8b59-68cc5a9af3ae",
  "2.0.0"
)
