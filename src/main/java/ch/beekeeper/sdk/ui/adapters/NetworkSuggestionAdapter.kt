package ch.beekeeper.sdk.ui.adapters

import android.content.Context
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable

/**
 * Suggestions for an auto-complete text field that are looked up on the server while the user
 * types. [fetchSuggestions] runs on the filter's background thread.
 */
abstract class NetworkSuggestionAdapter<T>(val context: Context) : BaseAdapter(), Filterable {

    var suggestions: List<T>? = null
        private set

    @Volatile
    private var searching = false

    fun isSearching(): Boolean = searching

    /**
     * Looks up the suggestions for [query]; called off the main thread.
     */
    abstract fun fetchSuggestions(query: String): List<T>

    /**
     * Whether [text] is worth a look-up.
     */
    open fun enableFilter(text: CharSequence): Boolean = text.isNotEmpty()

    /**
     * The query sent for [text].
     */
    open fun getQueryString(text: CharSequence): String = text.toString()

    /**
     * The text put into the field when [item] is chosen.
     */
    open fun getSuggestionString(item: T): String? = item.toString()

    override fun getCount(): Int = suggestions?.size ?: 0

    override fun getItem(position: Int): T = suggestions!![position]

    override fun getItemId(position: Int): Long = position.toLong()

    private val filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = FilterResults()
            if (constraint != null && enableFilter(constraint)) {
                searching = true
                val found = fetchSuggestions(getQueryString(constraint))
                results.values = found
                results.count = found.size
            }
            return results
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            searching = false
            suggestions = results?.values as? List<T>
            if (suggestions != null) notifyDataSetChanged() else notifyDataSetInvalidated()
        }

        @Suppress("UNCHECKED_CAST")
        override fun convertResultToString(resultValue: Any?): CharSequence =
            (resultValue as? T)?.let { getSuggestionString(it) } ?: ""
    }

    override fun getFilter(): Filter = filter
}
