/*
 * Builds the dialog config shown when a medium is removed from a post draft. The message is picked
 * from the medium wrapper's state. Remove and Cancel buttons are always set, and a Retry button is
 * added only for a failed upload that may be retried. The wrapper itself travels as the dialog's
 * data.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases

import ch.beekeeper.sdk.core.domains.streams.dbmodels.MediumWrapperRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.MediumWrapperRealmModel.State.*
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dialogs.configs.AlertDialogConfig
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase

import javax.inject.Inject

class GetRemoveMediumDialogUseCase @Inject constructor() : ParamsUseCase<GetRemoveMediumDialogUseCase.Params, AlertDialogConfig>() {

    companion object {
        const val MEDIUM_REMOVE_DIALOG_ID = "medium_remove"
    }

    data class Params(val mediumWrapper: MediumWrapperRealmModel)

    override fun buildUseCase(params: Params): AlertDialogConfig {
        /**
         * The result can be matched by MEDIUM_REMOVE_DIALOG_ID and the wrapper read back from
         * data. neutralButtonLabel stays null, so no Retry button is shown, unless
         * isMediumUploadRetryAllowed is true.
         */
        return AlertDialogConfig(
                dialogId = MEDIUM_REMOVE_DIALOG_ID,
                message = StringResLocalizable(getMediumRemoveMessage(params.mediumWrapper.state)),
                positiveButtonLabel = StringResLocalizable(R.string.btn_remove),
                negativeButtonLabel = StringResLocalizable(R.string.btn_cancel),
                neutralButtonLabel = if (params.mediumWrapper.isMediumUploadRetryAllowed()) StringResLocalizable(R.string.btn_retry) else null,
                data = params.mediumWrapper
        )
    }

    private fun getMediumRemoveMessage(mediumWrapperState: MediumWrapperRealmModel.State) = when (mediumWrapperState) {
        UPLOADING_IMAGE -> R.string.warning_image_still_uploading
        UPLOADING_VIDEO -> R.string.warning_video_still_uploading
        FAILED_IMAGE -> R.string.warning_failed_image
        FAILED_VIDEO -> R.string.warning_failed_video
        // Pending and pre-processing videos share one message, and states not listed fall back to
        // the image delete confirmation.
        PENDING_VIDEO, PRE_PROCESSING_VIDEO -> R.string.warning_pending_video
        READY_VIDEO -> R.string.warning_confirm_delete_video
        READY_IMAGE -> R.string.warning_confirm_delete_img
        else -> R.string.warning_confirm_delete_img
    }

    /**
     * True only for a wrapper with a file upload whose hasFailed is true and whose isFileTooBig is
     * exactly false; a null fileUpload or a null flag gives false.
     */
    private fun MediumWrapperRealmModel.isMediumUploadRetryAllowed() =
        hasFileUpload && fileUpload?.hasFailed == true && fileUpload?.isFileTooBig == false
}
