/*
 * App Startup initializer that declares no other initializers as dependencies unless an
 * implementer overrides this.
 */
package ch.beekeeper.sdk.core.utils

import androidx.startup.Initializer

interface BaseInitializer : Initializer<Unit> {
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
