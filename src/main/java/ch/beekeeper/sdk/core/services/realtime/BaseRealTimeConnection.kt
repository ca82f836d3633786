/*
 * Binds to a real-time service and relays one configured channel's statuses and items into
 * subjects that outlive channel changes. The ServiceConnection must be set before bind. When the
 * connection delivers the service, setRealTimeService subscribes if a channel name is already
 * stored. unbind and destroy return the channel to the service's reference count.
 */
package ch.beekeeper.sdk.core.services.realtime

import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * Class that can be used to share function or properties between specific real time connection.
 */
abstract class BaseRealTimeConnection(private val context: Context,
                                      private val realTimeServiceClass: Class<*>) : Destroyable {

    /**
     * Null until setRealTimeService and again after unbind; it decides whether a configuration
     * change is applied now or only stored.
     */
    private var realTimeService: BaseRealTimeService? = null
    var channel: Channel? = null
        private set
    private var serviceConnection: ServiceConnection? = null
    val realTimeItems: Subject<Any> = PublishSubject.create()
    val realTimeStatuses: Subject<Channel.STATUS> = PublishSubject.create()
    /**
     * Set by bind whatever bindService returns, and checked by destroy so unbindService runs only
     * once per bind.
     */
    private var isBound = false
    /**
     * Owns the subscriptions to the current channel; updateChannel clears it on every call.
     */
    private val subscriptionDestroyer = Destroyer()
    private var channelName: String? = null
    private var channelKey: ByteArray? = null


    override fun close() {
        super.close()
    }

    override fun destroy() {
        if (isBound) {
            // bind already dereferenced serviceConnection, so it is non-null here; unbind then
            // gives the channel reference back to the service.
            context.unbindService(serviceConnection!!)
            unbind()
            isBound = false
        }
    }

    fun unsetChannelConfiguration() {
        setChannelConfiguration(null, null)
    }

    fun setChannelConfiguration(channelName: String?, key: ByteArray?) {
        // if same configuration do nothing
        if (this.channelName == channelName && channelKey.contentEquals(key)) {
            return
        }

        if (realTimeService != null) {
            // Unsubscribing before the fields change releases the old name; subscribe then uses
            // the new one.
            unsubscribe()
            this.channelName = channelName
            channelKey = key
            subscribe()
        } else {
            // Only stored; setRealTimeService subscribes later. A non-null name needs a non-null
            // key, since subscribe dereferences it.
            this.channelName = channelName
            channelKey = key
        }
    }


    fun bind() {
        val intent = Intent(context, realTimeServiceClass)
        context.bindService(intent, serviceConnection!!, Context.BIND_AUTO_CREATE)
        isBound = true
    }

    fun unbind() {
        if (channel != null && realTimeService != null) {
            realTimeService!!.unsubscribeChannel(channel!!.channelName)
        }
        updateChannel(null)
        realTimeService = null
    }

    fun setServiceConnection(serviceConnection: ServiceConnection) {
        this.serviceConnection = serviceConnection
    }

    fun setRealTimeService(realTimeService: BaseRealTimeService) {
        this.realTimeService = realTimeService
        // Subscribes only when no channel is held, so a repeated call does not take a second
        // reference.
        if (channel == null) {
            subscribe()
        }
    }

    private fun subscribe() {
        if (channelName != null) {
            updateChannel(realTimeService!!.subscribeToChannel(channelName!!, channelKey!!))
        }
    }

    private fun unsubscribe() {
        if (channelName != null) {
            updateChannel(null)
            realTimeService!!.unsubscribeChannel(channelName!!)
        }
    }

    private fun updateChannel(channel: Channel?) {
        // Dropping the old subscriptions first stops events of the previous channel from reaching
        // the subjects.
        subscriptionDestroyer.destroy()
        this.channel = channel
        // observe statuses and messages
        channel?.status?.subscribeOn(AndroidSchedulers.mainThread())?.subscribe { channelStatus ->
            realTimeStatuses.onNext(channelStatus)
        }?.ownedBy(subscriptionDestroyer)

        this.channel?.items?.subscribeOn(AndroidSchedulers.mainThread())
                ?.subscribe { item -> realTimeItems.onNext(item) }
                ?.ownedBy(subscriptionDestroyer)
    }
}
