package ch.beekeeper.sdk.ui.utils

import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri
import android.os.Environment
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.data.RealmResultsSingleItemData
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.database.RealmTransactionHandler
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.database.transactions.DeleteIfExistsTransaction
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileDownloadRealmModel
import ch.beekeeper.sdk.core.domains.files.workers.FileDownloadWorker
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.utils.FileUtils
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.extensions.detachFromRealm
import ch.beekeeper.sdk.core.utils.extensions.executeSafeTransaction
import ch.beekeeper.sdk.ui.domains.files.utils.FileDownloadUIUtils
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.realm.OrderedCollectionChangeSet
import io.realm.Realm
import io.realm.kotlin.where
import java.io.FileNotFoundException
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@Deprecated("Use FileDownloadUseCase instead")
public class FileDownloadUtils constructor(private val context: Context) : Destroyable {

    @Inject
    public lateinit var credentials: BeekeeperCredentials

    @Inject
    public lateinit var fileDownloadUIUtils: FileDownloadUIUtils

    @Inject
    public lateinit var fileDownloadUtils: ch.beekeeper.sdk.core.utils.file.FileDownloadUtils

    @Inject
    public lateinit var fileDownloadWorkerStarter: FileDownloadWorker.Starter

    @Inject
    public lateinit var realmFactory: RealmFactory

    @Inject
    public lateinit var realmTransactionHandler: RealmTransactionHandler

    private val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    /**
     * Injection must run before realm is initialised below, because property initialisers run in
     * declaration order and realm reads the injected realmFactory.
     */
    init {
        context.provideUIComponent().inject(this)
    }

    /**
     * This instance is held for the lifetime of the object and must be released by calling
     * destroy; results returned from getFile are only live while it stays open.
     */
    private val realm = realmFactory.createInstance()

    override fun destroy() {
        realm.close()
    }

    /**
     * Returns the file with the specified url.
     */
    public fun getFile(url: String): SingleItemData<FileDownloadRealmModel> {
        return RealmResultsSingleItemData(
                realm.where<FileDownloadRealmModel>()
                        .equalTo("url", url)
                        .findAll())
    }

    /**
     * Removes the download and the file, if it exists.
     */
    public fun removeDownload(fileDownload: FileDownloadRealmModel): Completable {
        val id = fileDownload.downloadManagerId
        // The file is deleted right away, while the database record is only removed when the
        // returned Completable is subscribed.
        fileDownloadUtils.deleteDownloadedFile(fileDownload.downloadManagerId)
        return realmTransactionHandler.commit(
                DeleteIfExistsTransaction(
                        FileDownloadRealmModel::class.java,
                        "downloadManagerId",
                        id))
    }

    /**
     * @param url The URL to download
     * @param fileName File name for the signature, default = "file"
     * @param mimeType Content type or null if unknown, default = null
     */
    public fun startDownload(url: String, fileName: String = "file", mimeType: String? = null): Completable {
        return startDownload(Uri.parse(url), fileName, mimeType)
    }

    /**
     * @param url The URI to download
     * @param fileName File name for the signature, default = "file"
     * @param mimeType Content type or null if unknown, default = null
     */
    public fun startDownload(url: Uri, fileName: String = "file", mimeType: String? = null): Completable {
        // fromCallable defers enqueueing until subscription, so nothing is queued if the caller
        // never subscribes.
        return Single.fromCallable { fileDownloadUtils.enqueueForDownload(url, fileName, mimeType) }
                .flatMapCompletable {
                    realmTransactionHandler.commit(
                            CreateOrUpdateTransaction(
                                    FileDownloadRealmModel(
                                            url,
                                            fileName,
                                            it,
                                            mimeType)))
                }
                .doOnComplete { fileDownloadWorkerStarter.start() }
    }

    /**
     * @param url The URI to download
     * @param fileName File name for the signature, default = "file"
     * @param mimeType Content type or null if unknown, default = null
     *
     * Downloads the given URI or, if it was already downloaded before, provides
     * the finished download right away. Otherwise waits until the download
     * has terminated, then provides it.
     */
    public fun startDownloadAndObserve(url: Uri, fileName: String = "file", mimeType: String? = null): Single<FileDownloadRealmModel> {
        val fileData = getFile(url.toString())
        val previousDownload = fileData.item
        // An unfinished earlier download is not reused directly; a new download is enqueued and
        // observed instead.
        return if (previousDownload != null && previousDownload.isFinished) {
            Single.just(previousDownload.detachFromRealm())
        } else {
            // The emitter only ever succeeds from the change listener, so the Single stays pending
            // until the stored download reaches a terminated state; the listener is removed once
            // the Single succeeds or is disposed.
            Single.create<FileDownloadRealmModel> { emitter ->
                val listener = fileData.addChangeListener { _: OrderedCollectionChangeSet? ->
                    fileData.item?.let {
                        if (it.isTerminated) {
                            // emit the detached download once it has terminated
                            emitter.onSuccess(it.detachFromRealm())
                        }
                    }
                }
                emitter.setCancellable { fileData.removeChangeListener(listener) }
            }
                    // the change listener is only registered once the download has been enqueued
                    .delaySubscription(startDownload(url, fileName, mimeType))
        }
    }

    /**
     * @param fileDownload the download to open or share.
     * @param send if true, opens the share sheet, otherwise
     * presents options to open the file.
     * @throws FileNotFoundException if the file does not exist
     */
    @Throws(FileNotFoundException::class, ActivityNotFoundException::class)
    public fun openFile(fileDownload: FileDownloadRealmModel, send: Boolean = false) {
        // Unfinished downloads are silently ignored: no intent is started and nothing is thrown.
        if (!fileDownload.isFinished) {
            return
        }
        val mimeType = getMimeType(fileDownload)
        val intent = if (send) {
            fileDownloadUIUtils.getIntentForSharingFile(fileDownload.downloadManagerId, mimeType)
        } else {
            fileDownloadUIUtils.getIntentForOpeningFile(fileDownload.downloadManagerId, mimeType)
        }
        // A null intent means the file can no longer be reached, so the stale record is dropped
        // before signalling the caller; errors from that removal are swallowed.
        if (intent == null) {
            removeDownload(fileDownload).subscribe({}, {})
            throw FileNotFoundException()
        } else {
            context.startActivity(intent)
        }
    }

    /**
     * Returns a URI for the downloaded file with the given id.
     */
    public fun getUriForDownloadedFile(downloadId: Long, useFileScheme: Boolean = false): Uri? {
        return fileDownloadUtils.getUriForDownloadedFile(
                downloadId,
                useFileScheme)
    }

    /**
     * Returns the mime type for the given [fileDownload]. May return null if unable
     * to identify the file.
     *
     * The checks happen in this order, each one only used if not one of the generic types:
     *  1) The mime type stored in the download itself.
     *  2) The mime type returned from the download manager.
     *  3) The mime from looking at the original [fileDownload] URL.
     *  4) The mime from the URI of the downloaded file in the [DownloadManager].
     *  5) The mime generated from the file name, if one was stored when the download was started.
     */
    public fun getMimeType(fileDownload: FileDownloadRealmModel): String? {
        // Generic types are skipped so that a more specific type from a later source can win, for
        // example a stored octet-stream gives way to a type from the URL.
        fun isAcceptableMimeType(mimeType: String?): Boolean {
            return mimeType != null && mimeType !in GENERIC_TYPES
        }

        // if the mime type was explicitly set, use it
        fileDownload.mimeType
                .takeIf(::isAcceptableMimeType)
                ?.let { return it }

        downloadManager
                .getMimeTypeForDownloadedFile(fileDownload.downloadManagerId)
                .takeIf(::isAcceptableMimeType)
                ?.let { return it }

        FileUtils.getMimeType(Uri.parse(fileDownload.url), context.contentResolver)
                .takeIf(::isAcceptableMimeType)
                ?.let { return it }

        downloadManager
                .getUriForDownloadedFile(fileDownload.downloadManagerId)
                ?.let { where -> FileUtils.getMimeType(where, context.contentResolver) }
                .takeIf(::isAcceptableMimeType)
                ?.let { return it }

        // Only the file name's extension is available here, so this is the weakest source and may
        // still yield null.
        return fileDownload.fileName
                ?.let { FileUtils.getMimeTypeFromUrl(Uri.parse(it)) }
                .takeIf(::isAcceptableMimeType)
    }

    public companion object {

        /**
         * These types say nothing about the content, so getMimeType treats them the same as null.
         */
        private val GENERIC_TYPES = setOf(
                "application/octet-stream",
                "binary/octet-stream",
                // generic type Android uses for downloads
                "vnd.android.cursor.item/download")

        /**
         * With two days, a file modified 48 hours and one millisecond ago is deleted, while one
         * modified 47 hours ago is kept.
         */
        private val MAX_FILE_AGE = 2.toDuration(DurationUnit.DAYS)

        public fun deleteOldDownloads(context: Context): Completable {
            val application = context.applicationContext
            return Completable
                    .fromAction {
                        val realmFactory = RealmFactory(application)
                        // Without a valid database nothing is cleaned up, including the file
                        // system pass below.
                        if (!realmFactory.isValid) {
                            return@fromAction
                        }
                        // downloads last modified before this timestamp get deleted
                        val oldestMillisecondToKeep = System.currentTimeMillis() - MAX_FILE_AGE.inWholeMilliseconds
                        realmFactory.createInstance().use { realm ->
                            val downloadManager = application.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                            deleteFromDownloadManager(downloadManager, oldestMillisecondToKeep, realm)
                        }
                        // This runs after the realm is closed and covers files that the download
                        // manager query may not report.
                        deleteFromFileSystem(application, oldestMillisecondToKeep)
                    }
                    .subscribeOn(Schedulers.io())
        }

        private fun deleteFromDownloadManager(downloadManager: DownloadManager, thresholdTimestamp: Long, realm: Realm) {
            // get all successful downloads from the download manager and delete the ones that are too old
            realm.executeSafeTransaction {
                // Only successful downloads are considered; pending and failed entries stay in the
                // download manager.
                val query = DownloadManager.Query().setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL)
                val downloads = downloadManager.query(query)
                if (downloads != null) {
                    downloads.moveToFirst()
                    while (!downloads.isAfterLast) {
                        val lastModifiedTimestamp = downloads.getLong(downloads.getColumnIndex(DownloadManager.COLUMN_LAST_MODIFIED_TIMESTAMP))
                        // The database record and the download manager entry are removed together
                        // so no record points to a removed download.
                        if (lastModifiedTimestamp < thresholdTimestamp) {
                            val downloadId = downloads.getLong(downloads.getColumnIndex(DownloadManager.COLUMN_ID))
                            it.where<FileDownloadRealmModel>()
                                    .equalTo("downloadManagerId", downloadId)
                                    .findAll()
                                    .deleteAllFromRealm()
                            downloadManager.remove(downloadId)
                        }
                        downloads.moveToNext()
                    }
                    // The cursor is not closed if reading a row throws, since close is not in a
                    // finally block.
                    downloads.close()
                }
            }
        }

        /**
         * Deletes the files in the app's downloads directory that were last modified
         * before [thresholdTimestamp].
         */
        private fun deleteFromFileSystem(context: Context, thresholdTimestamp: Long) {
            try {
                // A missing or non-directory downloads folder yields null and the forEach below
                // does nothing.
                val oldDownloads = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                        ?.takeIf { it.isDirectory }
                        ?.listFiles()
                        ?.toSet()
                        ?.filter { it.lastModified() < thresholdTimestamp }
                oldDownloads?.forEach { it.delete() }
            } catch (throwable: Throwable) {
                // Any failure is logged rather than rethrown, so the Completable still completes
                // after a file system error.
                Logging.exception(this.javaClass.name, throwable)
            }
        }
    }
}
