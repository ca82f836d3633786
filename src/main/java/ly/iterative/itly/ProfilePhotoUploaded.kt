/*
 * Defines an event with a fixed name, no properties, and a fixed identifier and version.
 */
package ly.iterative.itly

class ProfilePhotoUploaded : Event("Profile Photo Uploaded", mapOf(), "05a47063-bd29-4449-8e4e-a235cf45e6fd", "2.0.0")
