/*
 * Tracks a file download's lifecycle by numeric index; fromIndex treats any unknown index as
 * DOWNLOADING.
 */
package ch.beekeeper.sdk.core.domains.files.models

enum class FileDownloadState(val index: Int) {
    DOWNLOADING(1),
    FINISHED(2),
    FAILED(3);

    companion object {
        fun fromIndex(index: Int): FileDownloadState {
            return values().firstOrNull { it.index == index } ?: DOWNLOADING
        }
    }
}
