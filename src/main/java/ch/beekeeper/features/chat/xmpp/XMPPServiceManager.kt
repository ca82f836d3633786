/*
 * Binds the XMPP session service through a ServiceConnectionManager and registers that manager on
 * the process lifecycle, but only while the latest ConfigUpdated event carries an XMPP config and
 * the chats-v2 flag is on. Otherwise it unbinds and deregisters it. Nothing happens until
 * initialize() subscribes to the app state events.
 */
package ch.beekeeper.features.chat.xmpp

import android.content.Context

import androidx.lifecycle.ProcessLifecycleOwner

import ch.beekeeper.features.chat.dagger.scopes.ChatScope
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.subscribeForever
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.core.utils.services.ServiceConnectionManager
import ch.beekeeper.sdk.ui.utils.AppStateHelper

import javax.inject.Inject

@ChatScope
class XMPPServiceManager @Inject constructor(private val context: Context, private val featureFlags: FeatureFlags, private val appStateHelper: AppStateHelper, private val schedulerProvider: SchedulerProvider) {

    /**
     * Makes addObserver idempotent, so the service is bound and the lifecycle observer added at
     * most once until removeObserver runs.
     */
    private var observerAdded: Boolean = false

    /**
     * Built lazily, so no manager exists until the first allowed config arrives.
     */
    private val xmppConnectionManager by lazy { ServiceConnectionManager(context, XMPPSessionService::class.java) }

    fun initialize() {
        observeXMPPConfig()
    }

    private fun observeXMPPConfig() {
        appStateHelper.stateEvents
                .ofType(AppStateHelper.StateEvent.ConfigUpdated::class.java)
                .map { isAllowedToConnectXMPP(it) }
                .distinctUntilChanged()
                .observeOn(schedulerProvider.mainThread())
                .subscribeForever(
                        {
                            manageObserver(it)
                        }, { logException(it) }
                )
    }

    /**
     * The flag is read only when a config event arrives, so a flag change alone takes effect at
     * the next config update.
     */
    private fun isAllowedToConnectXMPP(configUpdated: AppStateHelper.StateEvent.ConfigUpdated) =
            configUpdated.clientConfig?.xmppConfig != null &&
                    featureFlags.isChatsV2Enabled()

    private fun manageObserver(canConnectToXMPP: Boolean) {
        if (canConnectToXMPP) {
            addObserver()
        } else {
            removeObserver()
        }
    }

    private fun addObserver() {
        if (observerAdded) {
            return
        }
        observerAdded = true
        xmppConnectionManager.bindService()
        ProcessLifecycleOwner.get().lifecycle.addObserver(xmppConnectionManager)
    }

    private fun removeObserver() {
        // No check here: each false that reaches this method unbinds and removes, whatever
        // observerAdded was.
        observerAdded = false
        xmppConnectionManager.unbindService()
        ProcessLifecycleOwner.get().lifecycle.removeObserver(xmppConnectionManager)
    }
}
