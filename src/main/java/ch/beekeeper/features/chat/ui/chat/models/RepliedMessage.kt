package ch.beekeeper.features.chat.ui.chat.models

import android.net.Uri
import ch.beekeeper.sdk.ui.domains.files.models.FileAttachmentType
import ch.beekeeper.sdk.ui.utils.localization.Localizable

/**
 * Preview of the message a reply refers to; Loading until the message and its sender are known.
 */
sealed class RepliedMessage {

    object Loading : RepliedMessage()

    /**
     * italic marks a deleted or unsupported message, whose body is a placeholder text.
     */
    data class Message(
        val title: Localizable,
        val body: Localizable,
        val italic: Boolean,
        val icon: Icon?,
        val imageUrl: Uri?,
        val fileAttachmentType: FileAttachmentType?,
    ) : RepliedMessage()

    enum class Icon {
        IMAGE,
        FILE,
        VOICE_RECORDING,
    }
}
