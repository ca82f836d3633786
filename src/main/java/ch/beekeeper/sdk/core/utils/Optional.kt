package ch.beekeeper.sdk.core.utils

/**
 * Represents nullable value via nullable generic.
 */
data class Optional<out T>(val value: T?) {
    companion object {
        /**
         * Holds no value, so it can be typed as Optional of any T.
         */
        fun <T> empty(): Optional<T> = Optional(null)
    }
}
