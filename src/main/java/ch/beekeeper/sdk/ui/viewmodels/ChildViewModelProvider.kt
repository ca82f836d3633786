/*
 * Gets a child view model from the injected Provider and returns it through destroyer.own.
 */
package ch.beekeeper.sdk.ui.viewmodels

import ch.beekeeper.sdk.core.utils.destroyer.Destroyer

import javax.inject.Provider

abstract class ChildViewModelProvider<T: ChildViewModel<*, *>>(private val provider: Provider<T>) {

    fun get(destroyer: Destroyer): T = destroyer.own(provider.get())
}
