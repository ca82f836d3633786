/*
 * Callbacks for search query text as it is typed and when submitted.
 */
package ch.beekeeper.sdk.ui.viewmodels

interface WithFiltering {

    fun onSearchQueryTyped(query: String)
    fun onSearchQuerySubmitted(query: String)
}
