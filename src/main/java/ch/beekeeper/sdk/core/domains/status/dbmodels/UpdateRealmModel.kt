/*
 * Realm record of an available update, keyed by version, with the url to fetch it from.
 */
package ch.beekeeper.sdk.core.domains.status.dbmodels

import ch.beekeeper.sdk.core.utils.extensions.toUri

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class UpdateRealmModel(
    @PrimaryKey private var version: String = "",
    private var url: String = ""
) : RealmObject() {

    fun getVersion() = version
    fun setVersion(version: String) {
        this.version = version
    }

    fun getUrl() = url
    fun setUrl(url: String) {
        this.url = url
    }

    /**
     * This is a substring match, so any url containing ://play.google.com/ counts.
     */
    fun isPlayStoreUpdate(): Boolean = url.contains("://play.google.com/")
    /**
     * For ...details?id=x this returns x; a url without an id parameter makes the !! throw.
     */
    fun getBundleId(): String = url.toUri().getQueryParameter("id")!!
}
