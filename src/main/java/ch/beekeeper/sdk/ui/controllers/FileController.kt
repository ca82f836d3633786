/*
 * Looks up one medium by id in the persisted Realm and wraps it as single-item data, attaching no
 * updater, so it reads only what is already stored.
 */
package ch.beekeeper.sdk.ui.controllers

import android.content.Context

import ch.beekeeper.sdk.core.data.RealmSingleItemData
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.database.Repository
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel

@Deprecated("Should be refactored into FileRepository")
class FileController(context: Context) : BaseController(context) {

    fun getMedia(id: Int): SingleItemData<MediumRealmModel> {
        val realm = persistedRealm
        val mediumById = Repository.getMediumById(realm, id)
        return RealmSingleItemData(mediumById)
    }
}
