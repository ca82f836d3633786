/*
 * Emits an intent to open a chat file attachment as soon as its download finishes, but only for
 * attachments on currently visible messages. Each build derives a download tag from the chat id
 * and observes finished downloads with that tag. Each emission is compared with the previous one
 * to find new downloads, which are filtered against the URIs last passed to setVisibleMessage and
 * turned into ActionIntents.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import android.net.Uri
import ch.beekeeper.features.chat.data.dbmodels.ChatMessage
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileDownloadRealmModel
import ch.beekeeper.sdk.core.domains.files.models.FileDownloadState
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent.ActionIntent
import ch.beekeeper.sdk.ui.domains.files.usecases.ObserveFileDownloadsUseCase
import ch.beekeeper.sdk.ui.domains.files.utils.FileDownloadUIUtils
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase
import io.reactivex.Observable
import javax.inject.Inject

class OpenFileWhenDownloadedUseCase @Inject constructor(
    private val observeFileDownloadsUseCase: ObserveFileDownloadsUseCase,
    private val fileDownloadTagUseCase: FileDownloadTagUseCase,
    private val fileDownloadUIUtils: FileDownloadUIUtils,
) : ParamsUseCase<OpenFileWhenDownloadedUseCase.Params, Observable<ActionIntent>>() {

    data class Params(val chatId: ChatId)

    /**
     * Shared by every stream this instance builds and read fresh on each emission; while empty, no
     * download passes the filter.
     */
    private var visibleFileAttachmentUris: List<Uri> = emptyList()

    override fun buildUseCase(params: Params): Observable<ActionIntent> {
        /**
         * Captured per build, with null meaning nothing seen yet, so downloads finished before
         * subscribing are never opened: first emission ids [1, 2] yields nothing, then [1, 2, 3]
         * yields only download 3.
         */
        var previousFinishedDownloadIds: List<Long>? = null
        val tag = fileDownloadTagUseCase(FileDownloadTagUseCase.Params(params.chatId))
        return observeFileDownloadsUseCase(
            ObserveFileDownloadsUseCase.Params(
                tag = tag,
                state = FileDownloadState.FINISHED,
            )
        )
            .map { finishedDownloads ->
                // The first emission only records the already finished downloads
                val newlyFinishedDownloads = previousFinishedDownloadIds?.let { ids ->
                    finishedDownloads.filter { it.downloadManagerId !in ids }
                }.orEmpty()
                // Replaced by the full current list, so a download that drops out of the list and
                // later returns counts as new again.
                previousFinishedDownloadIds = finishedDownloads.map { it.downloadManagerId }
                newlyFinishedDownloads
            }
            .map { newlyFinishedDownloads ->
                newlyFinishedDownloads.filter { it.getUri() in visibleFileAttachmentUris }
            }
            .flatMap(::toActionIntents)
    }

    /**
     * Downloads for which no opening intent is available are dropped, and each intent is emitted
     * on its own; an empty list emits nothing.
     */
    private fun toActionIntents(newlyFinishedDownloads: List<FileDownloadRealmModel>) =
        newlyFinishedDownloads.mapNotNull { fileDownload ->
            getIntentForOpening(fileDownload)?.let(::ActionIntent)
        }.let { Observable.fromIterable(it) }

    private fun getIntentForOpening(fileDownload: FileDownloadRealmModel) =
        fileDownloadUIUtils.getIntentForOpeningFile(
            fileDownload.downloadManagerId,
            fileDownload.mimeType,
        )

    fun setVisibleMessage(visibleMessages: List<ChatMessage>) {
        // Messages without an attachment, or whose attachment has no URI, contribute nothing.
        visibleFileAttachmentUris = visibleMessages.mapNotNull { it.attachment?.uri }
    }
}
