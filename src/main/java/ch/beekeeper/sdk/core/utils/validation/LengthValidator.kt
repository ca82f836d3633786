package ch.beekeeper.sdk.core.utils.validation

/**
 * A string is valid when it has at most [maxLength] characters.
 */
open class LengthValidator(val maxLength: Int) : Validation<String>({
    it.length <= maxLength
})
