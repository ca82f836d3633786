/*
 * Turns picked media URIs into file uploads, attaches them to a post draft, then starts the upload
 * service and pre-processes each video. createFileUploads runs one FileUploadUseCase per URI,
 * classed as video or image, and zips the results. buildUseCase then stores the uploads on the
 * draft and merges a service start with one pre-processing Completable per video upload id.
 * Nothing reaches the repository until every upload Single has succeeded.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases

import android.net.Uri

import ch.beekeeper.sdk.core.domains.files.dbmodels.FileUploadRealmModel
import ch.beekeeper.sdk.core.domains.files.models.FileUsageType
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostDraftRealmModel
import ch.beekeeper.sdk.core.domains.streams.posts.draft.PostDraftRepository
import ch.beekeeper.sdk.core.utils.file.FileUtils
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.domains.files.usecases.FileUploadUseCase
import ch.beekeeper.sdk.ui.services.upload.FileUploadService
import ch.beekeeper.sdk.ui.utils.resources.ResourceUtils
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableParamsUseCase

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

class AddMediaToPostDraftUseCase @Inject constructor(
    private val postDraftRepository: PostDraftRepository,
    private val fileUploadUseCase: FileUploadUseCase,
    private val fileUtils: FileUtils,
    private val resourceUtils: ResourceUtils,
    private val fileUploadServiceStarter: FileUploadService.Starter,
    private val preProcessVideoBeforeUploadUseCase: PreProcessVideoBeforeUploadUseCase
) : CompletableParamsUseCase<AddMediaToPostDraftUseCase.Params>() {

    override fun buildUseCase(params: Params) =
        createFileUploads(params)
            .flatMap { fileUploads ->
                postDraftRepository.addMediaToPostDraft(params.postDraft, fileUploads)
                    .toSingleDefault(fileUploads.filter { it.isVideo }.map { it.id })
            }
            .flatMapCompletable { videoFileUploadIds ->

                var videoCompletable =
                    Completable.fromAction {
                        fileUploadServiceStarter.startService()
                    }

                // mergeWith subscribes to all sources together, so the service start and each
                // video's pre-processing run concurrently, and the result completes only when all
                // do. With no videos, only the service start runs; for two videos, three
                // Completables are merged.
                videoFileUploadIds.forEach {
                    videoCompletable = videoCompletable.mergeWith(
                        preProcessVideoBeforeUploadUseCase(
                            PreProcessVideoBeforeUploadUseCase.Params(
                                fileUploadId = it
                            )
                        )
                    )
                }

                return@flatMapCompletable videoCompletable
            }

    private fun createFileUploads(params: Params) =
        Single
            .zip(
                params.files.map {
                    // This value does not depend on the file. The same pixel limit is passed for
                    // videos and images alike.
                    val maxImageSize = resourceUtils.getIntegerValue(R.integer.message_photo_compress_size_in_pixels)
                    // fileUtils decides the type from the URI, and every file that is not a video
                    // is sent as an image attachment.
                    val fileUsageType = if (fileUtils.isVideo(it)) {
                        FileUsageType.ATTACHMENT_VIDEO
                    } else {
                        FileUsageType.ATTACHMENT_IMAGE
                    }
                    // waitForCompletion is false, so each Single is expected to give back its
                    // upload record without waiting for the transfer to finish.
                    fileUploadUseCase(
                        FileUploadUseCase.Params(
                            uri = it,
                            usageType = fileUsageType,
                            maxFileSize = params.maxMediaFileSize,
                            maxPixelSize = maxImageSize,
                            waitForCompletion = false,
                            origin = "post"
                        )
                    )
                }
            ) { fileUploads ->
                fileUploads.filterIsInstance<FileUploadRealmModel>()
            }

    data class Params(val postDraft: PostDraftRealmModel, val maxMediaFileSize: Long, val files: List<Uri>)
}
