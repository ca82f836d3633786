/*
 * Realm-stored typing-notification setting, filled from JSON by Gson under the keys "enabled" and
 * "typing_notifications_channel", holding an on/off flag and channel credentials.
 */
package ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels

import ch.beekeeper.sdk.core.domains.config.dbmodels.ChannelCredentialsRealmModel
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class TypingNotificationsFeature : RealmObject() {

    @SerializedName("enabled")
    var isEnabled: Boolean = false

    @SerializedName("typing_notifications_channel")
    var channelCredentials: ChannelCredentialsRealmModel? = null
}
