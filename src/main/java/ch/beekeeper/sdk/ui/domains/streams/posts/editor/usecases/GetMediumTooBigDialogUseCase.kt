/*
 * Builds the alert dialog warning that a medium exceeds the size limit, and inserts that limit
 * into the warning text as a formatted size. The injected Android Context is used only to format
 * that size for the device's locale.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases

import android.content.Context
import android.text.format.Formatter
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dialogs.configs.AlertDialogConfig
import ch.beekeeper.sdk.ui.utils.extensions.toLocalizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase
import javax.inject.Inject

class GetMediumTooBigDialogUseCase @Inject constructor(
        private val context: Context) : ParamsUseCase<GetMediumTooBigDialogUseCase.Params, AlertDialogConfig>() {

    /**
     * maxFileSize is a size in bytes, which is what Formatter.formatShortFileSize expects.
     */
    data class Params(val maxFileSize: Long)

    companion object {
        const val MEDIUM_TOO_BIG_DIALOG_ID = "medium_too_big"
    }

    override fun buildUseCase(params: Params): AlertDialogConfig {
        return AlertDialogConfig(
                dialogId = MEDIUM_TOO_BIG_DIALOG_ID,
                message = StringResLocalizable(
                        R.string.warning_failed_video_too_big,
                        Formatter.formatShortFileSize(context, params.maxFileSize)
                                .toLocalizable()
                ),
                positiveButtonLabel = StringResLocalizable(R.string.btn_ok)
        )
    }
}
