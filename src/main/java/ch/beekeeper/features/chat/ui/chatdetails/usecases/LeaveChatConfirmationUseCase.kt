/*
 * Builds a fixed confirmation alert for leaving a chat. It has a title, a warning message, a leave
 * button and a cancel button, all taken from string resources.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases

import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.chatdetails.viewstate.PartialChatDetailsViewState
import ch.beekeeper.sdk.ui.dialogs.configs.AlertDialogConfig
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import ch.beekeeper.sdk.ui.viewmodels.usecases.UseCase
import javax.inject.Inject

internal class LeaveChatConfirmationUseCase @Inject constructor() : UseCase<PartialChatDetailsViewState.Dialog>() {

  /**
   * Takes no parameters, so the dialog never names the chat. Acting on the chosen button is up to
   * whoever handles the dialog's result.
   */
  override fun buildUseCase(): PartialChatDetailsViewState.Dialog {
    return PartialChatDetailsViewState.Dialog(
        AlertDialogConfig(
            title = StringResLocalizable(R.string.btn_leave_chat),
            message = StringResLocalizable(R.string.warning_confirm_leave_chat),
            positiveButtonLabel = StringResLocalizable(R.string.btn_leave),
            negativeButtonLabel = StringResLocalizable(R.string.btn_cancel),
        ),
    )
  }
}
