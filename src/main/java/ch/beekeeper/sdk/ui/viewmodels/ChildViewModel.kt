/*
 * Marks a view model as Destroyable and requires it to name the ChildViewModelProvider class that
 * supplies its instances.
 */
package ch.beekeeper.sdk.ui.viewmodels

import android.app.Application

import ch.beekeeper.sdk.core.utils.destroyer.Destroyable

abstract class ChildViewModel<ViewState: Any, Event: Any>(application: Application) :
    BaseViewModel<ViewState, Event>(application), Destroyable {

    abstract val providerClass: Class<out ChildViewModelProvider<out ChildViewModel<ViewState, Event>>>

}
