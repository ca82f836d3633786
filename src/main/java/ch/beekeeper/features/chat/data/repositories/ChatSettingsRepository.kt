/*
 * Keeps on this device whether the RTF composer is visible, stored as a "true" or "false" string
 * in user preferences.
 */
package ch.beekeeper.features.chat.data.repositories

import ch.beekeeper.sdk.core.preferences.UserPreferences
import javax.inject.Inject

/**
 * The user's chat settings on this device.
 */
class ChatSettingsRepository @Inject constructor(
    private val userPreferences: UserPreferences
) {

    /**
     * A missing key gives null, and null.toBoolean() is false, so the composer starts hidden.
     */
    fun isRtfComposerVisible(): Boolean =
        userPreferences.getString(KEY_RTF_COMPOSER_VISIBLE, null).toBoolean()

    fun setRtfComposerVisible(visible: Boolean) {
        userPreferences.setString(KEY_RTF_COMPOSER_VISIBLE, visible.toString(), false)
    }

    private companion object {
        const val KEY_RTF_COMPOSER_VISIBLE = "chat_rtf_composer_visible"
    }
}
