/*
 * Adapts mention suggestions for a list that puts the results between a fixed header and footer.
 * The header shows a progress bar while a search runs and a no-results view once it ends empty;
 * the footer offers a search option. Subclasses only serialize real suggestions, which
 * getSuggestionString does for every item that is not the header or footer.
 */
package ch.beekeeper.sdk.ui.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import ch.beekeeper.sdk.core.domains.shared.dto.Suggestion
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.customviews.ThemedSmoothProgressBar
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setVisible

import com.bumptech.glide.RequestManager

abstract class BaseMentionSuggestionAdapter(context: Context, protected val glide: RequestManager)
    : HeaderFooterNetworkSuggestionAdapter<Suggestion>(context) {

    companion object {
        const val OPTION_SEARCH: String = "search"
    }

    /**
     * Sentinels matched by identity, so a result equal in content is still serialized normally.
     */
    private val headerSuggestion = Suggestion()
    private val footerSuggestion = Suggestion()

    init {
        context.provideUIComponent().inject(this)
    }

    override fun getHeaderItem() = headerSuggestion

    override fun getFooterItem() = footerSuggestion

    override fun getHeaderView(convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater
                .from(context)
                .inflate(R.layout.user_suggestion_header_item, parent, false)
        // Runs on every call, even for a recycled view, so the bar and the no-results view follow
        // the current search state.
        view.findViewById<ThemedSmoothProgressBar>(R.id.suggestion_searching).apply {
            if (isSearching()) {
                progressiveStart()
            } else {
                progressiveStop()
            }
        }
        view.findViewById<View>(R.id.suggestion_no_results)?.setVisible(isSearching().not() && suggestions.isNullOrEmpty())

        return view
    }

    override fun getFooterView(convertView: View?, parent: ViewGroup): View {
        return convertView ?: LayoutInflater
                .from(context)
                .inflate(R.layout.user_suggestion_footer_item, parent, false).apply {
                    findViewById<ImageView>(R.id.search_icon)
                            .setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP)
                }
    }

    override fun getSuggestionString(item: Suggestion): String? = when {
        item === headerSuggestion -> null
        item === footerSuggestion -> OPTION_SEARCH
        else -> serializeToSuggestionString(item)
    }

    abstract fun serializeToSuggestionString(suggestion: Suggestion): String
}
