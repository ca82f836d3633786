/*
 * Reports content shared into a chat to sharing analytics, passing the text length and counts of
 * shared images, videos and other files. Every failure is swallowed.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import android.net.Uri
import ch.beekeeper.sdk.core.utils.file.FileUtils
import ch.beekeeper.sdk.ui.analytics.SharingAnalytics
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableParamsUseCase
import io.reactivex.Completable
import javax.inject.Inject

internal class TrackContentSharedIntoChatUseCase @Inject constructor(
    private val sharingAnalytics: SharingAnalytics,
    private val fileUtils: FileUtils,
) : CompletableParamsUseCase<TrackContentSharedIntoChatUseCase.Params>() {

    override fun buildUseCase(params: Params): Completable =
        Completable.fromAction {
            // A null file list is counted as an empty list, so all three counts come from
            // FileUtils even when nothing is attached.
            val filesCountByType = fileUtils.getFilesCountByType(params.filesToShare.orEmpty())

            sharingAnalytics.trackContentShared(
                bodyLength = params.textToShare?.length ?: 0,
                attachedImages = filesCountByType.images,
                attachedVideos = filesCountByType.videos,
                attachedFiles = filesCountByType.files,
            )
        }.onErrorComplete()

    data class Params(
        val textToShare: String? = null,
        val filesToShare: List<Uri>? = null,
    )
}
