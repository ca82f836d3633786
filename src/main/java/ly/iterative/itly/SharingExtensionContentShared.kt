/*
 * Builds a content-shared event from attachment counts and text lengths.
 */
package ly.iterative.itly

/**
 * The three required counts are always present. attachedFiles and titleLength are added only when
 * non-null, so a null titleLength gives four keys, not five.
 */
class SharingExtensionContentShared(
    attachedImages: Int,
    attachedVideos: Int,
    bodyLength: Int,
    attachedFiles: Int? = null,
    titleLength: Int? = null,
) : Event(
    "Sharing Extension Content Shared",
    mapOf(
        *listOfNotNull<Pair<String, Any>>(
            attachedFiles?.let{ "Attached Files" to attachedFiles},
            "Attached Images" to attachedImages,
            "Attached Videos" to attachedVideos,
            "Body Length" to bodyLength,
            titleLength?.let{ "Title Length" to titleLength},
        ).toTypedArray(),
    ),
    "eb5f64a6-f484-4177-92db-a8c8cc70161a",
    "2.0.0",
)
