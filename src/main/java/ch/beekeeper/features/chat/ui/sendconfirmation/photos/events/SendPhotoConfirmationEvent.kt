/*
 * Events the photo send-confirmation screen emits: setting message text from a styled caption, or
 * opening the image gallery.
 */
package ch.beekeeper.features.chat.ui.sendconfirmation.photos.events

import android.text.Spanned
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent

open class SendPhotoConfirmationEvent : BaseActivityEvent() {

    data class SetMessageText(val text: Spanned) : SendPhotoConfirmationEvent()
    object OpenImageGallery : SendPhotoConfirmationEvent()
}
