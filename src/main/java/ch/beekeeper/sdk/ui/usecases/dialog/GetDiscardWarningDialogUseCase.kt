/*
 * Builds the configuration for a dialog warning about unsaved changes, offering save, discard and
 * cancel under a fixed dialog ID. It takes no input and returns the same content on every call,
 * with all texts given as string resource references rather than resolved text.
 */
package ch.beekeeper.sdk.ui.usecases.dialog

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dialogs.configs.AlertDialogConfig
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import ch.beekeeper.sdk.ui.viewmodels.usecases.UseCase
import javax.inject.Inject

class GetDiscardWarningDialogUseCase @Inject constructor() : UseCase<AlertDialogConfig>() {

    override fun buildUseCase(): AlertDialogConfig {
        val titleText = StringResLocalizable(R.string.title_pending_changes)
        val bodyText = StringResLocalizable(R.string.warning_pending_changes)
        val saveButton = StringResLocalizable(R.string.btn_save)
        val discardButton = StringResLocalizable(R.string.btn_discard)
        val cancelButton = StringResLocalizable(R.string.btn_cancel)
        // Save is the positive button, discard the negative and cancel the neutral, so code
        // reacting to this dialog must map those button roles accordingly.
        return AlertDialogConfig(
            dialogId = DISCARD_DIALOG_ID,
            title = titleText,
            message = bodyText,
            positiveButtonLabel = saveButton,
            negativeButtonLabel = discardButton,
            neutralButtonLabel = cancelButton
        )
    }

    companion object {

        /**
         * Every config built here carries this ID.
         */
        const val DISCARD_DIALOG_ID = "discard_warning"
    }
}
