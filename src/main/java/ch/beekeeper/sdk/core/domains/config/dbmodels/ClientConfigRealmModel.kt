/*
 * Holds the client configuration as a Realm object: the user, channel credentials and XMPP
 * settings, plus tenant data and user tracking properties parsed by Gson. Realm skips the tenant
 * and the tracking JSON array. To keep the tracking data, transform() copies the array into a
 * private string field. Reading userTrackingProperties parses the in-memory array if it is
 * present, otherwise that stored string, and builds a map from the pairs. The primary key is a
 * private field that stays 0, so every instance has the same key.
 */
package ch.beekeeper.sdk.core.domains.config.dbmodels

import ch.beekeeper.sdk.core.database.model.Transformable
import ch.beekeeper.sdk.core.database.model.Updatable
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.utils.gson.GsonUtil

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey

import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor; the
 * init block copies the arguments into the fields.
 */
open class ClientConfigRealmModel(
    user: UserRealmModel? = null,
    channelCredentials: ChannelCredentialsRealmModel? = null,
    xmppConfig: XMPPConfigRealmModel? = null,
    tenant: JsonElement? = null,
    userTrackingPropertiesFromAPI: JsonArray? = null
) : RealmObject(), Updatable, Transformable {

    var user: UserRealmModel? = null

    @SerializedName("enc_channel")
    var channelCredentials: ChannelCredentialsRealmModel? = null

    @SerializedName("xmpp")
    var xmppConfig: XMPPConfigRealmModel? = null

    @Ignore
    var tenant: JsonElement? = null

    @Ignore
    @SerializedName("user_tracking_properties")
    var userTrackingPropertiesFromAPI: JsonArray? = null

    /**
     * Holds the JSON text of the tracking array as written by transform(); this is the only
     * tracking data Realm stores.
     */
    private var serializedUserTrackingProperties: String? = null

    val userTrackingProperties: Map<String, Any?>?
        get() =
            try {
                // With duplicate keys the last pair wins, so pairs a=1 then a=2 give {a=2}.
                deserializeUserTrackingProperties()?.associate { it.key to it.value }
            } catch (e: Throwable) {
                // Any parse failure is logged, and the property then yields null instead of
                // throwing.
                Logging.exception(javaClass.name, e)
                null
            }

    @PrimaryKey
    private var singleInstanceDummyId: Int = 0

    override var cacheTimestamp: Long = 0

    override val maxCacheAge: Duration
        get() = 3.minutes

    // Prefers the properties received from the API and falls back to the persisted copy.
    private fun deserializeUserTrackingProperties(): List<KeyValuePair>? {
        val pairsFromAPI = userTrackingPropertiesFromAPI?.let { array ->
            GsonUtil.gson.fromJson<List<KeyValuePair>>(array, object : TypeToken<List<KeyValuePair>>() {}.type)
        }

        // Only a null array falls back to the stored text; an empty API array returns an empty
        // list without reading it.
        if (pairsFromAPI == null) {
            return serializedUserTrackingProperties?.let { realmProperties ->
                GsonUtil.gson.fromJson<List<KeyValuePair>>(
                    realmProperties,
                    object : TypeToken<List<KeyValuePair>>() {}.type
                )
            }
        }

        return pairsFromAPI
    }

    override fun transform() {
        // A null API array also clears the stored string.
        serializedUserTrackingProperties = userTrackingPropertiesFromAPI?.toString()
    }

    data class KeyValuePair(
        val key: String,
        val value: Any?,
    )

    /**
     * This runs after the property initializers above, so the constructor arguments replace their
     * defaults.
     */
    init {
        this.user = user
        this.channelCredentials = channelCredentials
        this.xmppConfig = xmppConfig
        this.tenant = tenant
        this.userTrackingPropertiesFromAPI = userTrackingPropertiesFromAPI
    }
}
