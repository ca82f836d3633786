/*
 * Runs a bound Android service that subscribes to PubNub presence for chat channels, decrypts the
 * encrypted state carried on presence events and passes typing notifications to each channel's
 * item stream. It also encrypts and sends the caller's own state with sendStateUpdate. Entries in
 * the shared channels map are keyed by the presence-suffixed name, so subscribeToChannel and the
 * presence listener must normalise names the same way. sendStateUpdate needs initPubNub to have
 * run first.
 */
package ch.beekeeper.sdk.core.services.realtime

import android.content.Intent
import android.os.Binder
import android.os.IBinder
import ch.beekeeper.sdk.core.domains.legacy_chats.dto.TypingNotification
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.provideCoreServiceSubcomponent
import ch.beekeeper.sdk.core.utils.extensions.toJson
import ch.beekeeper.sdk.core.utils.gson.GsonUtil
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.pubnub.api.PubNub
import com.pubnub.api.models.consumer.presence.PNSetStateResult
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult
import java.util.Collections
import java.util.regex.Pattern

class RealTimePresenceService : BaseRealTimeService() {

    private val binder = ServiceBinder()

    override fun onBind(intent: Intent): IBinder = binder

    override fun inject() {
        provideCoreServiceSubcomponent(applicationContext).inject(this)
    }

    override fun onCreate() {
        super.onCreate()
        logDebug("creating real-time presence service")
    }

    override fun onDestroy() {
        super.onDestroy()
        logDebug("destroying real-time presence service")
    }

    override fun subscribeToChannel(channelName: String, key: ByteArray): Channel? {
        val pubNub = initPubNub() ?: return null

        // Normalise to the presence name so this key matches the one the listener looks up.
        val presenceChannel = addPresenceSuffix(channelName)

        // putIfAbsent keeps the first Channel and key stored for a name, so a later call with a
        // different key reuses the original entry.
        channels.putIfAbsent(presenceChannel, Channel(channelName = presenceChannel, key = key))
        val channel = channels[presenceChannel]!!

        // The PubNub subscribe is issued only when this check returns true.
        if (channel.checkForZeroAndIncreaseCount()) {
            logDebug("Subscribing to PubNub presence channel")

            // The plain name is subscribed with presence enabled, so presence events for it reach
            // the listener below.
            pubNub.subscribe()
                    .channels(listOf(channelName))
                    .withPresence()
                    .execute()
        }
        return channel
    }

    override fun initListener(pubNub: PubNub) {
        pubNub.addListener(object : SimplePubNubSubscribeCallback() {
            override fun presence(pubNub: PubNub, presence: PNPresenceEventResult) {
                // Adding the suffix here maps the event's channel, with or without the suffix,
                // onto the stored key.
                val presenceChannel = addPresenceSuffix(presence.channel)
                val channel = channels[presenceChannel] ?: return
                // Events without state are dropped.
                val state = presence.state ?: return
                try {
                    val encryption = channel.encryption
                    val stateJsonObject = state.asJsonObject
                    // Only state under the encrypted property is handled, and plaintext state is
                    // ignored.
                    if (stateJsonObject.has(PROPERTY_ENCRYPTED_STATE)) {
                        val encryptedState = stateJsonObject.get(PROPERTY_ENCRYPTED_STATE).asString
                        val decryptedState = encryption.decrypt(encryptedState)
                        val json = JsonParser().parse(decryptedState).asJsonObject
                        if (json.has(PROPERTY_TYPE)) {
                            val type = json.get(PROPERTY_TYPE).asString
                            // Types with no mapped action are ignored.
                            presenceTypeToActionMapping[type]?.perform(json, channel)
                        }
                    }
                } catch (t: Throwable) {
                    Logging.exception(javaClass.name, t)
                }
            }
        })
    }

    fun sendStateUpdate(channelName: String, uuid: String, data: Any) {
        // Looked up as given with no suffix added, so only a name matching a stored key is sent;
        // anything else returns silently. The state is set on the subscribed channel, whose
        // presence channel carries it to the other members.
        val channel = channels[channelName] ?: return
        val encryption = channel.encryption
        try {
            val json = data.toJson()
            val encryptedState = encryption.encrypt(json)
            // If PubNub was never initialised this throws, and the catch below logs it.
            pubNub!!.setPresenceState()
                    .channels(listOf(channelName.removeSuffix(PRESENCE_CHANNEL_SUFFIX)))
                    .uuid(uuid)
                    .state(Collections.singletonMap(PROPERTY_ENCRYPTED_STATE, encryptedState))
                    .async(object : SimplePubNubResultCallback<PNSetStateResult>() {})
        } catch (t: Throwable) {
            Logging.exception(javaClass.name, t)
        }
    }

    // Channels are stored under their presence name, so the suffix is appended only once
    private fun addPresenceSuffix(channelName: String): String {
        // For example, "chat-1" becomes "chat-1-pnpres", while "chat-1-pnpres" is returned
        // unchanged.
        return if (!PRESENCE_CHANNEL_SUFFIX_PATTERN.matcher(channelName).matches()) {
            "$channelName$PRESENCE_CHANNEL_SUFFIX"
        } else channelName
    }

    inner class ServiceBinder : Binder() {
        /**
         * Gives in-process clients direct access to this service instance through the binder.
         */
        val service: RealTimePresenceService get() = this@RealTimePresenceService
    }

    private interface Action {
        fun perform(message: JsonObject, channel: Channel)
    }

    private class TypingNotificationsAction : Action {
        override fun perform(message: JsonObject, channel: Channel) {
            // A deserialisation failure is logged and turned into null, so the notification is
            // skipped.
            val typingNotification = try {
                val type = object : TypeToken<TypingNotification>() {}.type
                GsonUtil.gson.fromJson<TypingNotification>(message, type)
            } catch (t: Throwable) {
                Logging.exception(javaClass.name, t)
                null
            }

            if (typingNotification == null) {
                return
            }

            // Only notifications that pass isValid are emitted to the channel's subscribers.
            if (typingNotification.isValid()) {
                channel.items.onNext(typingNotification)
            }
        }
    }

    companion object {
        private const val PRESENCE_CHANNEL_SUFFIX = "-pnpres"
        private const val PROPERTY_TYPE = "type"
        private const val PROPERTY_ENCRYPTED_STATE = "encrypted_state"
        /**
         * Matches any name that ends with the presence suffix.
         */
        private val PRESENCE_CHANNEL_SUFFIX_PATTERN = Pattern.compile(".*($PRESENCE_CHANNEL_SUFFIX)$")
        /**
         * Keyed by the decrypted "type" value.
         */
        private val presenceTypeToActionMapping = mapOf("typing_notification" to TypingNotificationsAction())
    }
}
