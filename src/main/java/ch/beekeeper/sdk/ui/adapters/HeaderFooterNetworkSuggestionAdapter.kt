/*
 * getItem, getItemViewType and getView each check position 0 and count - 1 first and pass the
 * other positions to the suggestions or to getItemView, so the header and footer never read the
 * suggestions.
 */
package ch.beekeeper.sdk.ui.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup

/**
 * A [NetworkSuggestionAdapter] whose list starts with a header row and ends with a footer row.
 * Positions count the header, so item rows are at 1 until count - 2.
 */
abstract class HeaderFooterNetworkSuggestionAdapter<T>(context: Context) : NetworkSuggestionAdapter<T>(context) {

    abstract fun getHeaderItem(): T

    abstract fun getFooterItem(): T

    abstract fun getHeaderView(convertView: View?, parent: ViewGroup): View

    abstract fun getFooterView(convertView: View?, parent: ViewGroup): View

    abstract fun getItemView(position: Int, convertView: View?, parent: ViewGroup): View

    /**
     * While a search runs with no results yet, the list holds only the header and footer; with 3
     * suggestions it has 5 rows and the footer is at 4.
     */
    override fun getCount(): Int = if (suggestions == null && !isSearching()) 0 else (suggestions?.size ?: 0) + 2

    override fun getItem(position: Int): T = when (position) {
        0 -> getHeaderItem()
        count - 1 -> getFooterItem()
        else -> suggestions!![position - 1]
    }

    override fun getViewTypeCount(): Int = 3

    override fun getItemViewType(position: Int): Int = when (position) {
        0 -> 0
        count - 1 -> 2
        else -> 1
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View = when (position) {
        0 -> getHeaderView(convertView, parent)
        count - 1 -> getFooterView(convertView, parent)
        else -> getItemView(position, convertView, parent)
    }
}
