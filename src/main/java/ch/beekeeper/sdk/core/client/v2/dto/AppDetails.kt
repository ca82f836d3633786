package ch.beekeeper.sdk.core.client.v2.dto

import android.os.Build
import ch.beekeeper.sdk.core.domains.config.models.TenantConfig
import com.google.gson.annotations.SerializedName
import java.util.Locale

/**
 * Fields are private and read only by Gson reflection, so names or SerializedName values are the
 * JSON keys; renaming changes the payload.
 */
@Suppress("UnusedPrivateMember")
class AppDetails(
    private val username: String,
    @SerializedName("beekeeper_sdk")
    private val beekeeperSDK: String,
    config: TenantConfig
) {
    @Suppress("unused")
    // used for gson serialization
    private val os = Build.VERSION.RELEASE

    @SerializedName("os_family")
    private val osFamily = "Android"

    @SerializedName("android_sdk")
    private val androidSdk = Build.VERSION.SDK_INT

    @Suppress("unused")
    // used for gson serialization
    private val hardware = "${Build.MANUFACTURER} ${Build.MODEL}"

    @Suppress("unused")
    // used for gson serialization
    private val language = Locale.getDefault().language

    @Suppress("unused")
    // used for gson serialization
    private val timestamp = System.currentTimeMillis() / 1000

    @Suppress("unused")
    // used for gson serialization
    private val tenant = config.general.url

    @Suppress("unused")
    // used for gson serialization
    private val name = config.general.name
}
