/*
 * Turns the live chat state addons of a chat into the state of the message input bar. Each
 * emission of the repository's addon stream is mapped again, so the bar state follows addon
 * changes as they arrive. Only the first matching addon key in a fixed priority order decides the
 * state, and a chat with none of these keys gets the full bar.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.data.repositories.ChatStateAddonRepository
import ch.beekeeper.features.chat.extensions.getAddon
import ch.beekeeper.features.chat.extensions.hasAddon
import ch.beekeeper.features.chat.ui.chat.models.InputOptions
import ch.beekeeper.features.chat.ui.chat.models.MessageBarState
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.utils.gson.GsonUtil
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Addon keys that the use case checks, each mapped to one message bar state.
 */
private const val KEY_AWAIT_INCOMING_MESSAGE = "await_incoming_message"
private const val KEY_DISABLE_INPUT = "disable_input"
private const val KEY_TEXT_ONLY_INPUT = "text_only_input"
private const val KEY_INPUT_OPTIONS = "input_options"

internal class DetermineMessageBarStateUseCase @Inject constructor(
    private val chatStateAddonRepository: ChatStateAddonRepository
) : ParamsUseCase<DetermineMessageBarStateUseCase.Params, Observable<MessageBarState>>() {

    override fun buildUseCase(params: Params): Observable<MessageBarState> {
        return chatStateAddonRepository.getObservableChatStateAddons(params.chatId)
            .map { it.addons }
            .map {
                // Order sets priority: an awaited incoming message wins over disabled input, which
                // wins over custom input options, which wins over text-only input. For example,
                // addons holding both disable_input and text_only_input give Hidden.
                when {
                    it.hasAddon(KEY_AWAIT_INCOMING_MESSAGE) -> MessageBarState.LoadingSpinner
                    it.hasAddon(KEY_DISABLE_INPUT) -> MessageBarState.Hidden
                    // The addon's data must be a Gson JsonElement that parses into InputOptions,
                    // which are handed to the custom keyboard state.
                    it.hasAddon(KEY_INPUT_OPTIONS) -> MessageBarState.CustomKeyboard(
                        GsonUtil.gson.fromJson<InputOptions>(
                            it.getAddon(KEY_INPUT_OPTIONS)!!.data as JsonElement,
                            object : TypeToken<InputOptions>() {}.type
                        )
                    )

                    it.hasAddon(KEY_TEXT_ONLY_INPUT) -> MessageBarState.TextOnly
                    else -> MessageBarState.Full()
                }
            }
    }

    /**
     * The chat whose addons drive the bar state.
     */
    data class Params(
        val chatId: ChatId
    )
}
