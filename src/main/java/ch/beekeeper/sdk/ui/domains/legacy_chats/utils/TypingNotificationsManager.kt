/*
 * Tracks typing and voice-recording presence in both directions. onTyping and onRecording start a
 * loop that re-sends the current status through presenceCallback every second. A stop timer sends
 * IDLE after eight seconds with no further activity. Incoming notifications from other users are
 * kept by user id, each with its own six-second expiry Runnable, and every change posts the
 * current list to typingNotifications. All timers run on one DestroyableHandler, and destroy()
 * passes through to it.
 */
package ch.beekeeper.sdk.ui.domains.legacy_chats.utils

import android.os.Handler
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel
import ch.beekeeper.sdk.core.domains.legacy_chats.dto.TypingNotification
import ch.beekeeper.sdk.core.domains.legacy_chats.dto.TypingStatus
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.destroyer.DestroyableHandler
import ch.beekeeper.sdk.core.utils.extensions.postDelayed
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class TypingNotificationsManager(
    private val currentUser: SingleItemData<UserRealmModel>,
    private val presenceCallback: (key: String, value: Any) -> Unit
) : Destroyable {

    companion object {
        private val TYPING_TIMEOUT = 8.toDuration(DurationUnit.SECONDS)
        private val NOTIFICATION_TIMEOUT = 6.toDuration(DurationUnit.SECONDS)
        private val RESEND_PERIOD = 1.toDuration(DurationUnit.SECONDS)
    }

    private val typingNotificationsSubject = PublishSubject.create<Collection<TypingNotification>>()
    private val membersCurrentlyTyping = mutableMapOf<String, TypingNotification>()
    /**
     * One expiry Runnable per remote user, so a repeated notification cancels and re-posts the
     * same instance instead of stacking timers.
     */
    private val membersToStopTimersMapping = mutableMapOf<String, Runnable>()

    // Re-sends the current status periodically until it becomes idle.
    private val notifyIsTyping: Runnable by lazy {
        Runnable {
            sendNotification(status)
            // Checking status after sending lets a run that sees IDLE report it once and then end
            // the loop.
            if (status != TypingStatus.IDLE) {
                handler.postDelayed(notifyIsTyping, RESEND_PERIOD)
            }
        }
    }
    /**
     * Runs after TYPING_TIMEOUT with no activity; removing the loop first keeps it from sending
     * another non-idle status after IDLE.
     */
    private val stopNotifying = Runnable {
        handler.removeCallbacks(notifyIsTyping)
        sendNotification(TypingStatus.IDLE)
        status = TypingStatus.IDLE
    }

    private var status = TypingStatus.IDLE

    private val handler = DestroyableHandler()

    val typingNotifications: Observable<Collection<TypingNotification>>
        get() = typingNotificationsSubject

    fun onBecomeIdle() {
        status = TypingStatus.IDLE
        sendNotification(TypingStatus.IDLE)
        handler.removeCallbacks(notifyIsTyping)
        handler.removeCallbacks(stopNotifying)
    }

    fun onTyping() {
        onActive(TypingStatus.TYPING)
    }

    fun onRecording() {
        onActive(TypingStatus.VOICE_RECORDING)
    }

    private fun onActive(newStatus: TypingStatus) {
        handler.removeCallbacks(stopNotifying)

        // Only the change from IDLE to active starts the loop, because a second loop would double
        // the send rate. Switching from TYPING to VOICE_RECORDING only changes status, which the
        // running loop sends on its next tick.
        if (status == TypingStatus.IDLE) {
            handler.post(notifyIsTyping)
        }
        // Each call pushes the timeout back. For example, activity at 0 s and again at 5 s makes
        // IDLE go out at 13 s.
        handler.postDelayed(stopNotifying, TYPING_TIMEOUT)

        status = newStatus
    }

    fun onReceiveNotification(newNotification: TypingNotification) {
        val userId = newNotification.getUserId()

        // The current user's own notifications are ignored, so they never appear in their own
        // typing list.
        if (isCurrentUser(userId)) {
            return
        }

        if (newNotification.isTyping || newNotification.isRecording) {
            membersCurrentlyTyping[userId] = newNotification

            // Reuses the existing Runnable after cancelling it, so the expiry restarts. A notice
            // at 0 s and another at 4 s keep the user listed until 10 s.
            val otherUserWillStopTypingCallback = if (membersToStopTimersMapping.containsKey(userId)) {
                membersToStopTimersMapping[userId].also {
                    handler.removeCallbacks(it!!)
                }!!
            } else {
                otherMemberStoppedCallback(userId).also {
                    membersToStopTimersMapping[userId] = it
                }
            }
            handler.postDelayed(otherUserWillStopTypingCallback, NOTIFICATION_TIMEOUT)
        } else {
            // A non-typing, non-recording notification removes the user at once and cancels their
            // expiry.
            membersCurrentlyTyping.remove(userId)
            membersToStopTimersMapping.remove(userId)?.let {
                handler.removeCallbacks(it)
            }
        }
        updateTypingNotificationIndicator()
    }

    private fun otherMemberStoppedCallback(userId: String): Runnable {
        return Runnable {
            membersToStopTimersMapping.remove(userId)
            membersCurrentlyTyping.remove(userId)
            updateTypingNotificationIndicator()
        }
    }

    private fun isCurrentUser(userId: String) = currentUser.item?.id == userId

    private fun updateTypingNotificationIndicator() {
        // Emits a copied list later on the handler, so subscribers get a snapshot rather than the
        // live map values.
        handler.post {
            typingNotificationsSubject.onNext(membersCurrentlyTyping.values.toList())
        }
    }


    private fun sendNotification(status: TypingStatus) {
        // Nothing is sent while the current user is not loaded.
        currentUser.item?.let {
            presenceCallback(
                it.id,
                TypingNotification(
                    userId = it.id,
                    displayName = it.displayName,
                    status = status
                )
            )
        }
    }

    override fun destroy() {
        handler.destroy()
    }
}
