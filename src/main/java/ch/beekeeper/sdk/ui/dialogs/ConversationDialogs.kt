/*
 * Offers a menu of mute durations for a conversation and reports the chosen one as a Maybe. It
 * completes empty when the menu is dismissed or cannot be shown.
 */
package ch.beekeeper.sdk.ui.dialogs

import android.content.Context

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.domains.legacy_chats.dto.MuteConversation
import ch.beekeeper.sdk.ui.utils.DateUtils

import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers

import kotlin.time.DurationUnit
import kotlin.time.toDuration

@Deprecated("This should be removed once Chats v1 is no longer needed")
object ConversationDialogs {

    /**
     * Six fixed choices, from one hour to one year, listed in menu order.
     */
    private val MUTE_OPTIONS = listOf(
        1.toDuration(DurationUnit.HOURS),
        12.toDuration(DurationUnit.HOURS),
        24.toDuration(DurationUnit.HOURS),
        7.toDuration(DurationUnit.DAYS),
        14.toDuration(DurationUnit.DAYS),
        365.toDuration(DurationUnit.DAYS),
    )

    /**
     * Subscribers receive the result on the Android main thread because of the trailing observeOn.
     */
    fun showNotificationSettingsDialog(context: Context): Maybe<MuteConversation> =
        Maybe.create { emitter ->
            MUTE_OPTIONS
                .fold(MenuDialogBuilder(context)) { builder, interval ->
                    builder.addEntry(DateUtils.getFormattedInterval(context, interval)) {
                        // Durations are sent as whole hours, so 7 days sends 168 and 365 days
                        // sends 8760.
                        emitter.onSuccess(MuteConversation(interval.inWholeHours))
                    }
                }
                .setTitle(R.string.title_notification_settings)
                .setOnDismissListener { emitter.onComplete() }
                .showIfPossible()
                ?: emitter.onComplete()
        }.observeOn(AndroidSchedulers.mainThread())
}
