/*
 * Builds the alert dialog shown when saving a post fails, with a Retry button. The public dialog
 * id constant lets other code match this dialog by that id.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dialogs.configs.AlertDialogConfig
import ch.beekeeper.sdk.ui.utils.extensions.toLocalizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase
import javax.inject.Inject

class GetErrorSavingPostDialogUseCase @Inject constructor() : ParamsUseCase<GetErrorSavingPostDialogUseCase.Params, AlertDialogConfig>() {

    data class Params(val customErrorMessage: String?)

    companion object {
        const val ERROR_SAVING_POST_DIALOG_ID = "error_saving_post"
    }

    override fun buildUseCase(params: Params): AlertDialogConfig {
        // When customErrorMessage is null, the default failed-to-save string resource is used
        // instead; otherwise the caller's own text is shown.
        val title = params.customErrorMessage?.toLocalizable()
                ?: StringResLocalizable(R.string.error_failed_to_save_post)
        // The chosen text goes into the dialog message, and Retry is the only button label set
        // here.
        return AlertDialogConfig(
                dialogId = ERROR_SAVING_POST_DIALOG_ID,
                message = title,
                positiveButtonLabel = StringResLocalizable(R.string.btn_retry)
        )
    }
}
