/*
 * Keeps the app's records of file uploads and downloads by wrapping FileDAO in RxJava types. The
 * two create methods build a Realm model from their arguments and hand it to the DAO to store.
 * Once the store completes, they emit the new upload's id or the download model. Every other
 * method passes its arguments straight to the DAO and returns its stream unchanged. Uploads are
 * looked up by a String id, and downloads by a Long id, by url or by tag and state.
 */
package ch.beekeeper.sdk.core.domains.files

import android.net.Uri

import ch.beekeeper.sdk.core.domains.files.dbmodels.FileDownloadRealmModel
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileUploadRealmModel
import ch.beekeeper.sdk.core.domains.files.models.FileDownloadState
import ch.beekeeper.sdk.core.domains.files.models.FileUsageType

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

import kotlin.time.Duration

class FileRepository @Inject constructor(private val fileDAO: FileDAO) {

    /**
     *  Stores the given media file and options in the database.
     *
     *  Creates a new [FileUploadRealmModel] entry and emits its id once it has been stored.
     *
     *  You can subscribe to changes in this database entry by its id.
     *
     *  Use [FileRepository.getObservableFileUpload(id)].
     */
    fun createFileUpload(
        uri: Uri,
        mimeType: String?,
        usageType: FileUsageType,
        fileName: String?,
        maxFileSize: Long? = null,
        maxPixelSize: Int? = null,
        mediaDuration: Duration? = null,
        origin: String? = null,
        status: Int? = null
    ): Single<String> {
        // The duration is stored as whole milliseconds, with fractions dropped, so a duration of
        // 1500.7 ms is saved as 1500; a null duration stays null.
        val fileUpload = FileUploadRealmModel(
            originalFileUri = uri,
            fileName = fileName,
            mimeType = mimeType,
            maxFileSize = maxFileSize,
            maxPixelSize = maxPixelSize,
            mediaDuration = mediaDuration?.inWholeMilliseconds,
            usageType = usageType,
            origin = origin
        ).apply {
            // The status is set only when one is given, so a null status keeps whatever status the
            // model starts with.
            status?.let {
                this.status = it
            }
        }

        // The id is emitted only after the store completes; if the store fails, the Single fails
        // with the same error and emits no id.
        return fileDAO.storeFileUpload(fileUpload)
            .toSingleDefault(fileUpload.id)
    }

    fun createFileDownload(
        uri: Uri,
        downloadManagerId: Long,
        fileName: String,
        mimeType: String?,
        tag: String? = null
    ): Single<FileDownloadRealmModel> {
        val fileDownload = FileDownloadRealmModel(
            uri = uri,
            fileName = fileName,
            downloadManagerId = downloadManagerId,
            mimeType = mimeType,
            tag = tag
        )

        // The emitted value is the same instance that was handed to storeFileDownload, not a
        // record read back from the database.
        return fileDAO.storeFileDownload(fileDownload)
            .toSingleDefault(fileDownload)
    }

    fun getObservableFileUpload(id: String): Observable<FileUploadRealmModel> = fileDAO.getObservableFileUpload(id)

    fun getObservableFileUploads(ids: List<String>): Observable<List<FileUploadRealmModel>> =
        fileDAO.getObservableFileUploads(ids)

    fun getFileUpload(id: String): Single<FileUploadRealmModel> = fileDAO.getFileUpload(id)

    fun cancelFileUpload(id: String): Completable = fileDAO.cancelFileUpload(id)

    /**
     * Every field defaults to null, so callers name only what they change; all five values reach
     * the DAO exactly as given.
     */
    fun updateFileUpload(
        id: String,
        status: Int? = null,
        progressPercentage: Int? = null,
        processedFilePath: String? = null,
        key: String? = null
    ): Completable =
        fileDAO.updateFileUpload(
            id = id,
            status = status,
            progressPercentage = progressPercentage,
            processedFilePath = processedFilePath,
            key = key
        )

    fun getObservableFileDownload(id: Long): Observable<FileDownloadRealmModel> = fileDAO.getObservableFileDownload(id)

    fun getFileDownload(url: String): Single<FileDownloadRealmModel> = fileDAO.getFileDownload(url)

    /**
     * The state may be null and is forwarded unchanged together with the tag.
     */
    fun getObservableFileDownloads(tag: String, state: FileDownloadState?): Observable<List<FileDownloadRealmModel>> =
        fileDAO.getObservableFileDownloads(tag, state)

    fun deleteFileDownload(downloadManagerId: Long): Completable = fileDAO.deleteFileDownload(downloadManagerId)

    fun updateFileDownload(
        downloadManagerId: Long,
        state: FileDownloadState? = null,
        progressPercentage: Int? = null
    ): Completable =
        fileDAO.updateFileDownload(downloadManagerId, state, progressPercentage)
}
