package ch.beekeeper.sdk.core.utils

import androidx.startup.Initializer

/**
 * Gives every initializer an empty dependency list unless it overrides it.
 */
interface BaseInitializer<T> : Initializer<T> {
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
