/*
 * Keeps the realtime connection's channel settings in step with the client config. The
 * ConfigController is owned by the destroyer and released by destroy. The attachment to the config
 * data is owned by the restarter, so start and stop switch updates on and off.
 */
package ch.beekeeper.sdk.ui.utils

import android.content.Context
import ch.beekeeper.sdk.core.services.realtime.RealTimeUpdateConnection
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.ui.controllers.ConfigController
import ch.beekeeper.sdk.ui.utils.restarter.Restartable
import ch.beekeeper.sdk.ui.utils.restarter.Restarter
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil

class RealTimeConnectionManager(
    context: Context,
    private val syncServiceConnection: RealTimeUpdateConnection
) : Restartable, Destroyable {

    private val destroyer = Destroyer()
    private val restarter = Restarter()

    private val controller = destroyer.own(ConfigController(context))
    /**
     * Read once at construction; updateConnection reads its current item each time it fires.
     */
    private val clientConfigData = controller.getClientConfig()

    init {
        restarter.own(RestarterUtil.attach(clientConfigData) { updateConnection() })
    }

    /**
     * With credentials present, the channel name and key are set; a missing config or missing
     * credentials unsets the channel instead.
     */
    private fun updateConnection() {
        clientConfigData.item
            ?.channelCredentials
            ?.let { syncServiceConnection.setChannelConfiguration(it.channelName, it.key) }
            ?: syncServiceConnection.unsetChannelConfiguration()
    }

    override fun start() {
        restarter.start()
    }

    override fun stop() {
        restarter.stop()
    }

    override fun destroy() {
        destroyer.destroy()
    }
}
