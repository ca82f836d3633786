/*
 * Fetches and changes streams through the remote stream service. The rich-text feature flag
 * decides two things: which endpoint lists the streams, and whether a versioned Accept header goes
 * with single-stream and subscription requests. Each method builds a request from getService() and
 * hands it to call(), which returns a Single.
 */
package ch.beekeeper.sdk.core.domains.streams

import ch.beekeeper.sdk.core.client.v2.APIManager
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient
import ch.beekeeper.sdk.core.client.v2.services.BaseServiceProvider
import ch.beekeeper.sdk.core.dagger.scopes.CoreScope
import ch.beekeeper.sdk.core.domains.shared.dto.Suggestion
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel
import ch.beekeeper.sdk.core.utils.FeatureFlags
import io.reactivex.Single
import javax.inject.Inject

@CoreScope
class StreamServiceProvider @Inject constructor(
    apiManager: APIManager,
    client: BeekeeperClient,
    private val featureFlags: FeatureFlags
) : BaseServiceProvider<StreamService>(apiManager, client, StreamService::class.java) {

    /**
     * With the flag on, the V2 response is unwrapped to its streams field, so both branches return
     * the same list type.
     */
    fun fetchStreams(): Single<List<StreamRealmModel>> =
        if (featureFlags.shouldShowRichTextInPosts()) {
            call(getService().getAllV2()).map { it.streams }
        } else {
            call(getService().getAll())
        }


    fun fetchStream(streamId: Int) = call(getService().getById(streamId, getAcceptHeader()))

    /**
     * The subscribe and unsubscribe requests both yield a StreamRealmModel, so one call() serves
     * either branch.
     */
    fun changeSubscription(streamId: Int, subscribe: Boolean): Single<StreamRealmModel> {
        val call = if (subscribe) {
            getService().subscribe(streamId, getAcceptHeader())
        } else {
            getService().unsubscribe(streamId, getAcceptHeader())
        }
        return call(call)
    }

    fun getLabelSuggestions(streamId: Int, query: String): Single<List<Suggestion>> {
        return call(getService().getLabelSuggestions(streamId, query))
    }

    private fun getAcceptHeader(): String? =
        if (featureFlags.shouldShowRichTextInPosts()) {
            "application/vnd.io.beekeeper.streams+json;version=2"
        } else null
}
