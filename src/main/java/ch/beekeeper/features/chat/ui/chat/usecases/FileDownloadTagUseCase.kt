package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase
import javax.inject.Inject

/**
 * The tag under which a chat's file downloads are stored, so each chat observes only its own.
 */
class FileDownloadTagUseCase @Inject constructor() : ParamsUseCase<FileDownloadTagUseCase.Params, String>() {

    data class Params(val chatId: ChatId)

    override fun buildUseCase(params: Params): String = "chat:${params.chatId}"
}
