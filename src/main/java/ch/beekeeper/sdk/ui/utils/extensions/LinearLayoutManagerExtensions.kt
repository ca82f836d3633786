/*
 * Wraps the visible-position lookups so that NO_POSITION, which is returned for example when no
 * item is laid out, becomes null.
 */
package ch.beekeeper.sdk.ui.utils.extensions

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Partially visible items count, just as they do in findFirstVisibleItemPosition.
 */
val LinearLayoutManager.firstVisiblePosition: Int?
    get() {
        val firstVisibleItem = findFirstVisibleItemPosition()
        return if (firstVisibleItem == RecyclerView.NO_POSITION) {
            null
        } else {
            firstVisibleItem
        }
    }

val LinearLayoutManager.lastVisiblePosition: Int?
    get() {
        val lastVisibleItem = findLastVisibleItemPosition()
        return if (lastVisibleItem == RecyclerView.NO_POSITION) {
            null
        } else {
            lastVisibleItem
        }
    }
