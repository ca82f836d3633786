/*
 * Declares the Retrofit endpoints for listing, looking up, suggesting and batch-fetching user
 * profiles. Each method returns an unexecuted Call. Fixed flags such as include_bots sit in the
 * path string, while the caller's arguments become query or path parameters named by the private
 * constants. Retrofit leaves out a query parameter whose value is null.
 */
package ch.beekeeper.sdk.core.domains.profiles

import ch.beekeeper.sdk.core.client.v2.dto.ProfileWrapper
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel
import ch.beekeeper.sdk.core.domains.shared.dto.Suggestion
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ProfileService {

    /**
     * Paged listing with an optional text search sent as "q". Bots are always included.
     */
    @GET("profiles?include_bots=true")
    fun getAll(
        @Query(QUERY_ARG_OFFSET) offset: Int?,
        @Query(QUERY_ARG_LIMIT) limit: Int?,
        @Query(QUERY_ARG_QUERY) query: String?,
    ): Call<List<ProfileRealmModel>>

    /**
     * The one path segment takes either a username or an id.
     */
    @GET("profiles/{profileNameOrId}")
    fun getByUsernameOrId(
        @Path(PATH_PROFILE_NAME_OR_ID) profileNameOrId: String,
        @Query(QUERY_ARG_INCLUDE_TOTALS) includeTotals: Boolean,
        @Query(QUERY_ARG_INCLUDE_HIDDEN_BOTS) includeHiddenBots: Boolean = false,
    ): Call<ProfileWrapper>

    @GET("profiles/suggest?include_self=true")
    fun getProfileSuggestions(
        @Query(QUERY_ARG_QUERY) query: String,
    ): Call<List<Suggestion>>

    /**
     * The userIds string is expected to be comma-separated. Suspended users and bots are always
     * included, and hidden bots only when the flag is set.
     */
    @GET("profiles?include_bots=true&include_suspended=true")
    fun getProfilesByUserId(
        @Query(QUERY_ARG_USER_IDS) userIds: String,
        @Query(QUERY_ARG_LIMIT) limit: Int?,
        @Query(QUERY_ARG_INCLUDE_HIDDEN_BOTS) includeHiddenBots: Boolean = false,
    ): Call<List<ProfileRealmModel>>

    companion object {
        private const val PATH_PROFILE_NAME_OR_ID = "profileNameOrId"

        private const val QUERY_ARG_INCLUDE_TOTALS = "include_totals"
        private const val QUERY_ARG_INCLUDE_HIDDEN_BOTS = "include_hidden_bots"

        private const val QUERY_ARG_OFFSET = "offset"
        private const val QUERY_ARG_LIMIT = "limit"
        private const val QUERY_ARG_QUERY = "q"

        private const val QUERY_ARG_USER_IDS = "user_ids"
    }
}
