/*
 * Picks the confirmation screen for files the user chose and returns an ActionIntent to start it,
 * or null for an empty selection. When every file is an image, it opens the photo confirmation
 * screen. Otherwise it opens the files screen. Both screens get the chat id, caption and reply
 * stanza id, and each has its own request code.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import android.content.Context
import android.net.Uri
import android.text.Spanned

import ch.beekeeper.features.chat.ui.sendconfirmation.files.SendFilesConfirmationActivity
import ch.beekeeper.features.chat.ui.sendconfirmation.photos.SendPhotoConfirmationActivity
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.utils.file.FileUtils
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent.ActionIntent
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase

import javax.inject.Inject

class OnFilesPickedUseCase @Inject constructor(
    private val fileUtils: FileUtils
) : ParamsUseCase<OnFilesPickedUseCase.Params, ActionIntent?>() {

    override fun buildUseCase(params: Params): ActionIntent? {
        // This check is needed because all() is true for an empty list, so without it no files
        // would still open the photo screen.
        if (params.files.isEmpty()) return null

        // Mixed picks, for example two images and one document, go to the files screen.
        val areAllImages = params.files.all { fileUtils.isImage(it) }

        return when {
            areAllImages -> ActionIntent(
                intent = SendPhotoConfirmationActivity.IntentBuilder(
                    chatId = params.chatId,
                    photoUrls = params.files,
                    caption = params.caption,
                    replyStanzaId = params.replyStanzaId
                ).build(params.context),
                requestCode = REQUEST_SEND_PHOTOS_CONFIRMATION
            )

            else -> ActionIntent(
                intent = SendFilesConfirmationActivity.IntentBuilder(
                    chatId = params.chatId,
                    fileUrls = params.files,
                    caption = params.caption,
                    replyStanzaId = params.replyStanzaId
                ).build(params.context),
                requestCode = REQUEST_SEND_FILES_CONFIRMATION
            )
        }
    }

    data class Params(
        val context: Context,
        val files: List<Uri>,
        val caption: Spanned?,
        val chatId: ChatId,
        val replyStanzaId: String?
    )

    companion object {
        /**
         * Distinct values identify which confirmation screen a returned ActionIntent started.
         */
        const val REQUEST_SEND_PHOTOS_CONFIRMATION = 13
        const val REQUEST_SEND_FILES_CONFIRMATION = 14
    }
}
