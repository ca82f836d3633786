/*
 * Events for the activity: one carries styled Spanned text for the message, the other, a data-less
 * object, asks to open the file picker.
 */
package ch.beekeeper.features.chat.ui.sendconfirmation.files.events

import android.text.Spanned

import ch.beekeeper.sdk.ui.activities.BaseActivityEvent

internal sealed class SendFilesConfirmationEvent : BaseActivityEvent() {
    data class SetMessageText(val text: Spanned) : SendFilesConfirmationEvent()
    object OpenFilePicker : SendFilesConfirmationEvent()
}
