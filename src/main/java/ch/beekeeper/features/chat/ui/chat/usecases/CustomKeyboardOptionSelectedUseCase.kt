package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.data.repositories.ChatStateAddonRepository
import ch.beekeeper.features.chat.extensions.getAddon
import ch.beekeeper.features.chat.ui.chat.models.InputOption
import ch.beekeeper.features.chat.ui.chat.models.InputOptions
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.features.chat.xmpp.dto.ChatStateAddon
import ch.beekeeper.features.chat.xmpp.dto.MessageAddon
import ch.beekeeper.sdk.core.utils.gson.GsonUtil
import ch.beekeeper.sdk.ui.viewmodels.usecases.SingleParamsUseCase
import com.google.gson.JsonObject
import io.reactivex.Single
import javax.inject.Inject

/**
 * A tap on a custom keyboard option. The first tap selects the option (the keyboard then asks for
 * confirmation); a second tap on the selected option confirms it, clears the selection and returns
 * the option's actions.
 */
internal class CustomKeyboardOptionSelectedUseCase @Inject constructor(
    private val chatStateAddonRepository: ChatStateAddonRepository,
) : SingleParamsUseCase<CustomKeyboardOptionSelectedUseCase.Params, CustomKeyboardOptionSelectedUseCase.Result>() {

    data class Params(
        val chatId: ChatId,
        val index: Int,
        val selectedIndex: Int?,
    )

    data class Result(
        val selectedIndex: Int?,
        val actions: List<Action>,
    )

    sealed class Action {
        data class SendMessage(
            val body: String,
            val chatStateAddons: List<ChatStateAddon>?,
            val messageAddons: List<MessageAddon>?,
        ) : Action()

        object ArchiveChat : Action()
    }

    override fun buildUseCase(params: Params): Single<Result> {
        if (params.selectedIndex != params.index) {
            return Single.just(Result(selectedIndex = params.index, actions = emptyList()))
        }

        return chatStateAddonRepository.getObservableChatStateAddons(params.chatId)
            .firstOrError()
            .map { chatStateAddons ->
                val option = chatStateAddons.addons.getAddon(KEY_INPUT_OPTIONS)
                    ?.data
                    ?.let { GsonUtil.gson.fromJson(it, InputOptions::class.java) }
                    ?.options
                    ?.getOrNull(params.index)
                Result(selectedIndex = null, actions = option?.actions?.mapNotNull { it.toAction() } ?: emptyList())
            }
    }

    private fun InputOption.Action.toAction(): Action? = when (actionType) {
        InputOption.Action.TYPE_SEND_MESSAGE -> sendMessage?.let { message ->
            Action.SendMessage(
                body = message.text.orEmpty(),
                chatStateAddons = message.chatStateAddons?.map { ChatStateAddon(it.type, it.data as? JsonObject) },
                messageAddons = message.messageAddons?.map { MessageAddon(it.type, it.data as? JsonObject ?: JsonObject()) },
            )
        }
        InputOption.Action.TYPE_ARCHIVE_CONVERSATION -> Action.ArchiveChat
        else -> null
    }

    companion object {
        private const val KEY_INPUT_OPTIONS = "input_options"
    }
}
