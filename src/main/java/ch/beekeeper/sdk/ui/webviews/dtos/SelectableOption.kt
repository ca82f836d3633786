/*
 * Option with display text and the bridge event it carries when chosen.
 */
package ch.beekeeper.sdk.ui.webviews.dtos

import com.google.gson.annotations.SerializedName

data class SelectableOption(
    val text: String,
    val event: BridgeEventMessage,
    val style: ItemStyle? = null,
) {

    /**
     * Gson maps the lowercase JSON names to these constants.
     */
    enum class ItemStyle {

        @SerializedName("default")
        DEFAULT,

        @SerializedName("destructive")
        DESTRUCTIVE
    }
}
