/*
 * Defines local storage for streams: reads of one stream, a live-updating read, a freshness check,
 * a subscription flag update, and writes of either one stream or a whole list.
 */
package ch.beekeeper.sdk.core.domains.streams

import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface StreamDAO {

    fun getStream(streamId: Int): Single<StreamRealmModel>
    fun getObservableStream(streamId: Int): Observable<StreamRealmModel>
    fun shouldUpdateStream(streamId: Int): Single<Boolean>
    fun setStreamSubscription(streamId: Int, subscribed: Boolean): Completable

    fun storeStream(newStream: StreamRealmModel): Completable
    /**
     * Meant for the complete list, whose order becomes the stored order.
     */
    fun storeStreams(streams: List<StreamRealmModel>): Completable
}
