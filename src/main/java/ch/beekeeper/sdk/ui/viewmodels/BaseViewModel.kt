/*
 * Holds a view state in a BehaviorSubject seeded by initNewViewState, beside a separate event
 * stream; subclasses push with setViewState and emitEvent, observers read viewState, events or
 * currentViewState.
 */
package ch.beekeeper.sdk.ui.viewmodels

import android.app.Application

import com.victorrendina.rxqueue2.QueueSubject

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

abstract class BaseViewModel<ViewState: Any, Event: Any>(application: Application) : BaseDestroyableViewModel(application) {

    private val eventSubject = QueueSubject.create<Event>()
    protected fun emitEvent(vararg events: Event) = events.forEach { eventSubject.onNext(it) }
    val events: Observable<Event> get() = eventSubject

    /**
     * Lazy, so the abstract initNewViewState runs on first access, not in the base constructor
     * before subclass fields are set.
     */
    private val viewStateSubject: BehaviorSubject<ViewState> by lazy { BehaviorSubject.createDefault(initNewViewState()) }
    val viewState: Observable<ViewState> get() = viewStateSubject
    protected fun setViewState(viewState: ViewState) = viewStateSubject.onNext(viewState)
    val currentViewState: ViewState get() = viewStateSubject.value ?: initNewViewState()

    abstract fun initNewViewState(): ViewState
}
