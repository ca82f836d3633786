package ch.beekeeper.sdk.ui.viewmodels

import android.app.Application

abstract class ParentViewModel<ViewState: Any, PartialViewState, Event: Any>(application: Application) :
    BaseViewModel<ViewState, Event>(application) {

    abstract val viewStateReducer: ViewStateReducer<ViewState, PartialViewState>

    /**
     * Partial states are folded in order, each one reduced onto the result of the previous one.
     * setViewState is called once at the end, so observers see only the final state. With no
     * arguments, the current state is set again unchanged. Synchronized: view models call it from
     * several threads (the main thread, a Realm observer's, an io thread's), and a fold that read
     * the state before another one's write would undo that write.
     */
    @Synchronized
    protected fun updatePartialViewState(vararg partialStates: PartialViewState) {
        var currentViewState = currentViewState
        for (partialState in partialStates) {
            currentViewState = viewStateReducer.reduce(currentViewState, partialState)
        }
        setViewState(currentViewState)
    }
}
