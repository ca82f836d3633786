/*
 * Fetches label suggestions for one stream from the repository, synchronously, and drops any value
 * that the editable label adapter already holds. I/O failures yield an empty list instead of an
 * error. Each remaining suggestion is shown in a plain dropdown text view, and choosing one
 * inserts its value followed by a space.
 */
package ch.beekeeper.sdk.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ch.beekeeper.sdk.core.domains.shared.dto.Suggestion
import ch.beekeeper.sdk.core.domains.streams.StreamRepository
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import java.io.IOException
import javax.inject.Inject

/**
 * Suggestion adapter variant for labels of a stream. Suggestions matching labels
 * already present in [labelAdapter] are left out.
 */
class LabelSuggestionAdapter(context: Context,
                             private val streamId: Int,
                             private val labelAdapter: EditableLabelAdapter) : NetworkSuggestionAdapter<Suggestion>(context) {

    @Inject lateinit var streamRepository: StreamRepository

    init {
        context.provideUIComponent().inject(this)
    }

    override fun fetchSuggestions(query: String): List<Suggestion> {
        return try {
            // blockingGet waits on the calling thread until the repository returns its result or
            // fails.
            streamRepository.getLabelSuggestions(streamId, query).blockingGet()
                .filter {
                    // A null value is compared as an empty string in the duplicate check.
                    val value = it.value ?: ""
                    !labelAdapter.hasLabel(value)
                }
        } catch (_: IOException) {
            listOf()
        } catch (e: RuntimeException) {
            // Errors raised through blockingGet can arrive wrapped in a RuntimeException; only one
            // caused by an IOException is swallowed, and every other is rethrown.
            if (e.cause is IOException) listOf() else throw e
        }
    }

    /**
     * For example, the value "news" is inserted as "news ", and a null value becomes a single
     * space.
     */
    override fun getSuggestionString(item: Suggestion): String = "${(item.value ?: "")} "

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // convertView is reused only when it is a TextView; otherwise a new one is inflated.
        val view = convertView as? TextView ?: createTextView(parent)
        view.text = getItem(position).value
        return view
    }

    private fun createTextView(parent: ViewGroup): TextView {
        val inflater = LayoutInflater.from(context)
        return inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false) as TextView
    }
}
