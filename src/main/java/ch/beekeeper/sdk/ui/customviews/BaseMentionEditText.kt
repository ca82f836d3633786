package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import ch.beekeeper.sdk.ui.adapters.BaseMentionSuggestionAdapter
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * A text field in which "@name" brings up people to mention. Choosing a person turns the typed
 * word into a mention; choosing the search row asks for a full search ([searchRequests]) with
 * the typed query.
 */
abstract class BaseMentionEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ImageEditText(context, attrs) {

    @Inject
    lateinit var colors: BeekeeperColors

    private val searchRequestsSubject = PublishSubject.create<String>()

    /**
     * Emits the typed query (without "@") when the user asks to search for more people.
     */
    val searchRequests: Observable<String> get() = searchRequestsSubject

    /**
     * The longest text the field takes, from its length filter.
     */
    val maxLength: Int
        get() = filters.filterIsInstance<InputFilter.LengthFilter>().firstOrNull()?.max ?: Int.MAX_VALUE

    init {
        if (!isInEditMode) context.provideUIComponent().inject(this)
    }

    override fun replaceText(text: CharSequence) {
        // The header row (searching / no results) stands for no suggestion.
        if (text.isEmpty()) return
        val end = selectionEnd.takeIf { it >= 0 } ?: this.text.length
        val start = tokenizerStart(end)
        if (text.toString() == BaseMentionSuggestionAdapter.OPTION_SEARCH) {
            val typed = this.text.subSequence(start, end).toString()
            searchRequestsSubject.onNext(typed.removePrefix("@"))
            return
        }
        addMentionFromSuggestion(text.toString(), start, end)
    }

    private fun tokenizerStart(end: Int): Int {
        var i = end
        while (i > 0 && !text[i - 1].isWhitespace()) i--
        return i
    }

    /**
     * Replaces the text from [start] to [end] by the mention that [suggestionText] describes.
     */
    protected abstract fun addMentionFromSuggestion(suggestionText: String, start: Int, end: Int)
}
