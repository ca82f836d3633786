/*
 * Declares the profile storage contract as RxJava types: Single for one-off reads, Observable for
 * reads followed over time and Completable for writes. The inMemory flag picks between the
 * persisted list and the filtered results on reads, replaces and appends, while simple profiles
 * form a separate set looked up by user id.
 */
package ch.beekeeper.sdk.core.domains.profiles

import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Local storage of directory profiles (the persisted list, or with inMemory the filtered results)
 * and of the simple profiles that resolve user ids to names.
 */
interface ProfileDAO {

    fun getObservableProfiles(excludedUserId: String?): Observable<List<ProfileRealmModel>>

    fun getObservableFilteredProfiles(excludedUserId: String?): Observable<List<ProfileRealmModel>>

    fun getProfiles(excludedUserId: String?, inMemory: Boolean): Single<List<ProfileRealmModel>>

    fun storeProfile(profile: ProfileRealmModel): Completable

    fun replaceProfiles(newProfiles: List<ProfileRealmModel>, excludedUserId: String?, inMemory: Boolean): Completable

    fun appendProfiles(newProfiles: List<ProfileRealmModel>, inMemory: Boolean): Completable

    fun deleteFilteredProfiles(): Completable

    fun getSimpleProfiles(userIds: Set<String>): Single<List<SimpleProfileRealmModel>>

    fun getObservableSimpleProfiles(userIds: Set<String>): Observable<List<SimpleProfileRealmModel>>

    fun storeSimpleProfiles(simpleProfiles: List<SimpleProfileRealmModel>): Completable

    /**
     * The default wraps one profile in a list, so implementations only write the list method.
     */
    fun storeSimpleProfile(simpleProfile: SimpleProfileRealmModel): Completable =
        storeSimpleProfiles(listOf(simpleProfile))
}
