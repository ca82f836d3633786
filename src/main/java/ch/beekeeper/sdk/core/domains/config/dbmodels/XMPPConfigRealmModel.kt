package ch.beekeeper.sdk.core.domains.config.dbmodels

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * The chat server settings of `GET config/client`. Realm needs an open class and defaults.
 */
open class XMPPConfigRealmModel : RealmObject() {

    /**
     * Always 0, so saving a new config replaces the single stored row.
     */
    @PrimaryKey
    private var singleInstanceDummyId: Int = 0

    var host: String = ""

    var port: Int = 0

    @SerializedName("domain")
    var xmppDomain: String = ""

    var username: String = ""

    var secret: String = ""

    @SerializedName("jid_pattern")
    var jidPattern: String = ""

    @SerializedName("muc_light_jid_pattern")
    var mucLightJidPattern: String = ""
}
