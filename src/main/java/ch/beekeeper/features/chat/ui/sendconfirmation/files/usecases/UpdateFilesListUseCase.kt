/*
 * Rebuilds the file list of a send-confirmation screen after files are added or removed, and turns
 * it into view state. One chain runs the list edit on the computation scheduler. It then moves to
 * io to run size checks, reuse or start uploads, and observe upload progress. Each step returns
 * copies of FilePreviewData, so fields set earlier, such as the size error and upload id, carry
 * into later steps. Every progress emission is reduced to OutputParams, repeats are dropped, and
 * the result is delivered on the main thread.
 */
package ch.beekeeper.features.chat.ui.sendconfirmation.files.usecases

import android.net.Uri
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.chat.models.SendButtonState
import ch.beekeeper.features.chat.ui.chat.usecases.FilesUploadUseCase
import ch.beekeeper.features.chat.ui.sendconfirmation.files.models.FilePreviewData
import ch.beekeeper.sdk.core.domains.files.FileRepository
import ch.beekeeper.sdk.core.utils.file.FileUtils
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.ui.domains.files.models.FileAttachmentType
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.utils.localization.PluralsResLocalizable
import ch.beekeeper.sdk.ui.utils.resources.ResourceUtils
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

internal class UpdateFilesListUseCase @Inject constructor(
    private val schedulerProvider: SchedulerProvider,
    private val checkFileSizeUseCase: CheckFileSizeUseCase,
    private val filesUploadUseCase: FilesUploadUseCase,
    private val fileRepository: FileRepository,
    private val fileUtils: FileUtils,
    private val resourceUtils: ResourceUtils
) : ParamsUseCase<UpdateFilesListUseCase.Params, Observable<UpdateFilesListUseCase.OutputParams>>() {

    override fun buildUseCase(params: Params): Observable<OutputParams> {
        // Only the list edit runs on computation, because the later observeOn moves the flatMaps
        // to io. distinctUntilChanged compares data class equality, so identical repository
        // emissions don't reach the view twice.
        return Single.fromCallable { processListUpdates(params) }
            .subscribeOn(schedulerProvider.computation())
            .observeOn(schedulerProvider.io())
            .flatMap { checkFileSizes(it) }
            .flatMap { uploadMissingFiles(it) }
            .flatMapObservable { checkLoadingStates(it) }
            .map { createOutputParams(it) }
            .distinctUntilChanged()
            .observeOn(schedulerProvider.mainThread())
    }

    /**
     * Update the list of files with newly added or removed files.
     */
    private fun processListUpdates(params: Params): List<FilePreviewData> {
        val newList = params.currentList.toMutableList()
        // Entries are removed by uri, and a null itemsToRemove removes nothing.
        newList.removeAll { params.itemsToRemove?.contains(it.uri) == true }
        // A new uri already present in currentList is skipped. Its name and attachment type are
        // read from the uri itself.
        params.itemsToAdd?.let { fileUris ->
            newList.addAll(fileUris
                .filterNot { uri -> params.currentList.any { it.uri == uri } }
                .map { uri ->
                    FilePreviewData(
                        uri = uri,
                        fileName = fileUtils.getFileName(uri),
                        fileAttachmentType = FileAttachmentType.fromMimeType(fileUtils.getMimeType(uri))
                    )
                })
        }

        return newList
    }

    /**
     * For each file, check if it is too big to be uploaded.
     */
    private fun checkFileSizes(currentList: List<FilePreviewData>): Single<List<FilePreviewData>> {
        // merge runs all checks at once, so results may come back in any order. Each entry is
        // therefore matched to its result by uri, and an entry without a result gets hasSizeError
        // false.
        return Single
            .merge(currentList.map { checkFileSizeUseCase(CheckFileSizeUseCase.Params(it.uri)) })
            .toList()
            .map { fileList ->
                currentList.map {
                    val fileSizeTooBig = fileList.firstOrNull { file -> file.uri == it.uri }
                    it.copy(hasSizeError = fileSizeTooBig?.isTooBig ?: false)
                }
            }
    }

    /**
     * Find already uploaded files and upload newly added ones.
     */
    private fun uploadMissingFiles(currentList: List<FilePreviewData>): Single<List<FilePreviewData>> {
        // With no upload ids, an empty Flowable makes toList yield an empty list. Both branches
        // are Flowables, because merging Singles returns one.
        return when (currentList.mapNotNull { it.fileUploadId }.isEmpty()) {
            true -> Flowable.empty()
            false -> Single.merge(currentList
                .mapNotNull { it.fileUploadId }
                .map { fileRepository.getFileUpload(it) })
        }
            .toList()
            .flatMap { fileUploadList ->
                currentList
                    .filterNot { it.hasError }
                    .map { it.uri }
                    .filterNot { fileUploadList.any { file -> file.originalUri == it && !file.isFailed } }
                    .let { missingFiles ->
                        when (missingFiles.isEmpty()) {
                            // missingFiles lists the uris of entries without hasError that have no
                            // non-failed upload. For example, if A uploaded fine, B's upload
                            // failed and C has an error, then missingFiles is [B].
                            true -> Single.just(emptyList())
                            // Newly added uris and ones whose upload failed are uploaded here,
                            // limited by the maximum image size taken from a resource.
                            false -> filesUploadUseCase(FilesUploadUseCase.Params(missingFiles,
                                resourceUtils.getIntegerValue(R.integer.message_max_image_size_in_pixels)))
                        }
                            .map { newFiles ->
                                fileUploadList
                                    .filterNot { missingFiles.contains(it.originalUri) }
                                    .plus(newFiles)
                            }
                            .map { files ->
                                currentList.map {
                                    // Stale uploads for re-uploaded uris were filtered out above,
                                    // so the fresh upload wins. An entry with no match gets a null
                                    // fileUploadId and keeps its previous name.
                                    val fileUpload = files.firstOrNull { file -> file.originalUri == it.uri }
                                    it.copy(
                                        fileName = fileUpload?.fileName ?: it.fileName,
                                        fileUploadId = fileUpload?.id
                                    )
                                }
                            }
                    }
            }
    }

    /**
     * Observe files to check if they are still loading.
     */
    private fun checkLoadingStates(currentList: List<FilePreviewData>): Observable<List<FilePreviewData>> {
        return when (currentList.mapNotNull { it.fileUploadId }.isEmpty()) {
            // This stream emits again whenever the repository reports changes to these uploads,
            // and each emission re-maps the whole list.
            false -> fileRepository.getObservableFileUploads(currentList.mapNotNull { it.fileUploadId })
            true -> Observable.just(emptyList())
        }
            .map { fileUploadList ->
                currentList.map {
                    // Uploads are matched by id. An entry with no match counts as not loading and
                    // without an upload error.
                    val fileUpload = fileUploadList.firstOrNull { file -> file.id == it.fileUploadId }
                    it.copy(
                        isLoading = fileUpload?.isOngoing ?: false,
                        hasUploadError = fileUpload?.isFailed ?: false
                    )
                }
            }
    }

    /**
     * Build output params for the view.
     */
    private fun createOutputParams(data: List<FilePreviewData>): OutputParams {
        // With 21 files the list is too long and the plural label is built with 20, while exactly
        // 20 files is allowed.
        val isListTooLongError = data.size > MAX_LIST_SIZE
        val errorLabel = if (isListTooLongError) PluralsResLocalizable(R.plurals.error_label_send_confirmation_too_many, MAX_LIST_SIZE) else null
        val hasError = isListTooLongError || data.any { it.hasError }
        val isLoading = data.any { it.isLoading }

        // Send stays disabled while any entry is loading or has an error, or the list is too long.
        return OutputParams(
            fileList = data,
            sendButtonState = if (hasError || isLoading) SendButtonState.SEND_DISABLED else SendButtonState.SEND,
            fileListErrorLabel = errorLabel
        )
    }

    /**
     * itemsToAdd and itemsToRemove default to null, which means nothing is added or removed.
     */
    data class Params(
        val currentList: List<FilePreviewData>,
        val itemsToAdd: List<Uri>? = null,
        val itemsToRemove: List<Uri>? = null
    )

    data class OutputParams(
        val fileList: List<FilePreviewData>,
        val sendButtonState: SendButtonState,
        val fileListErrorLabel: Localizable?
    )

    companion object {
        private const val MAX_LIST_SIZE = 20
    }
}
