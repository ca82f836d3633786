/*
 * Wraps each request Completable of a SimpleDataIterator in optional loading indicators, then
 * hands it to the superclass handling.
 */
package ch.beekeeper.sdk.ui.controllers

import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.ui.utils.LoadingIndicator

import io.reactivex.Completable

class DataIteratorWithLoadingIndicator<T>(
    controller: BaseController,
    data: ListData<T>,
    private val loadingIndicator: LoadingIndicator? = null,
    private val nextLoadingIndicator: LoadingIndicator? = null,
    private val prevLoadingIndicator: LoadingIndicator? = null
) : SimpleDataIterator<T>(controller, data) {

    override fun handleCompletable(completable: Completable, requestType: RequestType): Completable {
        // Before initialization only the general indicator applies, so the first load never shows
        // a next or prev indicator. Afterwards NEXT and PREV compose their own indicator, and any
        // other request type gets none.
        val initialCompletable = if (initialized) {
            when (requestType) {
                RequestType.NEXT -> nextLoadingIndicator?.let { completable.compose(it.transformer()) } ?: completable
                RequestType.PREV -> prevLoadingIndicator?.let { completable.compose(it.transformer()) } ?: completable
                else -> completable
            }
        } else {
            completable
        }

        // The general indicator wraps outermost, so a NEXT after initialization composes
        // nextLoadingIndicator first and then loadingIndicator.
        val finalCompletable =
            loadingIndicator?.let { initialCompletable.compose(it.transformer()) } ?: initialCompletable
        return super.handleCompletable(finalCompletable, requestType)
    }
}
