/*
 * Turns the download records of one chat's files into a map from file URI to attachment status for
 * the chat screen. When the content-sharing feature flag is off, it emits one empty map and
 * completes. Otherwise it builds a download tag from the chat id, observes the downloads with that
 * tag, and maps every emitted list through getStatus.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import android.net.Uri
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileDownloadRealmModel
import ch.beekeeper.sdk.core.domains.files.models.FileDownloadState
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.ui.domains.files.models.FileAttachmentStatus
import ch.beekeeper.sdk.ui.domains.files.usecases.ObserveFileDownloadsUseCase
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase
import io.reactivex.Observable
import javax.inject.Inject
import kotlin.math.max

internal class ObserveMessageFileDownloadsUseCase @Inject constructor(
    private val observeFileDownloadsUseCase: ObserveFileDownloadsUseCase,
    private val fileDownloadTagUseCase: FileDownloadTagUseCase,
    private val featureFlags: FeatureFlags,
) : ParamsUseCase<ObserveMessageFileDownloadsUseCase.Params, Observable<Map<Uri, FileAttachmentStatus>>>() {

    companion object {
        /**
         * Lowest percentage shown while downloading, so a download that has just started still
         * shows some progress: a reported 2 becomes 5, and a reported 40 stays 40.
         */
        private const val MIN_DOWNLOAD_PROGRESS_PERCENTAGE = 5
    }

    override fun buildUseCase(params: Params): Observable<Map<Uri, FileAttachmentStatus>> {
        if (!featureFlags.canShareContent()) {
            // Observable.just emits this single empty map and then completes, so no later
            // downloads reach the caller while the flag is off.
            return Observable.just(emptyMap())
        }

        return observeFileDownloadsUseCase(
            ObserveFileDownloadsUseCase.Params(
                fileDownloadTagUseCase(
                    FileDownloadTagUseCase.Params(
                        chatId = params.chatId,
                    ),
                ),
            )
        ).map { downloads ->
            downloads.associate { it.getUri() to getStatus(it) }
        }
    }

    private fun getStatus(fileDownload: FileDownloadRealmModel): FileAttachmentStatus {
        // The when has no else branch and is used as a value, so adding a state to
        // FileDownloadState stops this from compiling until the state is mapped here.
        return when (fileDownload.state) {
            FileDownloadState.DOWNLOADING -> FileAttachmentStatus.Downloading(
                percentage = max(
                    a = fileDownload.downloadProgressPercentage,
                    b = MIN_DOWNLOAD_PROGRESS_PERCENTAGE,
                )
            )

            FileDownloadState.FINISHED -> FileAttachmentStatus.Downloaded
            FileDownloadState.FAILED -> FileAttachmentStatus.Failed
        }
    }

    data class Params(val chatId: ChatId)

}
