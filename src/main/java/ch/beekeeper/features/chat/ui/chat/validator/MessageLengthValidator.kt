/*
 * Checks chat message text with the inherited length validator, set to a 20,000-character limit,
 * and turns a failed check into a localized error that names that limit.
 */
package ch.beekeeper.features.chat.ui.chat.validator

import ch.beekeeper.features.chat.R
import ch.beekeeper.sdk.core.utils.validation.LengthValidator
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable

import javax.inject.Inject

class MessageLengthValidator @Inject constructor() : LengthValidator(maxLength = MESSAGE_LENGTH_LIMIT) {

    /**
     * Built once per instance with maxLength filling the string's placeholder, so every failed
     * check returns this same object.
     */
    private val errorMessage: Localizable = StringResLocalizable(
        R.string.error_required_field_character_limit,
        maxLength
    )

    fun validateWithMessage(value: String): Localizable? {
        return if (validate(value)) {
            null
        } else {
            errorMessage
        }
    }

    companion object {
        private const val MESSAGE_LENGTH_LIMIT = 20_000
    }
}
