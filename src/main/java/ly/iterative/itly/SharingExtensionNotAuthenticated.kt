/*
 * Defines a not-authenticated event with no properties and a fixed version.
 */
package ly.iterative.itly

class SharingExtensionNotAuthenticated : Event("Sharing Extension Not Authenticated", mapOf(), "1c2e66bb-b484-49b2-bd64-0b770f4b6752", "2.0.0")
