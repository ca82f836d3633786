package ch.beekeeper.sdk.core.services.realtime

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder

/**
 * Class that can be used to send states to the [RealTimePresenceService], which then sends the state
 * to the PubNub channel. The [RealTimePresenceConnection] on other devices will receive the state and
 * broadcast it using [realTimeItems].
 */
class RealTimePresenceConnection(context: Context) : BaseRealTimeConnection(context, RealTimePresenceService::class.java) {
    private var realTimePresenceService: RealTimePresenceService? = null

    init {
        setServiceConnection(object : ServiceConnection {
            /**
             * Connects this connection to the bound service.
             */
            override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
                // The binder must be a RealTimePresenceService.ServiceBinder; any other binder
                // throws a ClassCastException.
                realTimePresenceService = (iBinder as RealTimePresenceService.ServiceBinder).service
                setRealTimeService(realTimePresenceService!!)
            }

            override fun onServiceDisconnected(componentName: ComponentName) {
                // If the service process dies, the channel and service reference are released; the
                // binding itself stays registered.
                unbind()
            }
        })
        // Binding starts as soon as the object is built, so destroy() must be called to release
        // it.
        bind()
    }

    fun sendStateUpdate(uuid: String, data: Any) {
        // Nothing is sent until both a channel and the bound service are available.
        channel?.let { realTimePresenceService?.sendStateUpdate(it.channelName, uuid, data)}
    }
}
