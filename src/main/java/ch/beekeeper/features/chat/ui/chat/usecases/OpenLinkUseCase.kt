/*
 * Builds the view state for a confirmation dialog asking the user whether to open a link. No work
 * is done beyond assembling the config.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import android.net.Uri
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.chat.viewstate.PartialChatViewState
import ch.beekeeper.sdk.ui.dialogs.configs.AlertDialogConfig
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase
import javax.inject.Inject

class OpenLinkUseCase @Inject constructor() :
    ParamsUseCase<OpenLinkUseCase.Params, PartialChatViewState.Dialog>() {

    companion object {
        /**
         * Public so other code can match a dialog id against this dialog.
         */
        const val DIALOG_ID = "open_link"
    }

    data class Params(val url: Uri)

    override fun buildUseCase(params: Params): PartialChatViewState.Dialog {
        /**
         * The URL appears as text in the message and is also stored as the dialog data, as a Uri.
         * The positive button reuses the open-file label.
         */
        return PartialChatViewState.Dialog(
            AlertDialogConfig(
                dialogId = DIALOG_ID,
                title = StringResLocalizable(R.string.title_open_link),
                message = StringResLocalizable(R.string.message_open_link, params.url.toString()),
                positiveButtonLabel = StringResLocalizable(R.string.btn_open_file),
                negativeButtonLabel = StringResLocalizable(R.string.btn_cancel),
                data = params.url,
            )
        )
    }
}
