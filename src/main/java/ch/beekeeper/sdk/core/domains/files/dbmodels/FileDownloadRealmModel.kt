/*
 * Stores one download in Realm, keyed by the url string of its Uri. The record also holds the
 * download manager id, an indexed tag, the mime type, the state and the percentage of progress
 * made.
 */
package ch.beekeeper.sdk.core.domains.files.dbmodels

import android.net.Uri

import ch.beekeeper.sdk.core.domains.files.models.FileDownloadState
import ch.beekeeper.sdk.core.utils.extensions.toUri

import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey

open class FileDownloadRealmModel(
    uri: Uri = Uri.EMPTY,
    fileName: String? = null,
    downloadManagerId: Long = 0,
    mimeType: String? = null,
    tag: String? = null
) : RealmObject() {

    @PrimaryKey
    var url: String = uri.toString()

    var fileName: String? = fileName

    var downloadManagerId: Long = downloadManagerId

    /**
     * The state is stored as its index and starts at DOWNLOADING; the state property below
     * converts it with fromIndex and writes it back as index.
     */
    var serializedState = FileDownloadState.DOWNLOADING.index

    @Index
    var tag: String? = tag

    var mimeType: String? = mimeType

    var state: FileDownloadState
        get() = FileDownloadState.fromIndex(serializedState)
        set(value) {
            serializedState = value.index
        }

    var downloadProgressPercentage: Int = 0

    fun getUri(): Uri = url.toUri()

    val isFinished: Boolean
        get() = state == FileDownloadState.FINISHED

    val isDownloading: Boolean
        get() = state == FileDownloadState.DOWNLOADING

    /**
     * A download counts as terminated once it has either FINISHED or FAILED.
     */
    val isTerminated: Boolean
        get() = state == FileDownloadState.FINISHED || state == FileDownloadState.FAILED

    companion object {

        /**
         * These constants name stored properties for use in queries, so each one must match its
         * property name.
         */
        const val FIELD_URL = "url"
        const val FIELD_DOWNLOAD_MANAGER_ID = "downloadManagerId"
        const val FIELD_SERIALIZED_STATE = "serializedState"
        const val FIELD_TAG = "tag"
    }
}
