/*
 * Handles two Firebase Cloud Messaging callbacks. onMessageReceived passes the message data to a
 * new PushNotificationPayloadHandler; when a notification results, it records analytics with
 * timing metrics measured against the injected clock. onNewToken and fetchAndRegisterPushToken
 * both end in registerToken, which sends a Device built from the package name, the token and the
 * stored device id, and only while credentials hold a token. invalidateToken deletes the token at
 * Firebase.
 */
package ch.beekeeper.sdk.ui.pushnotifications

import android.content.Context
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient
import ch.beekeeper.sdk.core.client.v2.dto.Device
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.Clock
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.ui.analytics.PushNotificationsAnalytics
import ch.beekeeper.sdk.ui.utils.extensions.provideUIServiceSubcomponent
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import javax.inject.Inject

/**
 * Receives the push messages and push tokens of Firebase Cloud Messaging. Messages are shown
 * through [PushNotificationPayloadHandler]; a new token is registered with the API (PUT devices)
 * while someone is logged in.
 */
class PushNotificationService : FirebaseMessagingService() {

    @Inject
    lateinit var preferences: UserPreferences

    @Inject
    lateinit var client: BeekeeperClient

    @Inject
    lateinit var credentials: BeekeeperCredentials

    @Inject
    lateinit var pushNotificationsAnalytics: PushNotificationsAnalytics

    @Inject
    lateinit var clock: Clock

    /**
     * Injection happens here, before any message or token callback reads the injected fields.
     */
    override fun onCreate() {
        super.onCreate()
        provideUIServiceSubcomponent().inject(this)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        // Badge-only payloads return null and are not tracked, but their badge count was already
        // applied inside handlePayload.
        val notification = PushNotificationPayloadHandler(this).handlePayload(data) ?: return
        pushNotificationsAnalytics.trackPushNotificationReceived(
            trackingType = notification.trackingType,
            metrics = PushNotificationMetrics.fromPayload(data, clock.time())
        )
    }

    override fun onNewToken(token: String) {
        logDebug("Received a new push token")
        // Without a session token the new push token is not registered by this callback.
        if (!credentials.hasToken()) return
        // Runs on the io scheduler without being awaited; failures are only logged, and there is
        // no retry.
        registerToken(this, client, preferences, token)
            .subscribeOn(Schedulers.io())
            .subscribe({}, { logException(it) })
    }

    companion object {

        /**
         * Asks Firebase for this installation's token and registers it for the logged-in user.
         */
        fun fetchAndRegisterPushToken(
            context: Context,
            client: BeekeeperClient,
            preferences: UserPreferences,
            credentials: BeekeeperCredentials
        ): Completable =
            fetchToken()
                .flatMapCompletable { token ->
                    if (credentials.hasToken()) registerToken(context, client, preferences, token)
                    else Completable.complete()
                }
                .subscribeOn(Schedulers.io())

        /**
         * Drops this installation's token, so the logged-out device gets no more pushes.
         */
        fun invalidateToken() {
            // Returns without waiting for the deletion to finish.
            FirebaseMessaging.getInstance().deleteToken()
        }

        /**
         * Bridges Firebase's token Task to a Single; tryOnError avoids an undeliverable-error
         * report if the Single was already disposed.
         */
        private fun fetchToken(): Single<String> = Single.create { emitter ->
            FirebaseMessaging.getInstance().token
                .addOnSuccessListener { token -> emitter.onSuccess(token) }
                .addOnFailureListener { error -> emitter.tryOnError(error) }
        }

        private fun registerToken(
            context: Context,
            client: BeekeeperClient,
            preferences: UserPreferences,
            token: String
        ): Completable = Completable.fromAction {
            val device = Device(
                appId = context.packageName,
                token = token,
                deviceId = preferences.uniqueDeviceId
            )
            // execute() runs the request synchronously on the subscribing thread, which is why
            // callers subscribe on Schedulers.io.
            val response = client.pushNotifications.register(device).execute()
            // A non-2xx response is turned into an error, so the Completable fails and the
            // caller's error handler logs it.
            if (!response.isSuccessful) {
                throw IOException("Registering the push token failed with HTTP ${response.code()}")
            }
        }
    }
}
