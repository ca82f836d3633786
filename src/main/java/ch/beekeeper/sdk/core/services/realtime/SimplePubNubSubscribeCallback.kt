/*
 * Gives no-op bodies for the nine SubscribeCallback methods, so a listener overrides only the
 * events it handles. RealTimeUpdateService's listener, for example, overrides status and message.
 * Any event that a subclass does not override is dropped silently.
 */
package ch.beekeeper.sdk.core.services.realtime

import com.pubnub.api.PubNub
import com.pubnub.api.callbacks.SubscribeCallback
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.objects_api.channel.PNChannelMetadataResult
import com.pubnub.api.models.consumer.objects_api.membership.PNMembershipResult
import com.pubnub.api.models.consumer.objects_api.uuid.PNUUIDMetadataResult
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult
import com.pubnub.api.models.consumer.pubsub.PNSignalResult
import com.pubnub.api.models.consumer.pubsub.files.PNFileEventResult
import com.pubnub.api.models.consumer.pubsub.message_actions.PNMessageActionResult

/**
 * A PubNub listener that ignores every event; subclasses override the ones they handle.
 */
abstract class SimplePubNubSubscribeCallback : SubscribeCallback() {

    /**
     * Connection status changes are ignored unless a subclass overrides this.
     */
    override fun status(pubNub: PubNub, status: PNStatus) = Unit

    /**
     * Published messages are dropped here. Subclasses that need them must override this method.
     */
    override fun message(pubNub: PubNub, message: PNMessageResult) = Unit

    /**
     * Presence, signal and objects events are dropped here.
     */
    override fun presence(pubNub: PubNub, presence: PNPresenceEventResult) = Unit

    override fun signal(pubNub: PubNub, signal: PNSignalResult) = Unit

    override fun uuid(pubNub: PubNub, uuid: PNUUIDMetadataResult) = Unit

    override fun channel(pubNub: PubNub, channel: PNChannelMetadataResult) = Unit

    override fun membership(pubNub: PubNub, membership: PNMembershipResult) = Unit

    override fun messageAction(pubNub: PubNub, messageAction: PNMessageActionResult) = Unit

    override fun file(pubNub: PubNub, file: PNFileEventResult) = Unit
}
