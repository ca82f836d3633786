/*
 * Realm-persisted channel credentials, open so Realm can subclass it, mapped from the JSON keys
 * "channel" and "key".
 */
package ch.beekeeper.sdk.core.domains.config.dbmodels

import android.util.Base64
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class ChannelCredentialsRealmModel : RealmObject() {

    @SerializedName("channel")
    var channelName = ""

    @SerializedName("key")
    private var encodedKey = ""

    fun getEncodedKey(): String = encodedKey

    fun setEncodedKey(encodedKey: String) {
        this.encodedKey = encodedKey
    }

    /**
     * Decodes on every access; Base64.decode throws IllegalArgumentException on malformed input.
     */
    val key: ByteArray get() {
        return Base64.decode(encodedKey, Base64.DEFAULT)
    }

}
