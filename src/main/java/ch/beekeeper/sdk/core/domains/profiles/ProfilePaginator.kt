/*
 * Pages through remote profiles and derives each next offset from how many profiles are already
 * stored locally.
 */
package ch.beekeeper.sdk.core.domains.profiles

import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel
import ch.beekeeper.sdk.core.utils.Paginator

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

internal class ProfilePaginator(
    private val profileRepository: ProfileRepository,
    private val limit: Int,
    private val excludedUserId: String? = null,
    private val filterQuery: String? = null,
    private val inMemory: Boolean = false
) : Paginator<List<ProfileRealmModel>, Int>() {

    override fun fetchData(offset: Int?): Single<List<ProfileRealmModel>> =
        profileRepository.fetchProfiles(offset = offset ?: 0, limit = limit, query = filterQuery)

    /**
     * A full page means more may follow: with limit 20, a page of 20 continues and a page of 7
     * ends paging.
     */
    override fun hasMore(result: List<ProfileRealmModel>): Boolean = result.size >= limit

    /**
     * The offset equals the stored count, so after a first page of 20 is saved, the next fetch
     * starts at 20.
     */
    override fun nextOffset(): Maybe<Int> = profileRepository.getProfiles(excludedUserId, inMemory)
        .map(List<*>::size)
        .toMaybe()

    override fun onResult(offset: Int?, result: List<ProfileRealmModel>): Completable =
        if (offset == null) {
            profileRepository.replaceProfiles(result, excludedUserId, inMemory)
        } else {
            profileRepository.appendProfiles(result, inMemory)
        }
}
