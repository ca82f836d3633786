/*
 * Builds an event with an empty property map, passing only its name, identifier and version.
 */
package ly.iterative.itly

class ProfileEdited : Event(
  "Profile Edited",
  mapOf(),
  "9a4cc577-b1ed-43c5-b9f6-d4f3bbd8ea06",
  "1.0.0",
)
