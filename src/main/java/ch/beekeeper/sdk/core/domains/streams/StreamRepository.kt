/*
 * Combines StreamServiceProvider network calls with StreamDAO storage: reads come straight from
 * the database, while fetches download streams and write them through the DAO instead of returning
 * them.
 */
package ch.beekeeper.sdk.core.domains.streams

import ch.beekeeper.sdk.core.domains.shared.dto.Suggestion
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel
import ch.beekeeper.sdk.core.utils.RepositoryUtil
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class StreamRepository @Inject constructor(
    private val streamDAO: StreamDAO,
    private val streamService: StreamServiceProvider
) {

    fun getStream(streamId: Int): Single<StreamRealmModel> = streamDAO.getStream(streamId)

    fun getObservableStream(streamId: Int): Observable<StreamRealmModel> = streamDAO.getObservableStream(streamId)

    fun shouldUpdateStream(streamId: Int): Single<Boolean> = streamDAO.shouldUpdateStream(streamId)

    /**
     * Hands the helper the server request, which stores the stream it returns, plus the requested
     * state, its opposite, and a setter that writes the flag locally; a null state reaching the
     * setter is stored as false.
     */
    fun changeStreamSubscription(streamId: Int, subscribe: Boolean): Completable = RepositoryUtil.changeStateImmediatelyOrRevert(
        streamService
            .changeSubscription(streamId, subscribe)
            .flatMapCompletable(streamDAO::storeStream),
        { subscribe },
        { !subscribe },
        { shouldSubscribe -> streamDAO.setStreamSubscription(streamId, shouldSubscribe == true) }
    )

    /**
     * The whole list is stored at once, so local order follows the server's order.
     */
    fun fetchStreams(): Completable = streamService.fetchStreams()
        .flatMapCompletable(streamDAO::storeStreams)

    /**
     * Goes through storeStream, so the refreshed stream keeps its stored position.
     */
    fun fetchStream(streamId: Int): Completable = streamService.fetchStream(streamId)
        .flatMapCompletable(streamDAO::storeStream)

    fun getLabelSuggestions(streamId: Int, query: String): Single<List<Suggestion>> = streamService.getLabelSuggestions(streamId, query)
}
