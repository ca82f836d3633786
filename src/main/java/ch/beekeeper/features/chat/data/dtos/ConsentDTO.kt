/*
 * Carries a consent type under the JSON key consent_type, and the companion builds the one preset
 * shown, inline translations.
 */
package ch.beekeeper.features.chat.data.dtos

import com.google.gson.annotations.SerializedName

data class ConsentDTO(
    @SerializedName("consent_type")
    val consentType: String
) {

    companion object {

        private const val CONSENT_TYPE_INLINE_TRANSLATIONS = "inline_translations"

        fun inlineTranslations(): ConsentDTO {
            return ConsentDTO(consentType = CONSENT_TYPE_INLINE_TRANSLATIONS)
        }
    }
}
