/*
 * Groups an attachment's name, type and status with a size that may be null.
 */
package ch.beekeeper.sdk.ui.domains.files.models

data class FileAttachment(
    val name: String,
    val type: FileAttachmentType,
    val status: FileAttachmentStatus,
    val size: Long?
)
