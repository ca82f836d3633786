/*
 * Wraps ProfileService calls as RxJava Singles, using the service instance from the base provider.
 * Batch lookups by user id are split into chunks of a fixed size, and each chunk becomes its own
 * request. The per-chunk lists are then merged into one list. The other methods map one to one
 * onto a single endpoint.
 */
package ch.beekeeper.sdk.core.domains.profiles

import ch.beekeeper.sdk.core.client.v2.APIManager
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient
import ch.beekeeper.sdk.core.client.v2.dto.ProfileWrapper
import ch.beekeeper.sdk.core.client.v2.services.BaseServiceProvider
import ch.beekeeper.sdk.core.dagger.scopes.CoreScope
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel
import ch.beekeeper.sdk.core.domains.shared.dto.Suggestion
import io.reactivex.Single
import javax.inject.Inject

@CoreScope
class ProfileServiceProvider @Inject constructor(
    apiManager: APIManager,
    client: BeekeeperClient,
) : BaseServiceProvider<ProfileService>(apiManager, client, ProfileService::class.java) {

    fun fetchProfiles(
        offset: Int = 0,
        limit: Int = 30,
        query: String? = null,
    ): Single<List<ProfileRealmModel>> {
        return getService().getAll(offset, limit, query)
            .call()
    }

    /**
     * The ids are split into chunks of PROFILES_CHUNK_LIMIT, and each chunk is sent as a
     * comma-joined string. The request limit equals the chunk size, so one response page can hold
     * a whole chunk. For example, 120 ids become requests of 50, 50 and 20. The resulting lists
     * are flattened into one list.
     */
    fun fetchProfiles(
        userIds: Set<String>,
        includeHiddenBots: Boolean = false,
    ): Single<List<ProfileRealmModel>> =
        userIds.callInChunks(
            chunkSize = PROFILES_CHUNK_LIMIT,
        ) { userIdsChunk ->
            getService().getProfilesByUserId(
                userIds = userIdsChunk.joinToString(","),
                limit = PROFILES_CHUNK_LIMIT,
                includeHiddenBots = includeHiddenBots,
            )
        }.map { it.flatten() }

    /**
     * includeHiddenBots is not passed, so the endpoint's default of false applies.
     */
    fun fetchProfileByUsernameOrId(usernameOrId: String, includeTotals: Boolean): Single<ProfileWrapper> {
        return getService().getByUsernameOrId(usernameOrId, includeTotals)
            .call()
    }

    fun fetchProfileSuggestions(query: String): Single<List<Suggestion>> {
        return getService().getProfileSuggestions(query)
            .call()
    }

    companion object {
        private const val PROFILES_CHUNK_LIMIT = 50
    }

}
