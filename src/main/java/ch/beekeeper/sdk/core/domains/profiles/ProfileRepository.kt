/*
 * Keeps cached profiles in step with the server by joining the DAO with the network service. Every
 * write of full profiles is followed by a write of their simple profiles, so both stores hold the
 * same users. fetchAndStoreSimpleProfilesIfNeeded reads the stored simple profiles and works out
 * which ids are missing or outdated. It fetches only those ids and stores the results, plus a
 * deleted-user placeholder for each id the server did not return.
 */
package ch.beekeeper.sdk.core.domains.profiles

import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class ProfileRepository @Inject constructor(
    private val profileDAO: ProfileDAO,
    private val profileService: ProfileServiceProvider,
) {

    /**
     * andThen stores the simple profiles only after the replace completes. If the replace fails,
     * they are not written.
     */
    fun replaceProfiles(
        newProfiles: List<ProfileRealmModel>,
        excludedUserId: String?,
        inMemory: Boolean,
    ): Completable =
        profileDAO.replaceProfiles(newProfiles, excludedUserId, inMemory)
            .andThen(profileDAO.storeSimpleProfiles(newProfiles.toSimpleProfiles()))

    fun appendProfiles(
        newProfiles: List<ProfileRealmModel>,
        inMemory: Boolean,
    ): Completable =
        profileDAO.appendProfiles(newProfiles, inMemory)
            .andThen(profileDAO.storeSimpleProfiles(newProfiles.toSimpleProfiles()))

    fun fetchProfiles(
        offset: Int = 0,
        limit: Int = 30,
        query: String? = null,
    ): Single<List<ProfileRealmModel>> =
        profileService.fetchProfiles(offset, limit, query)

    fun getObservableProfiles(excludedUserId: String? = null): Observable<List<ProfileRealmModel>> =
        profileDAO.getObservableProfiles(excludedUserId)

    fun getObservableFilteredProfiles(excludedUserId: String? = null): Observable<List<ProfileRealmModel>> =
        profileDAO.getObservableFilteredProfiles(excludedUserId)

    fun getProfiles(
        excludedUserId: String?,
        inMemory: Boolean,
    ): Single<List<ProfileRealmModel>> = profileDAO.getProfiles(excludedUserId, inMemory)

    fun clearFilteredProfiles(): Completable = profileDAO.deleteFilteredProfiles()

    /**
     * With userIds {a,b,c}, where a is stored and fresh, b is stored but outdated and c is absent,
     * only {b,c} are fetched. If every id is stored and fresh, no request is made.
     */
    fun fetchAndStoreSimpleProfilesIfNeeded(
        userIds: Set<String>,
        includeHiddenBots: Boolean = false,
    ): Completable =
        getSimpleProfiles(userIds).flatMapCompletable { storedProfiles ->
            val missingProfileUserIds = getMissingProfileUserIds(storedProfiles, userIds)
            if (missingProfileUserIds.isEmpty()) {
                Completable.complete()
            } else {
                fetchAndStoreMissingSimpleProfiles(missingProfileUserIds, includeHiddenBots)
            }
        }

    fun getSimpleProfiles(userIds: Set<String>): Single<List<SimpleProfileRealmModel>> =
        profileDAO.getSimpleProfiles(userIds)

    fun getObservableSimpleProfiles(userIds: Set<String>): Observable<List<SimpleProfileRealmModel>> =
        profileDAO.getObservableSimpleProfiles(userIds)

    /**
     * Outdated stored entries count as missing, so they are fetched again.
     */
    private fun getMissingProfileUserIds(
        storedProfiles: List<SimpleProfileRealmModel>,
        userIds: Set<String>,
    ): Set<String> {
        val existingSimpleProfileUserIds = storedProfiles
            .filter { !it.isOutdated() }
            .map { it.userId }
        return userIds - existingSimpleProfileUserIds
    }

    private fun fetchAndStoreMissingSimpleProfiles(
        userIds: Set<String>,
        includeHiddenBots: Boolean,
    ): Completable =
        profileService.fetchProfiles(userIds, includeHiddenBots)
            .flatMapCompletable { newProfiles ->
                val newSimpleProfiles = newProfiles.toSimpleProfiles()

                // Any requested id with no profile in the response is treated as a deleted user.
                // For example, if {b,c} are requested and only b comes back, then c gets a
                // placeholder. That placeholder is stored in the same write as b's simple profile.
                val storedUserIds = newProfiles.map { it.userId }
                val deletedUserIds = userIds - storedUserIds
                val deletedUserProfiles = getDeletedUserProfiles(deletedUserIds)

                val updatedSimpleProfiles = newSimpleProfiles + deletedUserProfiles
                profileDAO.storeSimpleProfiles(updatedSimpleProfiles)
            }

    private fun getDeletedUserProfiles(deletedUserId: Set<String>) =
        deletedUserId.map { SimpleProfileRealmModel.deletedUser(userId = it) }

}
