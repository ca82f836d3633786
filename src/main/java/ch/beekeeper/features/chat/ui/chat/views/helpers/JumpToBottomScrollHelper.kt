/*
 * Decides whether jumping to the bottom of the chat should use a smooth scroll. It estimates the
 * height of every message from the newest visible index down to index 0 in rough units. The
 * estimate runs on the computation scheduler and the result is delivered on the main thread. The
 * answer is true when the total does not exceed the threshold.
 */
package ch.beekeeper.features.chat.ui.chat.views.helpers

import android.content.Context

import ch.beekeeper.features.chat.ui.chat.models.MessageListItem
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider

import io.reactivex.Single

import javax.inject.Inject

import kotlin.math.max

class JumpToBottomScrollHelper @Inject constructor(
    private val context: Context,
    private val schedulerProvider: SchedulerProvider
) {

    fun shouldForceSmoothScroll(
        newestVisibleMessageIndex: Int,
        messageListItems: List<MessageListItem>
    ): Single<Boolean> {
        // Indices past the list end count 0 through getOrNull, and a negative index gives an empty
        // range that sums to 0, so the answer is true. For example, 40 short texts at 1 unit each
        // plus 10 images at 3 units each total 70, which is at most 100, so the answer is true.
        return Single.fromCallable {
            (newestVisibleMessageIndex downTo 0).sumOf { index ->
                getMessageHeightInUnits(messageListItems.getOrNull(index))
            }.let { it <= MAX_MESSAGES_HEIGHT_FOR_SMOOTH_SCROLL }
        }.subscribeOn(schedulerProvider.computation()).observeOn(schedulerProvider.mainThread())
    }

    /**
     * A 300-character regular message with an image gives 300/120 = 2, then max(1, 2) = 2, plus 2
     * for the image, for 4 units. A 100-character event gives max(1, 0) = 1 unit.
     */
    private fun getMessageHeightInUnits(messageListItem: MessageListItem?): Int {
        return when (messageListItem) {
            null -> 0
            is MessageListItem.RegularMessage -> {
                max(REGULAR_MESSAGE_HEIGHT, messageListItem.body.localize(context).length / REGULAR_MESSAGE_CHARACTERS_PER_HEIGHT_UNIT) +
                        when {
                            messageListItem.medium?.isImage() == true -> IMAGE_MESSAGE_EXTRA_HEIGHT
                            messageListItem.medium?.isVoiceRecording() == true -> VOICE_MESSAGE_EXTRA_HEIGHT
                            else -> 0
                        }
            }
            is MessageListItem.EventMessage -> max(1, messageListItem.text.localize(context).length / EVENT_MESSAGE_CHARACTERS_PER_HEIGHT_UNIT)
            else -> 1
        }
    }

    companion object {
        /**
         * This threshold is inclusive: a total of exactly 100 still allows a smooth scroll.
         */
        private const val MAX_MESSAGES_HEIGHT_FOR_SMOOTH_SCROLL = 100
        private const val REGULAR_MESSAGE_HEIGHT = 1
        private const val IMAGE_MESSAGE_EXTRA_HEIGHT = 2
        private const val VOICE_MESSAGE_EXTRA_HEIGHT = 1
        private const val REGULAR_MESSAGE_CHARACTERS_PER_HEIGHT_UNIT = 120
        private const val EVENT_MESSAGE_CHARACTERS_PER_HEIGHT_UNIT = 200
    }
}
