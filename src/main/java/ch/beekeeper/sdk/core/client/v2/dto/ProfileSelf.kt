/*
 * Two flags read from is_managed_by_me and is_me, each staying false when the key is absent.
 */
package ch.beekeeper.sdk.core.client.v2.dto

import com.google.gson.annotations.SerializedName

@Suppress("UnusedPrivate")
class ProfileSelf {
    @SerializedName("is_managed_by_me")
    var isManagedByMe: Boolean = false

    @SerializedName("is_me")
    var isMe: Boolean = false
}
