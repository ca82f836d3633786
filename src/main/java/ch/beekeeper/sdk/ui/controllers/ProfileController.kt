/*
 * Builds Realm-backed profile data objects whose updater lambdas fetch profiles from the profile
 * service and write them through the DAO. getProfile reads one profile from the persisted realm,
 * and its updater stores both the full and the simple form of the fetched profile. getProfiles
 * reads from the temporary realm when a search query is given and from the persisted realm
 * otherwise, with an initial updater and a paging updater that each request PROFILES_LIMIT items.
 * The injection in init must run before any method touches the lateinit fields.
 */
package ch.beekeeper.sdk.ui.controllers

import android.content.Context

import ch.beekeeper.sdk.core.client.v2.BeekeeperServiceException
import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.core.data.RealmResultsData
import ch.beekeeper.sdk.core.data.RealmResultsSingleItemData
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.database.RealmType
import ch.beekeeper.sdk.core.database.transactions.ClearRealmTransaction
import ch.beekeeper.sdk.core.domains.profiles.ProfileDAO
import ch.beekeeper.sdk.core.domains.profiles.ProfileQueries
import ch.beekeeper.sdk.core.domains.profiles.ProfileServiceProvider
import ch.beekeeper.sdk.core.domains.profiles.toSimpleProfile
import ch.beekeeper.sdk.core.domains.profiles.toSimpleProfiles
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel
import ch.beekeeper.sdk.core.utils.ProcessedResult
import ch.beekeeper.sdk.core.utils.UUIDUtils
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent

import io.reactivex.Completable

import io.realm.Case

import javax.inject.Inject

@Deprecated("Should be refactored into ProfileRepository")
class ProfileController(context: Context) : BaseController(context) {

    @Inject
    lateinit var profileDAO: ProfileDAO

    @Inject
    lateinit var profileService: ProfileServiceProvider

    init {
        // Fills profileDAO and profileService; reading either lateinit field before this runs
        // would throw.
        provideUIComponent(context).inject(this)
    }

    /**
     * A row matches when its username equals the argument ignoring case or its id equals it
     * exactly, so one argument serves both lookups.
     */
    fun getProfile(usernameOrId: String, includeTotals: Boolean = true): SingleItemData<ProfileRealmModel> {
        val profile = persistedRealm
                .where(ProfileRealmModel::class.java)
                .equalTo("username", usernameOrId, Case.INSENSITIVE)
                .or()
                .equalTo("id", usernameOrId)
        return RealmResultsSingleItemData(profile)
                .apply {
                    updater = {
                        profileService.fetchProfileByUsernameOrId(usernameOrId, includeTotals)
                                .flatMapCompletable { profileWrapper ->
                                    val userProfile = profileWrapper.extractProfile()
                                    // The merged completables run together, and the updater
                                    // completes only when both the simple and the full profile are
                                    // stored.
                                    profileDAO.storeSimpleProfile(userProfile.toSimpleProfile())
                                            .mergeWith(profileDAO.storeProfile(userProfile))
                                }
                                .onErrorResumeNext { e ->
                                    return@onErrorResumeNext if (e is BeekeeperServiceException && e.isNotFoundError && UUIDUtils.isUUID(usernameOrId)) {
                                        // An unknown user id is stored as a deleted user.
                                        profileDAO.storeSimpleProfile(SimpleProfileRealmModel.deletedUser(usernameOrId)).andThen(Completable.error(e))
                                    } else {
                                        // A not-found error for a non-UUID username, and every
                                        // other error, is passed on without writing anything; the
                                        // UUID branch above also re-emits the error after storing
                                        // the placeholder.
                                        Completable.error(e)
                                    }
                                }
                    }
                }
    }

    fun getProfiles(queryString: String?, excludedUserId: String? = null): ListData<ProfileRealmModel> {
        // A non-null query marks a search, whose results go to the temporary realm with inMemory
        // DAO writes.
        val isTemporary = queryString != null
        val realm = if (isTemporary) temporaryRealm else persistedRealm

        return RealmResultsData(ProfileQueries.getProfiles(realm, excludedUserId)).apply {
            // Computes hasNext as profiles.size >= PROFILES_LIMIT, so 40 results report more pages
            // and 39 report none. A final page of exactly 40 therefore costs one extra request
            // that returns fewer.
            initialUpdater = {
                val removeCache = if (queryString == null) {
                    // Listing without a query empties the temporary search realm before the
                    // persisted list is replaced; a search leaves that realm untouched.
                    clearSearchCache()
                } else {
                    Completable.complete()
                }
                profileService.fetchProfiles(limit = PROFILES_LIMIT, query = queryString)
                        .flatMap { profiles ->
                            removeCache.andThen(profileDAO.replaceProfiles(profiles, excludedUserId, inMemory = isTemporary))
                                    // Store profiles as simple profiles.
                                    .andThen(profileDAO.storeSimpleProfiles(profiles.toSimpleProfiles()))
                                    .toSingle { ProcessedResult(profiles.size >= PROFILES_LIMIT) }
                        }
            }
            // Pages from offset = count, the data's current size; after two full pages count is
            // 80, so the request starts at item 80 and its results are appended rather than
            // replaced.
            nextUpdater = {
                profileService.fetchProfiles(offset = count, limit = PROFILES_LIMIT, query = queryString)
                        .flatMap { profiles ->
                            profileDAO.appendProfiles(profiles, inMemory = isTemporary).
                                    andThen(profileDAO.storeSimpleProfiles(profiles.toSimpleProfiles()))
                                    .toSingle { ProcessedResult(profiles.size >= PROFILES_LIMIT) }
                        }
            }
        }
    }

    /**
     * Runs a ClearRealmTransaction against the temporary realm only; the persisted realm is not
     * touched.
     */
    private fun clearSearchCache(): Completable {
        return realmTransactionHandler.commit(RealmType.TEMPORARY, ClearRealmTransaction())
    }

    companion object {

        /**
         * Page size for both updaters and the threshold for reporting that more pages exist.
         */
        private const val PROFILES_LIMIT = 40
    }

}
