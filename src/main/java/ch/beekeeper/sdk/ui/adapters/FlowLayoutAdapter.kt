package ch.beekeeper.sdk.ui.adapters

import android.view.View
import android.view.ViewGroup

/**
 * Gives the views of a [ch.beekeeper.sdk.ui.customviews.FlowLayout]: one per item, and the view
 * that stands for the items a single-line layout had to leave out.
 */
abstract class FlowLayoutAdapter {

    private val observers = mutableListOf<() -> Unit>()

    abstract fun getCount(): Int

    abstract fun getItemView(view: View?, parent: ViewGroup, position: Int): View

    abstract fun getAbbreviationView(parent: ViewGroup, hiddenElementsCount: Int): View

    fun registerObserver(observer: () -> Unit) {
        observers.add(observer)
    }

    fun unregisterObserver(observer: () -> Unit) {
        observers.remove(observer)
    }

    /**
     * Tells the layouts showing this adapter to take its items again.
     */
    fun dataChanged() {
        observers.toList().forEach { it() }
    }
}
