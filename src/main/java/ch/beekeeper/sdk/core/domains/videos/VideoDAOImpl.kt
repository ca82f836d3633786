/*
 * Implements VideoDAO on Realm through BaseDAO. A read builds its query in VideoQueries and passes
 * it to queryItem. A write wraps a new playback model in a CreateOrUpdateTransaction and passes it
 * to commitTransaction.
 */
package ch.beekeeper.sdk.core.domains.videos

import ch.beekeeper.sdk.core.database.BaseDAO
import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.database.RealmTransactionHandler
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.domains.videos.dbmodels.VideoPlaybackPositionRealmModel

import io.reactivex.Completable
import io.reactivex.Single

import kotlin.time.Duration

internal class VideoDAOImpl(
    realmFactory: RealmFactory,
    realmTransactionHandler: RealmTransactionHandler
) : BaseDAO(realmFactory, realmTransactionHandler), VideoDAO {

    override fun getVideoPosition(fileId: Int): Single<VideoPlaybackPositionRealmModel> {
        return queryItem { realm ->
            VideoQueries.getVideoPlaybackPosition(realm, fileId)
        }
    }

    override fun storeVideoPosition(fileId: Int, position: Duration): Completable {
        // The position is stored as whole milliseconds, so any fraction is cut off: 2.5 s is
        // stored as 2500 and 1.9 ms as 1.
        return commitTransaction(
            CreateOrUpdateTransaction(
                VideoPlaybackPositionRealmModel(
                    fileId,
                    position.inWholeMilliseconds
                )
            )
        )
    }
}
