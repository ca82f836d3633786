/*
 * Builds Realm queries over locally stored profiles. Most methods return an unexecuted RealmQuery,
 * so the caller picks how to run or observe it. getProfileByUserId runs its query itself and
 * returns the first match, or null.
 */
package ch.beekeeper.sdk.core.domains.profiles

import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel
import io.realm.Case
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.Sort
import io.realm.kotlin.where

internal object ProfileQueries {

    /**
     * The excluded id is matched case-insensitively, so "ABC" also drops "abc"; a null id keeps
     * all profiles. The result is sorted by displayName.
     */
    fun getProfiles(
        realm: Realm,
        excludedUserId: String? = null,
    ): RealmQuery<ProfileRealmModel> =
        realm.where<ProfileRealmModel>()
            .apply {
                if (excludedUserId != null) {
                    notEqualTo("id", excludedUserId, Case.INSENSITIVE)
                }
            }
            .sort("displayName", Sort.ASCENDING)

    /**
     * Unlike the exclusion filter above, this id match is case-sensitive.
     */
    fun getProfileByUserId(realm: Realm, userId: String): ProfileRealmModel? =
        realm.where<ProfileRealmModel>()
            .equalTo("id", userId)
            .findFirst()

    fun getOrderedProfiles(realm: Realm): RealmQuery<ProfileRealmModel> =
        realm.where<ProfileRealmModel>()
            .sort("sortOrder", Sort.ASCENDING)

    /**
     * Matches on the field name taken from the userId property.
     */
    fun getSimpleProfiles(realm: Realm, userIds: Collection<String>): RealmQuery<SimpleProfileRealmModel> =
        realm.where<SimpleProfileRealmModel>()
            .`in`(SimpleProfileRealmModel::userId.name, userIds.toTypedArray())

}
