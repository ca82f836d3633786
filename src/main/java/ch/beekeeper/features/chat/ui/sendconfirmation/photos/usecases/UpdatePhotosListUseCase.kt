/*
 * Keeps the photo list of a send-confirmation screen in step with user edits and with the uploads
 * of those photos. One call builds the edited list on the computation scheduler, then on io checks
 * file sizes and starts any uploads still needed. It then follows the repository's upload states,
 * mapping each emitted list to OutputParams with the send button state, an error label and list
 * visibility. Every stage returns copies of PhotoPreviewData with flags changed rather than
 * mutating items, and results reach the main thread with repeated outputs dropped.
 */
package ch.beekeeper.features.chat.ui.sendconfirmation.photos.usecases

import android.net.Uri
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.chat.models.SendButtonState
import ch.beekeeper.features.chat.ui.chat.usecases.FilesUploadUseCase
import ch.beekeeper.features.chat.ui.sendconfirmation.files.usecases.CheckFileSizeUseCase
import ch.beekeeper.features.chat.ui.sendconfirmation.photos.models.PhotoPreviewData
import ch.beekeeper.sdk.core.domains.files.FileRepository
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.utils.localization.PluralsResLocalizable
import ch.beekeeper.sdk.ui.utils.resources.ResourceUtils
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

internal class UpdatePhotosListUseCase @Inject constructor(
    private val schedulerProvider: SchedulerProvider,
    private val checkFileSizeUseCase: CheckFileSizeUseCase,
    private val filesUploadUseCase: FilesUploadUseCase,
    private val fileRepository: FileRepository,
    private val resourceUtils: ResourceUtils
) : ParamsUseCase<UpdatePhotosListUseCase.Params, Observable<UpdatePhotosListUseCase.OutputParams>>() {

    /**
     * The stream emits once per upload-state change from the repository; with no upload ids it
     * emits a single result and completes.
     */
    override fun buildUseCase(params: Params): Observable<OutputParams> {
        return Single
            .fromCallable {
                // 1. Create updated data list
                processListUpdates(params)
            }
            .subscribeOn(schedulerProvider.computation())
            .observeOn(schedulerProvider.io())
            // 2. Check for errors. If any type of error then the send button will be disabled.
            .flatMap { photoList -> checkPhotoSizes(photoList) }
            // 3. Upload missing photos
            .flatMap { photoList -> uploadMissingPhotos(photoList) }
            .flatMapObservable { photoList ->
                // 4. Observe loading states of the photos
                checkLoadingStates(photoList)
            }
            .map { photoList ->
                // 5. Create OutputParams
                createOutputParams(photoList)
            }
            .distinctUntilChanged()
            .observeOn(schedulerProvider.mainThread())
    }

    private fun processListUpdates(params: Params): List<PhotoPreviewData> {
        // Taken from the old list so that the old position can act as a fallback when the selected
        // photo is removed.
        val selectedItemIndex = params.currentList.indexOfFirst { it.uri == params.selectedItem }
        val newDataList = params.currentList.toMutableList().apply {
            params.itemsToRemove?.let { itemsToRemove ->
                // Remove items
                removeAll { itemsToRemove.contains(it.uri) }
            }
            params.itemsToAdd?.let { itemsToAdd ->
                // Add items
                val itemsToAddData = itemsToAdd
                    .filter { uri -> params.currentList.none { it.uri == uri } }
                    .map { uri -> PhotoPreviewData(uri) }
                addAll(itemsToAddData)
            }
        }
        var focusIndex = newDataList.indexOfFirst { it.uri == params.selectedItem }
        when {
            // focused item might have been removed so we need to find a new one to focus
            focusIndex != -1 -> Unit // Current focused survived
            // Example: with three photos and the last one (index 2) selected and removed, the new
            // size is 2, so focus moves to index 1.
            selectedItemIndex >= newDataList.size -> focusIndex = newDataList.lastIndex
            // Example: if the first of three photos was selected and removed, index 0 now points
            // at the photo that followed it.
            selectedItemIndex >= 0 -> focusIndex = selectedItemIndex
            else -> focusIndex = 0
        }
        // Choose only one focused item
        val selectedItem = newDataList.getOrNull(focusIndex)
        // On an empty list selectedItem is null, so no item is marked selected.
        return newDataList.map { item -> item.copy(isSelected = item == selectedItem) }
    }

    private fun checkPhotoSizes(dataList: List<PhotoPreviewData>): Single<List<PhotoPreviewData>> {
        val photoErrorCheckSingleList = dataList.map { data ->
            checkFileSizeUseCase(CheckFileSizeUseCase.Params(data.uri))
        }

        // Merge runs the checks concurrently and does not keep input order, so results are matched
        // back by uri; a photo with no result counts as not too big.
        return Single.merge(photoErrorCheckSingleList)
            .toList()
            .map { errorListData ->
                dataList.map { data ->
                    val errorData = errorListData.find { it.uri == data.uri }
                    data.copy(hasSizeError = errorData?.isTooBig ?: false)
                }
            }
    }

    private fun uploadMissingPhotos(dataList: List<PhotoPreviewData>): Single<List<PhotoPreviewData>> {
        // Single.merge returns a Flowable, so Flowable.empty is the matching type; both end as a
        // list after toList.
        return dataList.mapNotNull { it.fileUploadId }.let { ids ->
            if (ids.isEmpty()) Flowable.empty()
            else Single.merge(ids.map { fileRepository.getFileUpload(it) })
        }
            .toList()
            .flatMap { fileUploads ->
                // Get photos that need to be uploaded
                val idsToUpload = dataList
                    .filter { it.hasError.not() }
                    .map { it.uri }
                    .filter { uri -> fileUploads.none { it?.originalUri == uri && !it.isFailed } }
                // Create necessary uploads
                val fileUploadsSingle = if (idsToUpload.isEmpty()) {
                    Single.just(emptyList())
                } else {
                    filesUploadUseCase(
                        FilesUploadUseCase.Params(
                            idsToUpload,
                            resourceUtils.getIntegerValue(R.integer.message_max_image_size_in_pixels)
                        )
                    )
                }

                fileUploadsSingle
                    .map { newFileUploads ->
                        fileUploads
                            .filter { fileUpload ->
                                idsToUpload.none { it == fileUpload?.originalUri }
                            }.plus(newFileUploads)
                    }
                    .map { allFileUploads ->
                        // Update fileUploadId in dataList
                        dataList.map { data ->
                            val fileUpload = allFileUploads.find { it.originalUri == data.uri }
                            // A photo with no matching upload gets a null id and is left out of
                            // the state observation.
                            data.copy(fileUploadId = fileUpload?.id)
                        }
                    }
            }
    }

    private fun checkLoadingStates(dataList: List<PhotoPreviewData>): Observable<List<PhotoPreviewData>> {
        // With no ids this emits one empty list, so every photo ends with isLoading and
        // hasUploadError set to false.
        return dataList.mapNotNull { it.fileUploadId }.let { ids ->
            if (ids.isEmpty()) Observable.just(emptyList())
            else fileRepository.getObservableFileUploads(ids)
        }
            .map { fileUploads ->
                dataList.map { data ->
                    val fileUpload = fileUploads.find { it.id == data.fileUploadId }
                    data.copy(
                        isLoading = fileUpload?.isOngoing ?: false,
                        hasUploadError = fileUpload?.isFailed ?: false
                    )
                }
            }
    }

    private fun createOutputParams(dataList: List<PhotoPreviewData>): OutputParams {
        // Example: 21 photos exceed the limit of 20 and disable sending.
        val tooManyItems = dataList.size > MAX_LIST_SIZE
        val anyError = dataList.any { it.hasError }
        val anyLoading = dataList.any { it.isLoading }

        // Any single condition disables sending; a loading photo does not produce an error label.
        val sendButtonState = if (tooManyItems || anyError || anyLoading) {
            SendButtonState.SEND_DISABLED
        } else SendButtonState.SEND

        val errorLabel: Localizable? = when {
            // Too many items takes priority over per-photo errors in the label.
            tooManyItems ->
                PluralsResLocalizable(
                    R.plurals.error_label_send_confirmation_too_many,
                    MAX_LIST_SIZE
                )
            anyError -> {
                // if there is an error then show exceeding items indexes.
                val indexes = dataList.mapIndexedNotNull { index, data ->
                    if (data.hasError) {
                        // Positions are 1-based for display: errors at indexes 0 and 2 give "1, 3"
                        // with a count of 2.
                        index + 1
                    } else {
                        null
                    }
                }
                // if there is an upload error, show it in the label
                val errorResId = if (dataList.any { it.hasUploadError }) {
                    // If any photo failed to upload, this message is used even when other photos
                    // are only too big.
                    R.plurals.error_label_send_photo_confirmation_upload_failed
                } else {
                    R.plurals.error_label_send_photo_confirmation_too_big
                }
                PluralsResLocalizable(
                    errorResId,
                    dataList.count { it.hasError },
                    indexes.joinToString(NUMBERS_SEPARATOR)
                )
            }
            else -> null
        }

        return OutputParams(
            photoList = dataList,
            photoListVisible = dataList.size >= 2,
            sendButtonState = sendButtonState,
            photoListErrorLabel = errorLabel
        )
    }

    /**
     * Null add or remove lists leave the list unchanged; a null or unknown selectedItem moves the
     * focus to the first photo.
     */
    data class Params(
        val currentList: List<PhotoPreviewData>,
        val selectedItem: Uri? = null,
        val itemsToAdd: List<Uri>? = null,
        val itemsToRemove: List<Uri>? = null
    )

    internal data class OutputParams(
        val photoList: List<PhotoPreviewData>,
        val photoListVisible: Boolean,
        val sendButtonState: SendButtonState,
        val photoListErrorLabel: Localizable?
    )

    companion object {
        private const val NUMBERS_SEPARATOR = ", "
        /**
         * Limit on photos that can be sent, also passed as the count for the plural error text.
         */
        private const val MAX_LIST_SIZE = 20
    }
}
