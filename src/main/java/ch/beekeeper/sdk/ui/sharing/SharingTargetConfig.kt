package ch.beekeeper.sdk.ui.sharing

import android.content.Context
import android.net.Uri

import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.ui.utils.intent.IntentHandler

/**
 * Represents the configuration of a sharing target.
 */
data class SharingTargetConfig(
    /**
     * The type of sharing target.
     */
    val type: ShareType,
    /**
     * A function providing a condition for the target to be applied.
     */
    val condition: (FeatureFlags) -> Boolean = { true },
    /**
     * A function opening the sharing target page.
     *
     * @param context A [Context] to use for opening the destination
     * @param intentHandler An instance of [IntentHandler.Performer] to use for opening the destination
     * @param body The content to be shared
     * @param media URIs of the content to be shared
     */
    val open: (context: Context, intentHandler: IntentHandler.Performer, body: String, media: List<Uri>) -> Unit
) {
    // Each registered target has one of these types; SharingTargetProvider.findSharingTarget
    // matches on it, so several configs may share a type and the first whose condition holds wins.
    enum class ShareType {
        POST,
        CHAT
    }
}
