package ch.beekeeper.sdk.core.domains.files

import ch.beekeeper.sdk.core.domains.files.dbmodels.FileDownloadRealmModel
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileUploadRealmModel
import ch.beekeeper.sdk.core.domains.files.models.FileDownloadState
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Data access for file upload and download records. Every write is a Completable and every read is
 * an Observable or a Single.
 */
interface FileDAO {
    /**
     * Store [fileUpload] to database
     *
     * @return [Completable] which completes with the file being put in the database. Any database exception may occur
     */
    fun storeFileUpload(fileUpload: FileUploadRealmModel): Completable

    /**
     * Store [fileDownload] to database, creating it or updating an existing one
     *
     * @return [Completable] which completes with the file being put in the database. Any database exception may occur
     */
    fun storeFileDownload(fileDownload: FileDownloadRealmModel): Completable

    /**
     * @return Observable [FileUploadRealmModel]
     */
    fun getObservableFileUpload(id: String): Observable<FileUploadRealmModel>

    /**
     * @param ids list of file ids
     * @return observable which emits the list of [FileUploadRealmModel] with live updates
     */
    fun getObservableFileUploads(ids: List<String>): Observable<List<FileUploadRealmModel>>

    /**
     * @return [Single] with the [FileUploadRealmModel] with such [id]
     */
    fun getFileUpload(id: String): Single<FileUploadRealmModel>

    /**
     * This operation sets the file status to canceled
     */
    fun cancelFileUpload(id: String): Completable

    /**
     * Only the non-null arguments are written, so passing null leaves that field unchanged. The
     * key has no default and must always be given, even as null.
     */
    fun updateFileUpload(
        id: String,
        @FileUploadRealmModel.Status status: Int? = null,
        progressPercentage: Int? = null,
        processedFilePath: String? = null,
        key: String?
    ): Completable

    /**
     * @param id - id provided by OS's download manager
     * @return observable of [FileDownloadRealmModel]
     */
    fun getObservableFileDownload(id: Long): Observable<FileDownloadRealmModel>

    /**
     * @param tag - tag by which [FileDownloadRealmModel] was indexed, see [FileDownloadRealmModel.tag]
     * @param state - state by which [FileDownloadRealmModel] was indexed, see [FileDownloadRealmModel.state]
     * @return observable list of [FileDownloadRealmModel].
     */
    fun getObservableFileDownloads(
        tag: String,
        state: FileDownloadState?
    ): Observable<List<FileDownloadRealmModel>>

    /**
     * Looks up the download by its url rather than by the download manager id.
     */
    fun getFileDownload(url: String): Single<FileDownloadRealmModel>

    /**
     * @param downloadManagerId - id provided by OS's download manager
     * @return completable
     */
    fun deleteFileDownload(downloadManagerId: Long): Completable

    /**
     * A null state or progress leaves that field unchanged. An unknown download manager id
     * completes without writing anything.
     */
    fun updateFileDownload(
        downloadManagerId: Long,
        state: FileDownloadState?,
        progressPercentage: Int?
    ): Completable
}
