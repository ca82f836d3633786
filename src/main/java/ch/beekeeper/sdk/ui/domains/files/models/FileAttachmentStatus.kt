package ch.beekeeper.sdk.ui.domains.files.models

/**
 * Represents the status of a file attachment. Can be in one of the following statuses:
 * [Initial] to represent initial state,
 * [Downloading] when downloading a file with the specified progress percentage,
 * [Downloaded] when the file is downloaded,
 * [Failed] when file download or operation fails,
 * [Locked] when file in locked state
 * [Disabled] when file has been disabled
 */
sealed interface FileAttachmentStatus {
    /**
     * Objects carry no data, so statuses compare by identity and a when over the sealed interface
     * must cover all six.
     */
    object Initial : FileAttachmentStatus
    /**
     * Percentage is not range-checked here; callers decide whether it stays within 0 to 100.
     */
    data class Downloading(val percentage: Int) : FileAttachmentStatus
    object Downloaded : FileAttachmentStatus
    object Failed : FileAttachmentStatus
    object Locked : FileAttachmentStatus
    object Disabled : FileAttachmentStatus
}
