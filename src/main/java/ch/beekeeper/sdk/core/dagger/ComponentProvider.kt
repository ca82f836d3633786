/*
 * Builds a component through initComponent on the first get call, then returns that cached
 * instance afterwards.
 */
package ch.beekeeper.sdk.core.dagger

import android.app.Application

abstract class ComponentProvider<T> {
    private var component: T? = null

    abstract fun initComponent(application: Application): T

    fun get(application: Application): T =
        component ?: initComponent(application).also { component = it }
}
