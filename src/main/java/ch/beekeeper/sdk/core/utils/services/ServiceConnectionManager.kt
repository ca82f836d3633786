/*
 * Binds to a local service while a lifecycle is started, unbinds it on stop, and reports the bound
 * instance to a listener. Bind and unbind requests are posted to the main looper in call order, so
 * the service field changes there. The context is held weakly, so once it is collected, binding
 * and unbinding do nothing.
 */
package ch.beekeeper.sdk.core.utils.services

import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import ch.beekeeper.sdk.core.utils.destroyer.DestroyableHandler
import java.lang.ref.WeakReference

class ServiceConnectionManager<T>(
        context: Context,
        private val serviceClass: Class<T>,
        private val serviceBindListener: (service: T?) -> Unit = {}
) : LifecycleObserver where T : Service, T : Bindable<T> {

    private val contextReference = WeakReference<Context>(context)

    private val context: Context?
        get() = contextReference.get()

    var service: T? = null
        private set

    private val handler = DestroyableHandler(Looper.getMainLooper())

    private val bindServiceRunnable = Runnable {
        // BIND_AUTO_CREATE creates the service if it is not running. The Boolean result of
        // bindService is ignored.
        this.context?.bindService(Intent(context, serviceClass), connection, Context.BIND_AUTO_CREATE)
    }

    private val unbindServiceRunnable = Runnable {
        // The field is cleared here because Android does not call onServiceDisconnected for a
        // deliberate unbind. The listener is not notified on this path.
        service = null
        unbindServiceSafely()
    }

    private val connection = object : ServiceConnection {

        override fun onServiceConnected(className: ComponentName, binder: IBinder) {
            // This cast holds only for a service in the same process whose onBind returns a
            // ServiceBinder, as Bindable requires.
            service = (binder as ServiceBinder<T>).service
            serviceBindListener(service)
        }

        override fun onServiceDisconnected(name: ComponentName) {
            service = null
            serviceBindListener(null)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        bindService()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        unbindService()
    }

    fun bindService() {
        handler.post(bindServiceRunnable)
    }

    fun unbindService() {
        handler.post(unbindServiceRunnable)
    }

    private fun unbindServiceSafely() {
        try {
            // Unbinding a connection that is not bound throws IllegalArgumentException, so a
            // repeated stop or a failed bind ends up here.
            context?.unbindService(connection)
        } catch (e: Throwable) {
            // do nothing
        }
    }
}
