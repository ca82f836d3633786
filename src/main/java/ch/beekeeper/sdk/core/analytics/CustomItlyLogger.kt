/*
 * Routes Itly log output to the app's Logging under the tag "Itly". Debug, info and warn map one
 * to one. Errors become RuntimeException reports, except messages containing "IOException", which
 * are dropped without any log.
 */
package ch.beekeeper.sdk.core.analytics

import ch.beekeeper.sdk.core.logging.Logging
import ly.iterative.itly.Logger

class CustomItlyLogger : Logger {
    override fun debug(message: String) {
        Logging.debug(TAG, message)
    }

    override fun info(message: String) {
        Logging.info(TAG, message)
    }

    override fun warn(message: String) {
        Logging.warn(TAG, message)
    }

    override fun error(message: String) {
        if (message.contains("IOException")) {
            // Errors mentioning an IOException are not reported as exceptions
            return
        }

        Logging.exception(TAG, RuntimeException(message))
    }

    companion object {
        private const val TAG = "Itly"
    }
}
