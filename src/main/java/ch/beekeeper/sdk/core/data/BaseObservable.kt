/*
 * Turns values that a subclass assigns into an RxJava Observable, passing each non-null value to
 * the current observer. Subscribing stores the observer, hands it a Disposable, then calls
 * onSubscribe; disposing calls onDispose and clears value.
 */
package ch.beekeeper.sdk.core.data

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

abstract class BaseObservable<T> : Observable<T>() {

    /**
     * Only the latest subscriber is kept.
     */
    protected var observer: Observer<in T>? = null
        private set
    private var disposed = false

    protected open var value: T? = null
        set(value) {
            field = value
            if (value != null) observer?.onNext(value)
        }

    protected open fun onSubscribe() {
    }

    protected open fun onDispose() {
    }

    override fun subscribeActual(observer: Observer<in T>) {
        this.observer = observer
        observer.onSubscribe(
            object : Disposable {
                override fun isDisposed(): Boolean = disposed

                override fun dispose() {
                    disposed = true
                    onDispose()
                    // Assigning null here emits nothing, because the setter only forwards non-null
                    // values.
                    value = null
                }
            }
        )
        onSubscribe()
    }
}
