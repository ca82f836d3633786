/*
 * Mirrors another Observable. While subscribed, each inner item becomes value and reaches the
 * observer, inner errors pass through, and disposing cancels the inner subscription.
 */
package ch.beekeeper.sdk.core.data

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class ObservableWithValue<T>(private val observable: Observable<T>) : BaseObservable<T>() {

    private var disposable: Disposable? = null

    public override var value: T?
        get() = super.value
        protected set(value) {
            super.value = value
        }

    override fun onSubscribe() {
        // A second subscribe throws while the first is active; after dispose, subscribing works
        // again.
        disposable?.let { throw IllegalStateException("Must not subscribe multiple times to the same observable.") }
        disposable = observable.subscribe(
            { value = it },
            { observer?.onError(it) }
        )
    }

    override fun onDispose() {
        disposable?.dispose()
        disposable = null
    }
}
