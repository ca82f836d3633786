/*
 * Realm row for a link with an integer primary key; the Gson SerializedName maps JSON image_url
 * onto imageUrl.
 */
package ch.beekeeper.sdk.core.domains.shared.dbmodels

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

public open class LinkRealmModel(
    @PrimaryKey
    public var id: Int = 0,
    public var description: String? = null,
    public var title: String = "",
    public var url: String = "",
    @SerializedName("image_url")
    public var imageUrl: String? = null
) : RealmObject()
