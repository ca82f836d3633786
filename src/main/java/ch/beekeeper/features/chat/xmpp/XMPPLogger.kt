package ch.beekeeper.features.chat.xmpp

import android.util.Log

import org.jivesoftware.smack.XMPPConnection
import org.jivesoftware.smack.debugger.AbstractDebugger

/**
 * XMPPLogger logs every package being sent and received to XMPP to logcat as debug.
 *
 * In order to enable logging, please have a look into [ch.beekeeper.features.chat.xmpp.XMPPInitializer.enableDebugging].
 */
class XMPPLogger(connection: XMPPConnection) : AbstractDebugger(connection) {

    companion object {
        /**
         * Logcat tag used for every line, so all XMPP traffic can be filtered by it.
         */
        private const val TAG = "XMPP"
    }

    override fun log(logMessage: String) {
        Log.d(TAG, logMessage)
    }

    /**
     * Both arguments may be null; they are passed to Log.d as they are.
     */
    override fun log(logMessage: String?, throwable: Throwable?) {
        Log.d(TAG, logMessage, throwable)
    }
}
