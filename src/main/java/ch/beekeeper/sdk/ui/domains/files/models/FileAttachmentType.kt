/*
 * Maps a MIME type string to an attachment kind, with GENERIC as the fallback.
 */
package ch.beekeeper.sdk.ui.domains.files.models

enum class FileAttachmentType(
    val mimeTypes: Set<String>
) {

    XLS(setOf("application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")),
    DOC(setOf("application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document")),
    PDF(setOf("application/pdf")),
    PPT(setOf("application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation")),
    MP4(setOf("video/mp4")),
    JPG(setOf("image/jpg", "image/jpeg")),
    PNG(setOf("image/png")),
    GIF(setOf("image/gif")),
    /**
     * The set is empty, so a lookup never matches GENERIC and it is reached only as the fallback.
     */
    GENERIC(mimeTypes = emptySet());

    companion object {

        fun fromMimeType(mimeType: String?): FileAttachmentType {
            // Lowercases before matching, so "IMAGE/PNG" gives PNG, while null or an unlisted type
            // such as "text/plain" gives GENERIC.
            return mimeType?.lowercase()
                ?.let { mime -> values().firstOrNull { it.mimeTypes.contains(mime) } }
                ?: GENERIC
        }
    }
}
