/*
 * Builds a fixed alert dialog with a single OK button that shows the
 * error_failed_video_in_composer text. It takes no parameters, so every call yields the same
 * configuration.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dialogs.configs.AlertDialogConfig
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import ch.beekeeper.sdk.ui.viewmodels.usecases.UseCase
import javax.inject.Inject

class GetFailedMediaDialogUseCase @Inject constructor() : UseCase<AlertDialogConfig>() {

    companion object {
        /**
         * Public id that tells this dialog apart from the other editor dialogs.
         */
        const val FAILED_MEDIA_DIALOG_ID = "failed_media"
    }

    override fun buildUseCase(): AlertDialogConfig {
        return AlertDialogConfig(
                dialogId = FAILED_MEDIA_DIALOG_ID,
                message = StringResLocalizable(R.string.error_failed_video_in_composer),
                positiveButtonLabel = StringResLocalizable(R.string.btn_ok)
        )
    }
}
