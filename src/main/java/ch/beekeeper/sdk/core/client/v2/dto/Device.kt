/*
 * Device fields for Gson: the caller supplies the app id, token and device id, and the platform
 * values are read when the object is built.
 */
package ch.beekeeper.sdk.core.client.v2.dto

import android.os.Build
import com.google.gson.annotations.SerializedName

@Suppress("UnusedPrivateMember")
class Device(
    @SerializedName("app_id")
    private val appId: String,
    private val token: String,
    @SerializedName("id")
    private val deviceId: String,
) {
    private val system = "Android"
    /**
     * The numeric API level as text, for example "34".
     */
    private val version = Build.VERSION.SDK_INT.toString()

    /**
     * A fixed string, not read from the installed package.
     */
    @SerializedName("app_version")
    private val appVersion = "8.11.0b234"
}
