package ch.beekeeper.sdk.core.services

import android.app.Service
import android.content.Context
import android.content.Intent
import ch.beekeeper.sdk.core.logging.Logging

/**
 * Base class service starter.
 */
abstract class ServiceStarter<T: Service>(
    protected val context: Context,
    protected val serviceClass: Class<T>
) {

    /**
     * Starts the service. No foreground handling, no start command handling.
     * To be override in sub classes for specific logic.
     */
    open fun startService(intentMutation: (Intent) -> Unit = {}) {
        // Any failure to start, such as a background start restriction, is only logged, so callers
        // never see an exception.
        try {
            context.startService(
                Intent(context, serviceClass).also(intentMutation)
            )
        } catch (throwable: Throwable) {
            // The subclass name is used as the log tag, so failures point to the concrete starter.
            Logging.exception(javaClass.name, throwable)
        }
    }
}
