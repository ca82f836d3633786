package ch.beekeeper.features.chat.ui.chat.usecases

import android.content.Intent
import android.net.Uri
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.sdk.core.domains.files.FileRepository
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileDownloadRealmModel
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.Optional
import ch.beekeeper.sdk.core.utils.file.FileDownloadUtils
import ch.beekeeper.sdk.ui.dialogs.configs.DialogConfig
import ch.beekeeper.sdk.ui.dialogs.configs.MenuDialogConfig
import ch.beekeeper.sdk.ui.domains.files.usecases.FileDownloadUseCase
import ch.beekeeper.sdk.ui.domains.files.utils.FileDownloadUIUtils
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase
import io.reactivex.Observable
import javax.inject.Inject

/**
 * A tap on a file attachment. A file not downloaded yet starts downloading (it opens when done, see
 * OpenFileWhenDownloadedUseCase); a downloaded file opens, or offers open and share when content
 * may be shared. A chosen action opens or shares the downloaded file.
 */
internal class FileAttachmentClickedUseCase @Inject constructor(
    private val fileRepository: FileRepository,
    private val fileDownloadUseCase: FileDownloadUseCase,
    private val fileDownloadTagUseCase: FileDownloadTagUseCase,
    private val fileDownloadUtils: FileDownloadUtils,
    private val fileDownloadUIUtils: FileDownloadUIUtils,
    private val featureFlags: FeatureFlags,
) : ParamsUseCase<FileAttachmentClickedUseCase.Params, Observable<FileAttachmentClickedUseCase.Event>>() {

    data class Params(
        val messageId: MessageId,
        val uri: Uri?,
        val attachmentName: String?,
        val mediaType: String?,
        val action: Action? = null,
    )

    enum class Action {
        OPEN,
        SHARE,
    }

    sealed class Event {
        data class OpenDialog(val dialogConfig: DialogConfig) : Event()
        data class OpenIntent(val intent: Intent) : Event()
    }

    override fun buildUseCase(params: Params): Observable<Event> {
        val uri = params.uri ?: return Observable.empty()

        return fileRepository.getFileDownload(uri.toString())
            .map { Optional(it) }
            .onErrorReturn { Optional.empty() }
            .flatMapObservable { download ->
                val fileDownload = download.value
                when {
                    fileDownload == null -> startDownload(params, uri)
                    !fileDownload.isFinished -> Observable.empty()
                    else -> Observable.fromIterable(listOfNotNull(getEvent(params, fileDownload)))
                }
            }
    }

    private fun startDownload(params: Params, uri: Uri): Observable<Event> {
        return fileDownloadUseCase(
            FileDownloadUseCase.Params(
                uri = uri,
                fileName = params.attachmentName,
                mimeType = params.mediaType,
                waitForCompletion = false,
                tag = fileDownloadTagUseCase(FileDownloadTagUseCase.Params(params.messageId.chatId)),
            )
        ).ignoreElement().toObservable()
    }

    private fun getEvent(params: Params, fileDownload: FileDownloadRealmModel): Event? {
        val mimeType = params.mediaType
        val action: Action? = params.action ?: if (featureFlags.canShareContent()) null else Action.OPEN
        return when (action) {
            null -> Event.OpenDialog(
                MenuDialogConfig(
                    dialogId = DIALOG_ID,
                    actions = listOf(
                        MenuDialogConfig.Action(params.messageId, StringResLocalizable(R.string.btn_open_file), Action.OPEN),
                        MenuDialogConfig.Action(params.messageId, StringResLocalizable(R.string.btn_share_file), Action.SHARE),
                    ),
                )
            )
            Action.OPEN -> fileDownloadUIUtils.getIntentForOpeningFile(fileDownload.downloadManagerId, mimeType)
                ?.let { Event.OpenIntent(it) }
            Action.SHARE -> fileDownloadUIUtils.getIntentForSharingFile(fileDownload.downloadManagerId, mimeType)
                ?.let { Event.OpenIntent(it) }
        }
    }

    companion object {
        private const val DIALOG_ID = "file_attachment_menu"
    }
}
