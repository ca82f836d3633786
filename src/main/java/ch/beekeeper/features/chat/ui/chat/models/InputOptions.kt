package ch.beekeeper.features.chat.ui.chat.models

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Data of the "input_options" chat state addon: the custom keyboard a bot offers instead of the
 * text input.
 */
data class InputOptions(
    val options: List<InputOption> = emptyList(),
    val icon: String? = null,
    val prompt: String? = null,
)

/**
 * One option of the custom keyboard, with the actions run when it is confirmed.
 */
data class InputOption(
    val prompt: String? = null,
    val actions: List<Action> = emptyList(),
) {

    data class Action(
        @SerializedName("action_type")
        val actionType: String? = null,
        @SerializedName(TYPE_SEND_MESSAGE)
        val sendMessage: SendMessage? = null,
    ) {
        companion object {
            const val TYPE_SEND_MESSAGE = "send_message"
            const val TYPE_ARCHIVE_CONVERSATION = "archive_conversation"
        }
    }

    data class SendMessage(
        val text: String? = null,
        @SerializedName("chat_state_addons")
        val chatStateAddons: List<Addon>? = null,
        @SerializedName("message_addons")
        val messageAddons: List<Addon>? = null,
    )

    data class Addon(
        val type: String,
        val data: JsonElement? = null,
    )
}
