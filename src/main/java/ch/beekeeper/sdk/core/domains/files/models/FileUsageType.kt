/*
 * Maps each kind of file usage to its wire string and an optional default MIME type. parse reads
 * the string back, toString writes it, and the is* predicates group the kinds into image, video,
 * voice and media.
 */
package ch.beekeeper.sdk.core.domains.files.models

enum class FileUsageType(private val usageType: String, val defaultMimeType: String? = null) {
    ATTACHMENT_FILE(usageType = "attachment_file"),
    ATTACHMENT_IMAGE(usageType = "attachment_image", defaultMimeType = "image/jpeg"),
    AVATAR(usageType = "avatar", defaultMimeType = "image/jpeg"),
    CHAT_GROUP_IMAGE(usageType = "chat_group_image", defaultMimeType = "image/jpeg"),
    ATTACHMENT_VIDEO(usageType = "attachment_video"),
    VOICE_RECORDING(usageType = "voice_recording", defaultMimeType = "audio/opus");

    fun isImage() = this == ATTACHMENT_IMAGE || this == AVATAR || this == CHAT_GROUP_IMAGE
    fun isVideo() = this == ATTACHMENT_VIDEO
    fun isVoiceRecording() = this == VOICE_RECORDING
    fun isFileAttachment() = this == ATTACHMENT_FILE
    /**
     * Plain file attachments are the only kind not counted as a medium.
     */
    fun isMedium() = isImage() || isVideo() || isVoiceRecording()

    companion object {
        /** Falls back to [ATTACHMENT_FILE] for unknown or missing usage types. */
        fun parse(usageType: String?): FileUsageType {
            return values().firstOrNull { it.usageType == usageType } ?: ATTACHMENT_FILE
        }
    }

    /**
     * Returns the raw usage string, so interpolating a value yields exactly what parse accepts.
     */
    override fun toString(): String {
        return usageType
    }
}
