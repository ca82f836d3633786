/*
 * Tracks whether the device has a usable network by registering a ConnectivityManager callback at
 * construction, and exposes that state through the ConnectivityMonitor contract. Callback events
 * go through setConnected, which updates isConnected, records lastDisconnectedTime on loss, and
 * emits only real changes. Subscribers receive those changes on the Android main thread.
 */
package ch.beekeeper.sdk.core.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import ch.beekeeper.sdk.core.dagger.scopes.CoreScope
import ch.beekeeper.sdk.core.utils.Clock
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

/**
 * Connectivity service. Monitors connectivity state and announces changes.
 */
@CoreScope
class ConnectivityService @Inject constructor(
    context: Context,
    private val clock: Clock,
) : ConnectivityMonitor {

    /**
     * Starts false until the first onAvailable callback arrives, so callers see the device as
     * offline until then.
     */
    override var isConnected = false
        private set

    /**
     * Set to the construction time, so time-since-disconnect checks treat the start of the service
     * as the last disconnection.
     */
    override var lastDisconnectedTime: Long = clock.elapsedRealtime()

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val connectivityChangesSubject = PublishSubject.create<Boolean>()

    init {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                setConnected(true)
            }

            override fun onLost(network: Network) {
                setConnected(false)
            }
        }

        // On API 24 and later the callback tracks the system default network. Lower levels receive
        // events for every network that has internet capability.
        if (Build.VERSION.SDK_INT >= 24) {
            connectivityManager.registerDefaultNetworkCallback(callback)
        } else {
            val request = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build()
            connectivityManager.registerNetworkCallback(request, callback)
        }
    }

    private fun setConnected(value: Boolean) {
        // Repeated events with the same state are dropped, so subscribers never see the same value
        // twice in a row.
        if (isConnected != value) {
            isConnected = value
            if (!value) lastDisconnectedTime = clock.elapsedRealtime()
            connectivityChangesSubject.onNext(value)
        }
    }

    override val connectivityChanges: Observable<Boolean>
        get() = connectivityChangesSubject.observeOn(AndroidSchedulers.mainThread())
}
