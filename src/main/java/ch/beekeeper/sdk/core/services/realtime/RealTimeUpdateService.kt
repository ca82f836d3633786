/*
 * Supplies the subscription, listener and injection steps for BaseRealTimeService.
 * subscribeToChannel keeps one Channel per name in the shared channels map, counts its users, and
 * subscribes PubNub only for the first one. initListener installs a single listener. That listener
 * sends each connection status to every registered channel. It also routes each message to the
 * channel it came in on, decrypts it with that channel's key, stores it in Realm and emits it.
 * Bound clients receive the service object itself through ServiceBinder.
 */
package ch.beekeeper.sdk.core.services.realtime

import android.content.Intent
import android.os.Binder
import android.os.IBinder
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient
import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Message
import ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.provideCoreServiceSubcomponent
import ch.beekeeper.sdk.core.utils.gson.GsonUtil
import com.google.gson.JsonParser
import com.pubnub.api.PubNub
import com.pubnub.api.enums.PNStatusCategory
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import io.realm.RealmObject
import javax.inject.Inject

/**
 * Listens to the tenant's encrypted update channels. Each message is AES-encrypted JSON
 * `{"type": ..., "data": ...}`; new chat messages ("message") are stored and handed to the
 * channel's subscribers, and their conversation is fetched and stored (its inbox row); changed
 * posts ("post") and comments ("comment") are stored, so the screens showing them update.
 */
class RealTimeUpdateService : BaseRealTimeService() {

    /**
     * Filled by inject(). Using a lateinit field before injection throws.
     */
    @Inject
    lateinit var realmFactory: RealmFactory

    @Inject
    lateinit var client: BeekeeperClient

    private val binder = ServiceBinder()

    override fun onBind(intent: Intent): IBinder = binder

    override fun inject() {
        // Injects realmFactory and client from the core service subcomponent.
        provideCoreServiceSubcomponent(applicationContext).inject(this)
    }

    override fun subscribeToChannel(channelName: String, key: ByteArray): Channel? {
        // When initPubNub returns null, nothing is registered and the caller gets null.
        val pubNub = initPubNub() ?: return null

        // putIfAbsent keeps an existing Channel with its original key and count. A later call with
        // a different key therefore still decrypts with the first key.
        channels.putIfAbsent(channelName, Channel(channelName = channelName, key = key))
        // The entry exists at this point, because putIfAbsent has just ensured it.
        val channel = channels[channelName]!!

        // The first listener opens the subscription; later ones share it.
        if (channel.checkForZeroAndIncreaseCount()) {
            logDebug("Subscribing to PubNub update channel")
            pubNub.subscribe()
                .channels(listOf(channelName))
                .execute()
        }
        return channel
    }

    override fun initListener(pubNub: PubNub) {
        pubNub.addListener(object : SimplePubNubSubscribeCallback() {
            override fun status(pubNub: PubNub, status: PNStatus) {
                // Only connect, reconnect and disconnect-like categories are handled. Any other
                // category returns early and emits nothing.
                val channelStatus = when (status.category) {
                    PNStatusCategory.PNConnectedCategory -> Channel.STATUS.CONNECTED
                    PNStatusCategory.PNReconnectedCategory -> Channel.STATUS.RECONNECTED
                    PNStatusCategory.PNUnexpectedDisconnectCategory,
                    PNStatusCategory.PNTimeoutCategory,
                    PNStatusCategory.PNNetworkIssuesCategory -> Channel.STATUS.DISCONNECTED
                    else -> return
                }
                // One PubNub client serves all channels, so the status is sent to every registered
                // channel, not only the one it arose on.
                channels.values.forEach { it.status.onNext(channelStatus) }
            }

            override fun message(pubNub: PubNub, message: PNMessageResult) {
                // Messages on a channel that has no registered Channel are dropped.
                val channel = channels[message.channel] ?: return
                // Any failure, whether decryption, JSON parsing, the network call or the Realm
                // write, is logged and only this message is skipped; later messages are still
                // handled.
                try {
                    val decrypted = channel.encryption.decrypt(message.message.asString)
                    val json = JsonParser.parseString(decrypted).asJsonObject
                    // A missing or unknown type matches no branch, and the message is ignored.
                    when (json.get(PROPERTY_TYPE)?.asString) {
                        TYPE_MESSAGE -> {
                            val newMessage = GsonUtil.gson.fromJson(json.get(PROPERTY_DATA), Message::class.java)
                            // The message is stored before it is emitted, so subscribers that read
                            // the database already find it.
                            store(newMessage)
                            channel.items.onNext(newMessage)
                            // A blocking request on the listener thread. If the response has no
                            // body, the conversation is not stored.
                            client.conversations.getById(newMessage.conversationId, 0).execute().body()?.let(::store)
                        }
                        TYPE_POST -> store(GsonUtil.gson.fromJson(json.get(PROPERTY_DATA), PostRealmModel::class.java))
                        TYPE_COMMENT -> store(GsonUtil.gson.fromJson(json.get(PROPERTY_DATA), CommentRealmModel::class.java))
                    }
                } catch (t: Throwable) {
                    Logging.exception(javaClass.name, t)
                }
            }
        })
    }

    /**
     * Opens a Realm instance for each item and closes it through use(). CreateOrUpdateTransaction
     * writes the object inside one transaction.
     */
    private fun store(item: RealmObject) {
        realmFactory.createInstance().use { realm ->
            realm.executeTransaction { CreateOrUpdateTransaction(item).execute(it) }
        }
    }

    /**
     * Lets clients bound in the same process call the service directly.
     */
    inner class ServiceBinder : Binder() {
        val service: RealTimeUpdateService get() = this@RealTimeUpdateService
    }

    companion object {
        /**
         * Field names and type values as they appear in the decrypted JSON. They must match the
         * sender exactly.
         */
        private const val PROPERTY_TYPE = "type"
        private const val PROPERTY_DATA = "data"
        private const val TYPE_MESSAGE = "message"
        private const val TYPE_POST = "post"
        private const val TYPE_COMMENT = "comment"
    }
}
