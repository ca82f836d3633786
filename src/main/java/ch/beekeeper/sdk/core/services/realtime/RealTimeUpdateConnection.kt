/*
 * Binds an activity to RealTimeUpdateService when it is constructed and hands the bound service
 * instance to the base connection. A disconnect triggers unbind.
 */
package ch.beekeeper.sdk.core.services.realtime

import android.app.Activity
import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

class RealTimeUpdateConnection(activity: Activity) : BaseRealTimeConnection(activity, RealTimeUpdateService::class.java) {
    init {
        setServiceConnection(object : ServiceConnection {
            override fun onServiceConnected(componentName: ComponentName, binder: IBinder) {
                setRealTimeService((binder as RealTimeUpdateService.ServiceBinder).service)
            }

            override fun onServiceDisconnected(componentName: ComponentName) {
                unbind()
            }
        })

        // The connection callback is registered first, so it is in place before binding starts.
        bind()
    }
}
