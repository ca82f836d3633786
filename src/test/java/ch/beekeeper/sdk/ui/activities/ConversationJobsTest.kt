package ch.beekeeper.sdk.ui.activities

import android.util.Base64
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import ch.beekeeper.app.TryApp
import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.database.RealmTransactionHandler
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.domains.config.dbmodels.ChannelCredentialsRealmModel
import ch.beekeeper.sdk.core.domains.config.dbmodels.ClientConfigRealmModel
import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Conversation
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationMember
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Message
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.PendingMessage
import ch.beekeeper.sdk.core.services.realtime.BaseRealTimeConnection
import ch.beekeeper.sdk.core.services.realtime.BaseRealTimeService
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.controllers.ConversationController
import ch.beekeeper.sdk.ui.dagger.components.UIComponentProvider
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.pubnub.api.PubNub
import com.pubnub.api.models.consumer.pubsub.BasePubSubResult
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Jobs 28 and 29 against the stand-in backend's legacy conversation endpoints (port 80, the
 * tenant's http port: run under `flock /tmp/port80.lock`). PubNub cannot be reached: a realtime
 * message is handed to the app's PubNub callback as the PubNub client would hand it.
 */
@Config(shadows = [TryApp.HostContext::class])
@RunWith(RobolectricTestRunner::class)
class ConversationJobsTest {

    private val context get() = RuntimeEnvironment.getApplication()
    private lateinit var host: TryApp.Host

    @Before
    fun signIn() {
        host = TryApp.Host()
        TryApp.HostContext.host = host
        val credentials = UIComponentProvider.get(context).beekeeperCredentials()
        credentials.domainName = backend.server.domain()
        credentials.token = "token-anna"
        credentials.tokenPublicId = "public-anna"
        val channel = ChannelCredentialsRealmModel().apply {
            channelName = "updates-anna"
            setEncodedKey(Base64.encodeToString(ByteArray(32) { it.toByte() }, Base64.NO_WRAP))
        }
        val config = ClientConfigRealmModel().apply {
            user = UserRealmModel().apply { id = "u-anna" }
            channelCredentials = channel
        }
        RealmTransactionHandler(context).commit(CreateOrUpdateTransaction(config)).blockingAwait()
        UIComponentProvider.get(context).userPreferences().setTenantConfigJson(
            "{\"general\":{\"fqdn\":\"${backend.server.domain()}\"},\"integrations\":{\"pubnub\":{\"subscribe_key\":\"sub-c-standin\"}}}"
        )
        // a device tells no connection that it was disconnected when the app unbinds it
        shadowOf(context).setUnbindServiceCallsOnServiceDisconnected(false)
        // as at the process start: WorkManager and the androidx.startup initializers (the app's foreground tracking)
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        Robolectric.setupContentProvider(InitializationProvider::class.java, context.packageName + ".androidx-startup")
    }

    // Job 28: a message typed in a conversation is queued, sent by the sending service and stored
    // as the server's message; a realtime message from the update channel is stored and listed.
    @Test
    fun sentMessageReachesTheServerAndRealtimeMessageIsListed() {
        val screen = Robolectric.buildActivity(
            ConversationActivity::class.java,
            ConversationActivity.IntentBuilder("ben").build(context)
        ).setup().get()
        val conversationId = eventually { realm { it.where(Conversation::class.java).equalTo("userId", "u-ben").findFirst()?.id } }

        // the device loses its network
        host.command("network off")
        host.command("type beekeeper_messages_addmessage Hi Ben")
        host.command("click beekeeper_messages_addmessage_button")
        // without a network the message waits
        assertEquals(listOf("Hi Ben"), realm { r -> r.where(PendingMessage::class.java).findAll().map { it.text } })

        // the network comes back
        host.command("network on")
        // the open conversation starts the sending service every 10 s (ConversationFragment.setupMessageSending):
        // the message goes at the next of these, up to 10 s after the network came up
        eventually(seconds = 10 + 10) { realm { it.where(PendingMessage::class.java).findAll().size == 0 }.takeIf { it } }
        assertEquals(listOf("Hi Ben"), messageTexts(conversationId))

        deliverRealtimeMessage(screen, JsonObject().apply {
            addProperty("id", 9001)
            addProperty("conversation_id", conversationId)
            addProperty("user_id", "u-ben")
            addProperty("text", "Hello Anna")
            addProperty("created", "2030-01-01T10:00:00")
        })

        eventually { messageTexts(conversationId).takeIf { it.size == 2 } }
        assertEquals(listOf("Hello Anna", "Hi Ben"), messageTexts(conversationId))
        val list = screen.findViewById<RecyclerView>(R.id.beekeeper_messages_list)
        assertTrue(list.adapter!!.itemCount >= 2)
    }

    /** Lets the app work until [value] has one (at most [seconds]). */
    private fun <T : Any> eventually(seconds: Int = 10, value: () -> T?): T {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (true) {
            host.settle()
            value()?.let { return it }
            assertTrue("timed out", System.currentTimeMillis() < deadline)
        }
    }

    private fun messageTexts(conversationId: Int) = realm { r ->
        r.where(Message::class.java).equalTo(Message.FIELD_CONVERSATION_ID, conversationId).findAll()
            .sortedByDescending { it.created }.map { it.text }
    }

    private fun <T> realm(read: (io.realm.Realm) -> T): T = RealmFactory(context).createInstance().use(read)

    /**
     * As PubNub does on a message of the subscribed channel: the encrypted payload goes to the
     * listeners the app added to its PubNub client.
     */
    private fun deliverRealtimeMessage(screen: BaseActivity, data: JsonObject) {
        val connection = field(screen, BaseActivity::class.java, "realTimeUpdateServiceConnection") as BaseRealTimeConnection
        val channel = connection.channel!!
        val service = field(connection, BaseRealTimeConnection::class.java, "realTimeService") as BaseRealTimeService
        val pubNub = field(service, BaseRealTimeService::class.java, "pubNub") as PubNub
        val payload = JsonObject().apply {
            addProperty("type", "message")
            add("data", data)
        }
        val encrypted = channel.encryption.encrypt(payload.toString())
        val result = PNMessageResult(
            BasePubSubResult(channel.channelName, channel.channelName, channel.channelName, null, 1L, null, "u-ben"),
            JsonPrimitive(encrypted)
        )
        val subscriptions = field(pubNub, PubNub::class.java, "subscriptionManager")!!
        val listeners = field(subscriptions, subscriptions.javaClass, "listenerManager")!!
        listeners.javaClass.getMethod("announce", PNMessageResult::class.java).invoke(listeners, result)
    }

    private fun field(target: Any, type: Class<*>, name: String): Any? =
        type.getDeclaredField(name).apply { isAccessible = true }.get(target)

    companion object {
        @ClassRule @JvmField val backend = TryApp.Backend()
    }
}
