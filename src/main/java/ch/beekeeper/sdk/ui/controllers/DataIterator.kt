/*
 * Declares paging over loaded data, where next, prev and reset return Completables and callbacks
 * are registered for errors and for each direction.
 */
package ch.beekeeper.sdk.ui.controllers

import io.reactivex.Completable

import kotlin.Unit

interface DataIterator {

    fun onError(callback: (Throwable) -> Unit)

    fun onNext(callback: () -> Unit)

    fun onPrev(callback: () -> Unit)

    fun onReset(callback: () -> Unit)

    fun clearCallbacks()

    fun hasNext(): Boolean

    fun hasPrev(): Boolean

    fun isLoading(): Boolean

    fun next(): Completable

    fun prev(): Completable

    fun reset(force: Boolean = false): Completable
}
