/*
 * Builds the Realm queries that FileDAOImpl runs, matching uploads by id and downloads by download
 * manager id, url or tag. Each method returns the RealmQuery before it runs, so the caller decides
 * whether to take findFirst(), a single item or a live list.
 */
package ch.beekeeper.sdk.core.domains.files

import ch.beekeeper.sdk.core.domains.files.dbmodels.FileDownloadRealmModel
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileUploadRealmModel
import ch.beekeeper.sdk.core.domains.files.models.FileDownloadState
import io.realm.Realm
import io.realm.RealmQuery

internal object FileQueries {

    fun getFileUpload(realm: Realm, id: String): RealmQuery<FileUploadRealmModel> {
        return realm.where(FileUploadRealmModel::class.java)
            .equalTo("id", id)
    }

    fun getFileUploads(realm: Realm, ids: List<String>): RealmQuery<FileUploadRealmModel> {
        return realm.where(FileUploadRealmModel::class.java)
            .`in`("id", ids.toTypedArray())
    }

    fun getFileDownloadById(realm: Realm, downloadManagerId: Long): RealmQuery<FileDownloadRealmModel> {
        return realm.where(FileDownloadRealmModel::class.java)
            .equalTo("downloadManagerId", downloadManagerId)
    }

    fun getFileDownloadByUrl(realm: Realm, url: String): RealmQuery<FileDownloadRealmModel> {
        return realm.where(FileDownloadRealmModel::class.java)
            .equalTo("url", url)
    }

    fun getFileDownloads(
        realm: Realm,
        tag: String,
        state: FileDownloadState? = null
    ): RealmQuery<FileDownloadRealmModel> {
        var query = realm.where(FileDownloadRealmModel::class.java)
            .equalTo("tag", tag)

        // A null state keeps the filter on the tag alone, so every download with that tag matches.
        // Otherwise the stored serializedState must also equal state.index.
        if (state != null) {
            query = query.equalTo("serializedState", state.index)
        }

        return query
    }
}
