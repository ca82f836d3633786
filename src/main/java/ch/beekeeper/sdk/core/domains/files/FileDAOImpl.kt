/*
 * Implements the file DAO on top of BaseDAO. Writes go through commitTransaction, either as a
 * lambda that edits rows found by FileQueries or as a CreateOrUpdateTransaction. Reads go through
 * queryItem for a single result or queryListWithLiveUpdating for a stream. Every lookup is
 * delegated to FileQueries. The update, cancel and delete methods only touch a row that already
 * exists, and do nothing when none matches.
 */
package ch.beekeeper.sdk.core.domains.files

import ch.beekeeper.sdk.core.database.BaseDAO
import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.database.RealmTransactionHandler
import ch.beekeeper.sdk.core.database.Repository
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileDownloadRealmModel
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileUploadRealmModel
import ch.beekeeper.sdk.core.domains.files.models.FileDownloadState
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

internal class FileDAOImpl(
    realmFactory: RealmFactory,
    realmTransactionHandler: RealmTransactionHandler
) : BaseDAO(realmFactory, realmTransactionHandler),
    FileDAO {

    override fun storeFileUpload(fileUpload: FileUploadRealmModel): Completable =
        commitTransaction { realm ->
            Repository.persistFileUpload(realm, fileUpload)
        }

    override fun storeFileDownload(fileDownload: FileDownloadRealmModel): Completable =
        commitTransaction(CreateOrUpdateTransaction(fileDownload))

    /**
     * The list stream is narrowed to its first element. If no upload has this id, the list is
     * empty, first() throws NoSuchElementException, and the Observable ends with that error.
     */
    override fun getObservableFileUpload(id: String): Observable<FileUploadRealmModel> =
        queryListWithLiveUpdating { realm -> FileQueries.getFileUpload(realm, id) }
            .map { it.first() }

    override fun getObservableFileUploads(ids: List<String>): Observable<List<FileUploadRealmModel>> =
        queryListWithLiveUpdating { realm -> FileQueries.getFileUploads(realm, ids) }

    override fun getFileUpload(id: String) = queryItem { realm -> FileQueries.getFileUpload(realm, id) }

    /**
     * Does nothing when no upload matches the id.
     */
    override fun cancelFileUpload(id: String): Completable =
        commitTransaction { realm ->
            FileQueries.getFileUpload(realm, id).findFirst()?.apply {
                status = FileUploadRealmModel.STATUS_CANCELED
            }
        }

    override fun updateFileUpload(
        id: String,
        @FileUploadRealmModel.Status status: Int?,
        progressPercentage: Int?,
        processedFilePath: String?,
        key: String?
    ): Completable = commitTransaction { realm ->
        FileQueries.getFileUpload(realm, id).findFirst()?.apply {
            // Each argument left null keeps the stored value. For example, status = null with
            // progressPercentage = 40 writes only progressPercentage. No row is changed when
            // findFirst() finds no upload with this id.
            status?.let { this.status = it }
            progressPercentage?.let { this.progressPercentage = it }
            processedFilePath?.let { this.processedFilePath = it }
            key?.let { this.key = it }
        }
    }

    /**
     * Uses the same first-element mapping as getObservableFileUpload, so an unknown download
     * manager id makes the stream fail instead of emitting.
     */
    override fun getObservableFileDownload(id: Long): Observable<FileDownloadRealmModel> =
        queryListWithLiveUpdating {
            FileQueries.getFileDownloadById(it, id)
        }.map { it.first() }

    override fun getObservableFileDownloads(tag: String, state: FileDownloadState?) = queryListWithLiveUpdating {
        FileQueries.getFileDownloads(it, tag, state)
    }

    override fun getFileDownload(url: String): Single<FileDownloadRealmModel> =
        queryItem { FileQueries.getFileDownloadByUrl(it, url) }

    override fun deleteFileDownload(downloadManagerId: Long): Completable = commitTransaction {
        // Only the first row with this download manager id is deleted, and nothing is removed when
        // none matches.
        FileQueries.getFileDownloadById(it, downloadManagerId).findFirst()?.deleteFromRealm()
    }

    override fun updateFileDownload(
        downloadManagerId: Long,
        state: FileDownloadState?,
        progressPercentage: Int?
    ) = commitTransaction {
        // The labelled return ends the lambda without changes when no download matches. A null
        // state or progress leaves that field as stored.
        val download = FileQueries.getFileDownloadById(it, downloadManagerId).findFirst() ?: return@commitTransaction
        state?.let { download.state = it }
        progressPercentage?.let { download.downloadProgressPercentage = it }
    }
}
