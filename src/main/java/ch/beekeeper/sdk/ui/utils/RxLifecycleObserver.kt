/*
 * Ties a subscription to a lifecycle once it is registered as an observer: subscribe on ON_START,
 * with delivery on the main thread, and dispose on ON_STOP.
 */
package ch.beekeeper.sdk.ui.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class RxLifecycleObserver<T>(
    private val observable: Observable<T>,
    private val onEvent: Consumer<T>,
    private val onError: Consumer<Throwable>? = null
): LifecycleObserver {

    private var disposable: Disposable? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun subscribe() {
        disposable = observable.observeOn(AndroidSchedulers.mainThread()).let {
            // Without an onError consumer, the one-argument subscribe is used, so an error goes to
            // RxJava's global error handler.
            onError?.let { errorConsumer ->
                it.subscribe(onEvent, errorConsumer)
            }
                ?: it.subscribe(onEvent)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun unsubscribe() {
        // Each ON_START makes a new subscription, so a stop and start cycle resubscribes.
        disposable?.dispose()
    }
}
