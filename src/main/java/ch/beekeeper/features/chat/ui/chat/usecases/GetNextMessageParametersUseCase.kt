package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.data.repositories.ChatStateAddonRepository
import ch.beekeeper.features.chat.extensions.getAddon
import ch.beekeeper.features.chat.xmpp.dto.ChatStateAddon
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.utils.Optional
import ch.beekeeper.sdk.core.utils.gson.GsonUtil
import ch.beekeeper.sdk.ui.viewmodels.usecases.SingleParamsUseCase
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import javax.inject.Inject

/**
 * The chat state addons the next message must carry, from the chat's "next_message_parameters"
 * addon; empty when the chat has none.
 */
internal class GetNextMessageParametersUseCase @Inject constructor(
    private val chatStateAddonRepository: ChatStateAddonRepository,
) : SingleParamsUseCase<GetNextMessageParametersUseCase.Params, Optional<List<ChatStateAddon>>>() {

    data class Params(val chatId: ChatId)

    override fun buildUseCase(params: Params): Single<Optional<List<ChatStateAddon>>> {
        // Read once: the live query emits nothing while the chat has no addons, and sending would wait for ever.
        return chatStateAddonRepository.getChatStateAddons(params.chatId)
            .map { chatStateAddons ->
                val addons = chatStateAddons.addons.getAddon(KEY_NEXT_MESSAGE_PARAMETERS)
                    ?.data
                    ?.get(DATA_PARAM_ADDONS)
                    ?.let { GsonUtil.gson.fromJson<List<ChatStateAddon>>(it, object : TypeToken<List<ChatStateAddon>>() {}.type) }
                Optional(addons)
            }
            .onErrorReturn { Optional.empty() }
    }

    companion object {
        private const val KEY_NEXT_MESSAGE_PARAMETERS = "next_message_parameters"
        private const val DATA_PARAM_ADDONS = "addons"
    }
}
