package ch.beekeeper.sdk.core.services.realtime

import com.pubnub.api.callbacks.PNCallback
import com.pubnub.api.models.consumer.PNStatus

/**
 * A PubNub result callback that ignores the result.
 */
open class SimplePubNubResultCallback<T> : PNCallback<T> {

    override fun onResponse(result: T?, status: PNStatus) = Unit
}
