/*
 * Adapts RxJava 2 delay, timeout and debounce to Kotlin Duration, adds subscribe helpers that
 * discard or log results, and adds error recovery that reroutes only errors of a given class.
 * Durations are converted to whole nanoseconds. When no scheduler is passed, the overload without
 * one runs on RxJava's default scheduler. observableWithDestroyer ties a Destroyer to one
 * subscription, so that disposing the subscription calls destroy on it.
 */
package ch.beekeeper.sdk.core.utils.extensions

import ch.beekeeper.sdk.core.data.ObservableWithValue
import ch.beekeeper.sdk.core.utils.Optional
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import kotlin.time.Duration

fun <T> Single<T>.delay(time: Duration): Single<T> = delay(time.inWholeNanoseconds, TimeUnit.NANOSECONDS)

fun Completable.delay(time: Duration, scheduler: Scheduler? = null): Completable {
    // Example: 1.5 seconds becomes 1_500_000_000 ns. A null scheduler makes let yield null, so the
    // elvis branch picks the overload without a scheduler.
    return scheduler?.let { delay(time.inWholeNanoseconds, TimeUnit.NANOSECONDS, it) } ?: delay(time.inWholeNanoseconds, TimeUnit.NANOSECONDS)
}

fun Completable.timeout(time: Duration, scheduler: Scheduler? = null): Completable {
    return scheduler?.let { timeout(time.inWholeNanoseconds, TimeUnit.NANOSECONDS, it) } ?: timeout(time.inWholeNanoseconds, TimeUnit.NANOSECONDS)
}

fun <T> Observable<T>.debounce(time: Duration, scheduler: Scheduler? = null): Observable<T> {
    return scheduler?.let { debounce(time.inWholeNanoseconds, TimeUnit.NANOSECONDS, it) } ?: debounce(time.inWholeNanoseconds, TimeUnit.NANOSECONDS)
}

/**
 * A false value completes at once without calling action, so the Completable is only built for
 * true.
 */
fun Single<Boolean>.onTrue(action: () -> Completable): Completable = flatMapCompletable { if (it) action() else Completable.complete() }

fun <T> Single<T>.toOptional(): Single<Optional<T>> {
    // Any upstream error is replaced by Optional.empty(), so the returned Single does not fail
    // because of the source.
    return map<Optional<T>> { Optional(it) }.onErrorReturnItem(Optional.empty())
}

fun Completable.emptySubscribe(): Disposable {
    // Both callbacks do nothing, so completion and errors are silently dropped.
    return subscribe({}, {})
}

fun Completable.subscribeWithExceptionLogging(): Disposable = subscribe({}, { logException(it) })

fun <T> Observable<T>.subscribeWithExceptionLogging(onNext: Consumer<T>): Disposable = subscribe(onNext) { logException(it) }

/**
 * The Disposable from subscribe is discarded, so the caller cannot cancel this subscription.
 */
fun <T> Observable<T>.subscribeForever(onNext: Consumer<T>, onError: (Throwable) -> Unit) {
    subscribe(onNext, onError)
}

fun Completable.subscribeForever(onComplete: Action, onError: (Throwable) -> Unit) {
    subscribe(onComplete, onError)
}

fun <T : Any> Single<T>.subscribeTo(emitter: SingleEmitter<T>) {
    // Handing the inner Disposable to the emitter means disposing the outer Single also cancels
    // this subscription.
    emitter.setDisposable(subscribe(emitter::onSuccess, emitter::onError))
}

fun <T> Observable<T>.toObservableWithValue(): ObservableWithValue<T> = to { ObservableWithValue(it) }

/**
 * The fallback runs first and the original error is then re-emitted. If the fallback itself fails,
 * its error reaches downstream instead.
 */
fun Completable.onErrorResumeNextAndRethrowError(action: () -> Completable): Completable = onErrorResumeNext { throwable ->
    action().andThen(Completable.error(throwable))
}

/**
 * Class.isInstance also matches subclasses of errorClass. All other errors pass through unchanged.
 */
fun Completable.onSpecificErrorResumeNext(errorClass: Class<*>, action: (Throwable) -> Completable): Completable {
    return onErrorResumeNext { throwable ->
        when (errorClass.isInstance(throwable)) {
            true -> action(throwable)
            false -> Completable.error(throwable)
        }
    }
}

fun <T> Single<T>.onSpecificErrorResumeNext(errorClass: Class<*>, action: (Throwable) -> Single<T>): Single<T> {
    return onErrorResumeNext { throwable ->
        when (errorClass.isInstance(throwable)) {
            true -> action(throwable)
            false -> Single.error(throwable)
        }
    }
}

fun <T> Maybe<T>.onSpecificErrorResumeNext(errorClass: Class<*>, action: (Throwable) -> Maybe<T>): Maybe<T> {
    // The explicit Function wrapper selects the function overload of onErrorResumeNext rather than
    // the one that takes a fallback source.
    return onErrorResumeNext(Function { throwable ->
        when (errorClass.isInstance(throwable)) {
            true -> action(throwable)
            false -> Maybe.error(throwable)
        }
    })
}

fun <T> Observable<T>.onSpecificErrorResumeNext(errorClass: Class<*>, action: (Throwable) -> Observable<T>): Observable<T> {
    return onErrorResumeNext(Function { throwable ->
        when (errorClass.isInstance(throwable)) {
            true -> action(throwable)
            false -> Observable.error(throwable)
        }
    })
}

fun <T> observableWithDestroyer(action: (ObservableEmitter<T>, Destroyer) -> Unit): Observable<T> {
    return Observable.create { emitter ->
        val destroyer = Destroyer()
        // The Disposable is registered before action runs, so a dispose during action already
        // reaches destroyer.
        emitter.setDisposable(object : Disposable {
            override fun isDisposed(): Boolean {
                return emitter.isDisposed
            }

            override fun dispose() {
                destroyer.destroy()
            }
        })
        action(emitter, destroyer)
    }
}
