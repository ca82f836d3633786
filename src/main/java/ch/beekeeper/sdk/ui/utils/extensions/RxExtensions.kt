/*
 * Wraps RxJava streams with loading-indicator transformers through compose, and ties an Observable
 * to a lifecycle. The bindBlocking overloads use the blocking indicator of a BaseActivity; the
 * fragment versions reach it through the hosting activity. bindLoadingIndicator takes any
 * LoadingIndicator and picks the transformer that matches the stream type. observe builds an
 * RxLifecycleObserver for the Observable and callback and registers it on the owner's lifecycle.
 */
package ch.beekeeper.sdk.ui.utils.extensions

import androidx.lifecycle.LifecycleOwner
import ch.beekeeper.sdk.ui.activities.BaseActivity
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.RxLifecycleObserver
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Consumer

/**
 * Binds [this] to activity's [BaseActivity.getBlockingLoadingIndicator].
 */
fun Completable.bindBlocking(baseActivity: BaseActivity): Completable {
    return compose(baseActivity.blockingLoadingIndicator.transformer())
}

/**
 * Binds [this] to the blocking loading indicator of the fragment's [BaseActivity], if there is one.
 */
fun Completable.bindBlocking(baseFragment: BaseFragment): Completable {
    val transformer = (baseFragment.activity as? BaseActivity)?.blockingLoadingIndicator?.transformer()
    // If the fragment has no activity, or its activity is not a BaseActivity, the safe cast gives
    // null and the Completable is returned unchanged, so no indicator is shown.
    return transformer?.let { compose(it) } ?: this
}

/**
 * Binds [this] to activity's [BaseActivity.getBlockingLoadingIndicator].
 */
fun <T : Any> Single<T>.bindBlocking(baseActivity: BaseActivity): Single<T> {
    return compose(baseActivity.blockingLoadingIndicator.singleTransformer())
}

/**
 * Binds [this] to the blocking loading indicator of the fragment's [BaseActivity], if there is one.
 */
fun <T : Any> Single<T>.bindBlocking(baseFragment: BaseFragment): Single<T> {
    val transformer = (baseFragment.activity as? BaseActivity)?.blockingLoadingIndicator?.singleTransformer<T>()
    // Same fallback as the Completable version: without a BaseActivity host, the Single passes
    // through unchanged.
    return transformer?.let { compose(it) } ?: this
}

fun <T> Observable<T>.observe(lifecycleOwner: LifecycleOwner, onEvent: Consumer<T>): RxLifecycleObserver<T> {
    val observer = RxLifecycleObserver(this, onEvent)
    // Adding the observer to the lifecycle is what lets it receive lifecycle events; the caller
    // gets it back so it can keep a reference.
    lifecycleOwner.lifecycle.addObserver(observer)
    return observer
}

fun <T : Any> Single<T>.bindLoadingIndicator(loadingIndicator: LoadingIndicator): Single<T> =
    compose(loadingIndicator.singleTransformer())

fun <T> Maybe<T>.bindLoadingIndicator(loadingIndicator: LoadingIndicator): Maybe<T> =
    compose(loadingIndicator.maybeTransformer())

fun Completable.bindLoadingIndicator(loadingIndicator: LoadingIndicator): Completable =
    compose(loadingIndicator.transformer())

/**
 * waitOnlyForFirstItem is passed straight to observableTransformer, which decides how the flag
 * affects the indicator.
 */
fun <T : Any> Observable<T>.bindLoadingIndicator(loadingIndicator: LoadingIndicator, waitOnlyForFirstItem: Boolean): Observable<T> =
    compose(loadingIndicator.observableTransformer(waitOnlyForFirstItem))
