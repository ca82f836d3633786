/*
 * Wraps a stream id, which Gson writes under the key new_stream_id.
 */
package ch.beekeeper.sdk.core.client.v2.dto

import com.google.gson.annotations.SerializedName

@Suppress("UnusedPrivateMember")
class MovePost(@SerializedName("new_stream_id") private val streamId: Int)
