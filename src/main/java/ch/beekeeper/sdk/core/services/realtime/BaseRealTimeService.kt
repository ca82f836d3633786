/*
 * Lazily builds one PubNub client from the tenant config and tracks channels by name with
 * reference counts. Subclasses open channels through subscribeToChannel and register callbacks in
 * initListener. The client leaves a PubNub channel only when its last listener unsubscribes.
 */
package ch.beekeeper.sdk.core.services.realtime

import ch.beekeeper.sdk.core.domains.config.models.TenantConfig
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.services.BaseService
import ch.beekeeper.sdk.core.utils.extensions.logInfo
import com.pubnub.api.PNConfiguration
import com.pubnub.api.PubNub
import com.pubnub.api.enums.PNReconnectionPolicy
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap
import javax.inject.Inject

/**
 * Class that can be used to share function or properties between specific real time service.
 */
abstract class BaseRealTimeService : BaseService() {

    protected var pubNub: PubNub? = null

    /**
     * Read by initPubNub, so injection must happen first; lateinit throws otherwise.
     */
    @Inject
    lateinit var preferences: UserPreferences

    protected val channels: ConcurrentMap<String, Channel> = ConcurrentHashMap()

    override fun onDestroy() {
        super.onDestroy()
        // No-op if the client was never created.
        pubNub?.unsubscribeAll()
    }

    /**
     * Called when a listener of a channel is unregistered.
     * Unsubscribes from the channel once no listener is left.
     */
    fun unsubscribeChannel(channelName: String) {
        if (pubNub == null) return
        val pubNubChannel = channels[channelName]
        // An unknown name gives null, which == true treats as false. With two listeners the count
        // goes from 2 to 1 (kept), then to 0 (unsubscribed).
        if (pubNubChannel?.decreaseCountAndCheckForZero() == true) {
            pubNub!!.unsubscribe().channels(listOf(channelName)).execute()
        }
    }

    abstract fun subscribeToChannel(channelName: String, key: ByteArray): Channel?

    protected abstract fun initListener(pubNub: PubNub)

    /**
     * Creates the client once. With an invalid config it returns null and tries again on the next
     * call.
     */
    protected fun initPubNub(): PubNub? {

        if (pubNub == null) {
            val tenantConfig: TenantConfig = preferences.tenantConfig
            if (tenantConfig.isValid()) {
                // Init PubNub
                val pubNubConfig = PNConfiguration().apply {
                    subscribeKey = tenantConfig.integrations.pubNub.subscribeKey
                }
                // Keeps retrying to reconnect without a practical limit under the linear policy.
                pubNubConfig.maximumReconnectionRetries = Int.MAX_VALUE
                pubNubConfig.reconnectionPolicy = PNReconnectionPolicy.LINEAR
                pubNub = PubNub(pubNubConfig)
                initListener(pubNub!!)
            } else {
                logInfo("Cannot connect to PubNub: No subscribe key")
            }
        }
        return pubNub
    }


}
