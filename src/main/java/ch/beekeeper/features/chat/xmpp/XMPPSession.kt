/*
 * Wraps a Smack XMPP TCP connection built from host, port, domain and credentials, optionally over
 * a socket that is TLS from the start. Listeners on the connection keep a session id, which is a
 * fresh UUID while connected and authenticated and null otherwise, and report connected state and
 * id through connectionListener. Reconnection failures raise the attempt count, and that count
 * sets the ReconnectionManager's fixed delay. A not-authorized SASL failure goes to
 * authenticationErrorListener instead. Callers set the listeners, then call connect();
 * disconnect() stops reconnecting and closes, and shutdown() also clears the listener and ends the
 * connection at once.
 */
package ch.beekeeper.features.chat.xmpp

import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.utils.UUIDUtils
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.logException

import java.net.InetAddress
import java.net.Socket
import javax.net.SocketFactory
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

import org.jivesoftware.smack.AbstractConnectionClosedListener
import org.jivesoftware.smack.ConnectionConfiguration
import org.jivesoftware.smack.ReconnectionListener
import org.jivesoftware.smack.ReconnectionManager
import org.jivesoftware.smack.XMPPConnection
import org.jivesoftware.smack.packet.Presence
import org.jivesoftware.smack.roster.Roster
import org.jivesoftware.smack.sasl.SASLError
import org.jivesoftware.smack.sasl.SASLErrorException
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration
import org.jivesoftware.smackx.carbons.CarbonManager

@Suppress("MemberVisibilityCanBePrivate")
class XMPPSession(hostName: String, hostPort: Int, xmppDomain: String, username: String, password: String, requireSSL: Boolean = true) {

    companion object {
        /**
         * True only for a SASLErrorException whose failure is not_authorized; a null saslFailure
         * or any other exception type gives false.
         */
        fun isNotAuthorizedError(e: Exception): Boolean {
            return when (e) {
                is SASLErrorException -> e.saslFailure?.saslError == SASLError.not_authorized
                else -> false
            }
        }
    }

    /**
     * Receives isConnected and the current session id after connect, authentication and
     * termination. shutdown() sends false and null just before clearing it.
     */
    var connectionListener: ((connected: Boolean, sessionId: String?) -> Unit)? = null
    var authenticationErrorListener: (() -> Unit)? = null

    private var sessionId: String? = null

    /**
     * Count of failed reconnections since the last connect or termination. It is written only
     * through setConnectionAttempt, so the delay stays in step with it.
     */
    private var connectionAttempt: Int = 0

    // The reconnection delay grows with the number of failed attempts
    private fun setConnectionAttempt(value: Int) {
        connectionAttempt = value
        // After two failures, for example, the attempt count is 2 and the fixed delay becomes
        // ReconnectionUtil.getDelay(2), truncated to whole seconds.
        reconnectionManager.setFixedDelay(ReconnectionUtil.getDelay(connectionAttempt).inWholeSeconds.toInt())
    }

    private fun sendPresence() {
        // A failure is only logged, so the authenticated callback still updates the session id and
        // notifies the listener.
        try {
            connection.sendStanza(connection.stanzaFactory.buildPresenceStanza()
                    .ofType(Presence.Type.available)
                    .build())
        } catch (throwable: Throwable) {
            Logging.exception(javaClass.name, throwable)
        }
    }

    val connection: XMPPTCPConnection
        get() = xmppConnection

    private val xmppConnection: XMPPTCPConnection

    val reconnectionManager: ReconnectionManager

    init {
        var builder = XMPPTCPConnectionConfiguration.builder()
                .setUsernameAndPassword(username, password)
                .setXmppDomain(xmppDomain)
                .setHost(hostName)
                .setPort(hostPort)
                .setSendPresence(false)
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled)

        if (requireSSL) {
            // The server's certificate must match the host name, as for https: the configuration's
            // hostname verifier serves STARTTLS only, not a socket that is TLS from the start.
            val sslSocketFactory = SSLSocketFactory.getDefault()
            builder = builder.setSocketFactory(object : SocketFactory() {
                // Every createSocket overload goes through this, so each socket gets endpoint
                // identification. The cast assumes the default SSL factory returns SSLSocket
                // instances.
                private fun verifyingHostName(socket: Socket) = (socket as SSLSocket).apply {
                    sslParameters = sslParameters.apply { endpointIdentificationAlgorithm = "HTTPS" }
                }

                override fun createSocket() = verifyingHostName(sslSocketFactory.createSocket())
                override fun createSocket(host: String, port: Int) = verifyingHostName(sslSocketFactory.createSocket(host, port))
                override fun createSocket(host: InetAddress, port: Int) = verifyingHostName(sslSocketFactory.createSocket(host, port))
                override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int) =
                        verifyingHostName(sslSocketFactory.createSocket(host, port, localHost, localPort))
                override fun createSocket(host: InetAddress, port: Int, localHost: InetAddress, localPort: Int) =
                        verifyingHostName(sslSocketFactory.createSocket(host, port, localHost, localPort))
            })
        }
        val config = builder.build()
        // These are static defaults, so they must be set before the connection is constructed for
        // it to use stream management and resumption.
        XMPPTCPConnection.setUseStreamManagementResumptionDefault(true)
        XMPPTCPConnection.setUseStreamManagementDefault(true)
        xmppConnection = XMPPTCPConnection(config)
        xmppConnection.fromMode = XMPPConnection.FromMode.UNCHANGED
        xmppConnection.addConnectionListener(object : AbstractConnectionClosedListener() {
            // Authentication, fresh or resumed, is where isConnected becomes true, so a session id
            // is created here and the listener sees true.
            override fun authenticated(connection: XMPPConnection?, resumed: Boolean) {
                logDebug("XMPP connection authenticated")
                sendPresence()
                updateSessionId()
                connectionListener?.invoke(isConnected, sessionId)
            }

            // Before login, isAuthenticated is normally false, so this usually reports false with
            // a null id. Resetting the attempt count restarts the delay at getDelay(0).
            override fun connected(connection: XMPPConnection) {
                logDebug("XMPP connection established")
                setConnectionAttempt(0)
                updateSessionId()
                connectionListener?.invoke(isConnected, sessionId)
            }

            // Fires when the connection closes, normally or on error. The id becomes null and the
            // attempt count is reset.
            override fun connectionTerminated() {
                logDebug("XMPP connection terminated")
                setConnectionAttempt(0)
                updateSessionId()
                connectionListener?.invoke(isConnected, sessionId)
            }
        })
        // Automatic reconnection is enabled only once connect() has logged in successfully.
        reconnectionManager = ReconnectionManager.getInstanceFor(connection)
        reconnectionManager.addReconnectionListener(object : ReconnectionListener {
            override fun reconnectingIn(seconds: Int) {
                logDebug("Attempting to reconnect to XMPP channel in $seconds seconds")
            }

            override fun reconnectionFailed(e: Exception) {
                // Bad credentials are not counted as an attempt; the error goes only to
                // authenticationErrorListener.
                if (isNotAuthorizedError(e)) {
                    authenticationErrorListener?.invoke()
                } else {
                    setConnectionAttempt(connectionAttempt + 1)
                    logException(XMPPException(e))
                }
            }
        })
        val roster = Roster.getInstanceFor(connection)
        // The roster is not fetched at login.
        roster.isRosterLoadedAtLogin = false
    }

    /**
     * Blocks while it connects and logs in. On a not-authorized error it calls
     * authenticationErrorListener and returns normally. Any other failure is rethrown as
     * XMPPException before reconnection and carbons are enabled.
     */
    fun connect() {
        try {
            setConnectionAttempt(0)
            connection.connect().login()
            reconnectionManager.enableAutomaticReconnection()
            CarbonManager.getInstanceFor(connection).enableCarbons()
        } catch (ex: Exception) {
            if (isNotAuthorizedError(ex)) {
                authenticationErrorListener?.invoke()
            } else {
                throw XMPPException(ex)
            }
        }
    }

    fun assertConnected() {
        if (!isConnected) {
            throw XMPPException("Not connected")
        }
    }

    val isConnected: Boolean get() = connection.isConnected && connection.isAuthenticated

    private fun updateSessionId() {
        // Keeps one id for as long as isConnected stays true. For example, authenticating gives id
        // A, a later callback while still connected keeps A, termination clears it, and the next
        // authentication gives a new id B.
        if (sessionId == null && isConnected) {
            sessionId = UUIDUtils.createUUID()
        } else if (!isConnected) {
            sessionId = null
        }
    }

    fun disconnect() {
        // Reconnection is disabled first, so the disconnect does not start automatic reconnect
        // attempts.
        reconnectionManager.disableAutomaticReconnection()
        connection.disconnect()
    }

    fun shutdown() {
        reconnectionManager.disableAutomaticReconnection()
        // The listener is told false and null and then cleared before instantShutdown, so
        // callbacks during the shutdown do not reach it. The final updateSessionId clears the id.
        connectionListener?.invoke(false, null)
        connectionListener = null
        connection.instantShutdown()
        updateSessionId()
    }
}
