/*
 * Keeps one callback list per event kind, filled through the DataIterator registration methods.
 * The notify methods, which subclasses call when the matching event happens, replay each list in
 * registration order.
 */
package ch.beekeeper.sdk.ui.controllers

/**
 * The abstract class that implements in general registering listeners in [DataIterator].
 */
abstract class AbstractDataIterator : DataIterator {

    private val nextCallbackList = mutableListOf<() -> Unit>()

    private val prevCallbackList = mutableListOf<() -> Unit>()

    private val resetCallbackList = mutableListOf<() -> Unit>()

    private val errorCallbackList = mutableListOf<(Throwable) -> Unit>()

    /**
     * Callbacks are appended without a duplicate check, so registering the same lambda twice makes
     * it run twice per notification.
     */
    override fun onNext(callback: () -> Unit) {
        nextCallbackList.add(callback)
    }

    override fun onPrev(callback: () -> Unit) {
        prevCallbackList.add(callback)
    }

    override fun onReset(callback: () -> Unit) {
        resetCallbackList.add(callback)
    }

    override fun onError(callback: (error: Throwable) -> Unit) {
        errorCallbackList.add(callback)
    }

    override fun clearCallbacks() {
        nextCallbackList.clear()
        prevCallbackList.clear()
        resetCallbackList.clear()
        errorCallbackList.clear()
    }

    /**
     * Runs the callbacks synchronously on the calling thread, and an exception thrown by one stops
     * the rest from running.
     */
    fun notifyNext() {
        nextCallbackList.forEach { it() }
    }

    fun notifyPrev() {
        prevCallbackList.forEach { it() }
    }

    fun notifyReset() {
        resetCallbackList.forEach { it() }
    }

    fun notifyError(error: Throwable) {
        errorCallbackList.forEach { it(error) }
    }
}
