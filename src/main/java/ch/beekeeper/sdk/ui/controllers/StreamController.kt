/*
 * Reads streams from the persisted realm and pairs each result with a fetch through the injected
 * repository. It also offers a local-only way to clear a stream's unread count. streamRepository
 * is lateinit and filled during init, so every method relies on that injection having run first.
 */
package ch.beekeeper.sdk.ui.controllers

import android.content.Context
import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.core.data.RealmResultsData
import ch.beekeeper.sdk.core.data.RealmResultsSingleItemData
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.database.Repository
import ch.beekeeper.sdk.core.domains.streams.StreamRepository
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel
import ch.beekeeper.sdk.core.utils.ProcessedResult
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import io.reactivex.Completable
import javax.inject.Inject

/**
 * @suppress
 */
@Suppress("DEPRECATION")
@Deprecated("Migrate to using view models")
class StreamController(context: Context) : BaseController(context) {
    @Inject
    lateinit var streamRepository: StreamRepository

    init {
        context.provideUIComponent().inject(this)
    }

    fun getStreams(): ListData<StreamRealmModel> = getStreams(true)

    /**
     * Runs the same query as getStreams, but with read-only streams left out, so only streams the
     * user can write to remain.
     */
    fun getWritableStreams(): ListData<StreamRealmModel> = getStreams(false)

    private fun getStreams(includeReadOnly: Boolean): ListData<StreamRealmModel> {
        return RealmResultsData(Repository.getStreams(persistedRealm, includeReadOnly)).apply {
            initialUpdater = {
                streamRepository.fetchStreams().toSingle {
                    // The fetch carries no paging information, so its completion is mapped to one
                    // result that reports no further page.
                    ProcessedResult(hasNext = false)
                }
            }
        }
    }

    fun getStream(streamId: Int): SingleItemData<StreamRealmModel> =
        persistedRealm.where(StreamRealmModel::class.java)
            .equalTo("id", streamId)
            .let(::RealmResultsSingleItemData)
            .apply {
                updater = { streamRepository.fetchStream(streamId) }
            }

    fun markStreamAsRead(streamId: Int): Completable {
        // Changes only the local copy and makes no API call. If the stream or its self entry is
        // missing, the safe calls skip the write and the commit still runs.
        return realmTransactionHandler.commit { realm ->
            Repository.getStreamById(realm, streamId)?.self?.unread = 0
        }
    }
}
