/*
 * Presence change of the typing-notification type that carries who is typing and their status in a
 * nested data object. The status is stored as the TypingStatus wire string, and the flags compare
 * against those strings. Accessors fall back to "" or false when data or a field is null.
 */
package ch.beekeeper.sdk.core.domains.legacy_chats.dto

import ch.beekeeper.sdk.core.services.realtime.PresenceStateChange

import com.google.gson.annotations.SerializedName

class TypingNotification : PresenceStateChange<TypingNotification.TypingNotificationData> {
    constructor(userId: String,  displayName: String, status: TypingStatus)
            : super(TYPE_TYPING_NOTIFICATION) {
        data = TypingNotificationData()
        data?.userId = userId
        data?.displayName = displayName
        // TYPING is stored as "typing", so isTyping later matches it by string.
        data?.status = status.status
    }

    fun getUserId(): String {
        return if (data != null && data!!.userId != null) data!!.userId!! else ""
    }

    fun getDisplayName(): String {
        return if (data != null && data!!.displayName != null) data!!.displayName!! else ""
    }

    val isTyping: Boolean
        get() = data != null && data!!.status == TypingStatus.TYPING.status

    val isRecording: Boolean
        get() = data != null && data!!.status == TypingStatus.VOICE_RECORDING.status

    /**
     * The safe call turns a null data into null, which isNullOrEmpty rejects, so either name
     * missing makes the notification invalid.
     */
    override fun isValid(): Boolean =
        !data?.userId.isNullOrEmpty()
                && !data?.displayName.isNullOrEmpty()

    class TypingNotificationData {
        @SerializedName("user_id")
        var userId: String? = null

        @SerializedName("display_name")
        var displayName: String? = null

        var status: String? = null
    }

    companion object {
        const val TYPE_TYPING_NOTIFICATION: String = "typing_notification"
    }
}
