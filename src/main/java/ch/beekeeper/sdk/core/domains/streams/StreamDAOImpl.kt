/*
 * Implements StreamDAO on Realm through BaseDAO helpers, with each write running inside a
 * commitTransaction block. Lookups share StreamQueries, and both store methods set localPosition,
 * the field StreamQueries.getStreams sorts by, so the stored list keeps the order it was written
 * in.
 */
package ch.beekeeper.sdk.core.domains.streams

import ch.beekeeper.sdk.core.database.BaseDAO
import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.database.RealmTransactionHandler
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.database.transactions.ReplaceTransaction
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class StreamDAOImpl(
    realmFactory: RealmFactory,
    realmTransactionHandler: RealmTransactionHandler
) : BaseDAO(realmFactory, realmTransactionHandler), StreamDAO {

    override fun getStream(streamId: Int): Single<StreamRealmModel> = queryItem { realm -> StreamQueries.getStreamById(realm, streamId) }

    override fun getObservableStream(streamId: Int): Observable<StreamRealmModel> =
        queryItemWithLiveUpdating { realm -> StreamQueries.getStreamById(realm, streamId) }

    override fun shouldUpdateStream(streamId: Int): Single<Boolean> = shouldUpdate { realm -> StreamQueries.getStreamById(realm, streamId) }

    /**
     * Example: a stream stored at localPosition 3 is written back with 3, while an id not yet
     * stored gets 0 and may tie with the first stream of the list.
     */
    override fun storeStream(newStream: StreamRealmModel): Completable =
            commitTransaction { realm ->
                // Reuse localPosition for existing stream
                newStream.localPosition = StreamQueries.getStreamById(realm, newStream.id).findFirst()?.localPosition ?: 0

                CreateOrUpdateTransaction(newStream).execute(realm)
            }

    /**
     * Positions follow list order, so the third stream gets 2; ReplaceTransaction receives the new
     * list together with the query covering every stored stream.
     */
    override fun storeStreams(streams: List<StreamRealmModel>): Completable =
            commitTransaction { realm ->
                streams.forEachIndexed { index, stream ->
                    stream.localPosition = index
                }

                ReplaceTransaction(streams, { StreamQueries.getStreams(it) }).execute(realm)
            }

    /**
     * If no stream with this id is stored, or its self is null, the ?. chain skips the write and
     * the transaction changes nothing.
     */
    override fun setStreamSubscription(streamId: Int, subscribed: Boolean): Completable =
        commitTransaction { realm -> StreamQueries.getStreamById(realm, streamId).findFirst()?.self?.isSubscribed = subscribed }
}
