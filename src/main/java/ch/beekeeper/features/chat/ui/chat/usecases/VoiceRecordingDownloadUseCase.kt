/*
 * Downloads a voice recording through the shared file download use case and waits for completion.
 * It then turns the returned download manager id into a local Uri; when no Uri is found, the
 * Single fails with an IOException instead.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import android.net.Uri

import ch.beekeeper.sdk.core.utils.file.FileDownloadUtils
import ch.beekeeper.sdk.ui.domains.files.usecases.FileDownloadUseCase
import ch.beekeeper.sdk.ui.viewmodels.usecases.SingleParamsUseCase

import io.reactivex.Single

import java.io.IOException

import javax.inject.Inject

internal class VoiceRecordingDownloadUseCase @Inject constructor(
    private val fileDownloadUseCase: FileDownloadUseCase,
    private val fileDownloadUtils: FileDownloadUtils,
) : SingleParamsUseCase<VoiceRecordingDownloadUseCase.Params, Uri>() {

    override fun buildUseCase(params: Params): Single<Uri> {
        return fileDownloadUseCase(FileDownloadUseCase.Params(uri = params.uri, waitForCompletion = true))
            .flatMap {
                val uri = fileDownloadUtils.getUriForDownloadedFile(
                    downloadManagerId = it.downloadManagerId
                )
                // A null Uri becomes an error rather than an emission, so subscribers handle the
                // failure in onError.
                uri?.let { Single.just(it) } ?: Single.error(IOException("Failed to download file"))
            }
    }

    data class Params(val uri: Uri)
}
