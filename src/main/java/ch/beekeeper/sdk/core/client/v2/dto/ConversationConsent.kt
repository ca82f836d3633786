/*
 * Gson-mapped consent record whose single field uses the JSON key consent_type, with
 * TYPE_INLINE_TRANSLATION as the only constant defined.
 */
package ch.beekeeper.sdk.core.client.v2.dto

import com.google.gson.annotations.SerializedName

data class ConversationConsent(
    @SerializedName("consent_type")
    val consentType: String
) {
    companion object {
        const val TYPE_INLINE_TRANSLATION = "inline_translations"
    }
}
