/*
 * Defines a sharing-extension-started event with no properties and a fixed version.
 */
package ly.iterative.itly

class SharingExtensionInitiated : Event("Sharing Extension Initiated", mapOf(), "26b2ff3d-cb37-4f9b-9859-42de5f291d5f", "2.0.0")
