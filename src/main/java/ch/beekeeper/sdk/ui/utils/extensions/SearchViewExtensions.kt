/*
 * Feeds a menu item's SearchView into a filtering view model through one Rx stream. The query
 * listener pushes typed and submitted events into a subject. A per-event debounce holds typed text
 * back until typing pauses, and the subscriber forwards each surviving event to the view model on
 * the main thread. resetSearch puts the view back into its empty, collapsed state.
 */
package ch.beekeeper.sdk.ui.utils.extensions

import android.view.Menu
import androidx.appcompat.widget.SearchView
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.viewmodels.WithFiltering
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

private const val SEARCH_TYPING_DEBOUNCE_MILLIS = 300L

/**
 * Connects the search view of the menu item [id] to [viewModel]: typed queries arrive debounced,
 * a submitted query at once. The subscription lives as long as [destroyer].
 */
fun Menu.bindSearchView(id: Int, destroyer: Destroyer, viewModel: WithFiltering): SearchView? {
    // Without that item, or without a SearchView as its action view, nothing is bound and null
    // comes back.
    val searchView = findItem(id)?.actionView as? SearchView ?: return null
    val events = PublishSubject.create<SearchEvent>()
    searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            events.onNext(SearchEvent.SubmitQuery(query))
            searchView.clearFocus()
            return true
        }

        override fun onQueryTextChange(newText: String): Boolean {
            events.onNext(SearchEvent.TypeQuery(newText))
            return true
        }
    })
    events
        .debounce { event ->
            if (event is SearchEvent.TypeQuery) {
                io.reactivex.Observable.timer(SEARCH_TYPING_DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS)
            } else {
                // A submit passes at once and drops any typed event still waiting, so typing "ab"
                // and submitting within 300 ms delivers only the submit.
                io.reactivex.Observable.empty()
            }
        }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { event ->
            when (event) {
                is SearchEvent.TypeQuery -> viewModel.onSearchQueryTyped(event.query)
                is SearchEvent.SubmitQuery -> viewModel.onSearchQuerySubmitted(event.query)
            }
        }
        .ownedBy(destroyer)
    return searchView
}

/**
 * Empties and closes the search view.
 */
fun SearchView.resetSearch() {
    // False only sets the text; no submit is reported to the listener.
    setQuery("", false)
    clearFocus()
    isIconified = true
}
