/*
 * Reads and writes user profiles in Realm, choosing per call between the persistent DEFAULT realm
 * and the in-memory TEMPORARY one. Reads come back as one-shot Singles or as live-updating
 * Observables built from ProfileQueries. Each full-profile write first passes every incoming
 * profile through updateFromProfile, then hands the result to a create-or-update or replace
 * transaction in that same Realm.
 */
package ch.beekeeper.sdk.core.domains.profiles

import ch.beekeeper.sdk.core.database.BaseDAO
import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.database.RealmTransactionHandler
import ch.beekeeper.sdk.core.database.RealmType
import ch.beekeeper.sdk.core.database.transactions.ClearRealmTransaction
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.database.transactions.ReplaceTransaction
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.realm.Realm

internal class ProfileDAOImpl(
    realmFactory: RealmFactory,
    realmTransactionHandler: RealmTransactionHandler
) : BaseDAO(realmFactory, realmTransactionHandler), ProfileDAO {

    override fun getObservableProfiles(excludedUserId: String?): Observable<List<ProfileRealmModel>> =
        queryListWithLiveUpdating { ProfileQueries.getProfiles(it, excludedUserId) }

    /**
     * Reads from TEMPORARY, the realm that replaceProfiles and appendProfiles write to when
     * inMemory is true.
     */
    override fun getObservableFilteredProfiles(excludedUserId: String?): Observable<List<ProfileRealmModel>> =
        queryListWithLiveUpdating(RealmType.TEMPORARY) { ProfileQueries.getProfiles(it, excludedUserId) }

    override fun getProfiles(excludedUserId: String?, inMemory: Boolean): Single<List<ProfileRealmModel>> =
        queryList(getRealmType(inMemory)) { ProfileQueries.getProfiles(it, excludedUserId) }

    /**
     * No realm type is given here, so the stored copy used for completion is looked up in the
     * realm that this default transaction opens.
     */
    override fun storeProfile(profile: ProfileRealmModel): Completable = commitTransaction {
        updateFromProfile(profile)
            .invoke(it)
            .let(::CreateOrUpdateTransaction)
            .execute(it)
    }

    override fun replaceProfiles(
        newProfiles: List<ProfileRealmModel>,
        excludedUserId: String?,
        inMemory: Boolean
    ): Completable = commitTransaction(getRealmType(inMemory)) {
        // The completion lookup and the replacement run on this transaction's Realm, so an
        // in-memory write is completed only from in-memory data.
        persistInitialProfiles(
            profiles = newProfiles,
            excludedUserId = excludedUserId
        ).invoke(it)
    }

    override fun appendProfiles(
        newProfiles: List<ProfileRealmModel>,
        inMemory: Boolean
    ): Completable = commitTransaction(getRealmType(inMemory)) {
        persistNextProfiles(newProfiles).invoke(it)
    }

    /**
     * Targets TEMPORARY, the realm that the filtered observer reads.
     */
    override fun deleteFilteredProfiles(): Completable =
        commitTransaction(RealmType.TEMPORARY, ClearRealmTransaction())

    override fun getSimpleProfiles(userIds: Set<String>): Single<List<SimpleProfileRealmModel>> =
        queryList { ProfileQueries.getSimpleProfiles(it, userIds) }

    override fun getObservableSimpleProfiles(userIds: Set<String>): Observable<List<SimpleProfileRealmModel>> =
        queryListWithLiveUpdating { ProfileQueries.getSimpleProfiles(it, userIds) }

    /**
     * Simple profiles are stored as given, without the completion step that full profiles go
     * through.
     */
    override fun storeSimpleProfiles(simpleProfiles: List<SimpleProfileRealmModel>): Completable =
        commitTransaction(CreateOrUpdateTransaction(simpleProfiles))

    private fun getRealmType(inMemory: Boolean): RealmType =
        if (inMemory) RealmType.TEMPORARY else RealmType.DEFAULT

    companion object {

        /**
         * Returns a deferred write so the caller's transaction supplies the Realm. The
         * ReplaceTransaction gets the same excluded-user query that the reads use.
         */
        private fun persistInitialProfiles(
            profiles: List<ProfileRealmModel>,
            excludedUserId: String?
        ): (Realm) -> Unit =
            { realm: Realm ->
                updateFromProfiles(realm, profiles)
                    .let { newProfiles ->
                        ReplaceTransaction(newProfiles) { ProfileQueries.getProfiles(it, excludedUserId) }
                    }
                    .execute(realm)
            }

        private fun persistNextProfiles(profiles: List<ProfileRealmModel>): (Realm) -> Unit =
            { realm: Realm ->
                updateFromProfiles(realm, profiles)
                    .let(::CreateOrUpdateTransaction)
                    .execute(realm)
            }

        /**
         * Completes each profile in list order and returns the same instances. An empty list
         * yields an empty list.
         */
        internal fun updateFromProfiles(realm: Realm, profiles: List<ProfileRealmModel>): List<ProfileRealmModel> =
            profiles.map {
                updateFromProfile(it).invoke(realm)
            }

        // Completes an incomplete profile with the data of the already stored one, if any.
        private fun updateFromProfile(newProfile: ProfileRealmModel): (Realm) -> ProfileRealmModel =
            { realm: Realm ->
                newProfile.apply {
                    // A complete profile is kept as sent, and so is an incomplete one whose id is
                    // not stored yet; otherwise it is filled in place from the stored copy.
                    if (!isComplete()) {
                        ProfileQueries.getProfileByUserId(realm, id)
                            ?.let(this::tryToCompleteFromProfile)
                    }
                }
            }
    }
}
