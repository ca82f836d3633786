/*
 * Keeps a list of the users currently typing and sends a fresh copy of it to the emitter whenever
 * it changes. Each notification replaces any earlier one from the same user and starts a removal
 * timer of TypingNotification.TTL. When that timer fires, the entry is dropped and the list is
 * emitted again. List changes from handle and from the timers all run on one lazily created
 * single-thread worker, so they happen one at a time.
 */
package ch.beekeeper.features.chat.xmpp

import ch.beekeeper.features.chat.xmpp.dto.TypingNotification
import ch.beekeeper.features.chat.xmpp.dto.TypingNotifications
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.delay
import ch.beekeeper.sdk.core.utils.extensions.emptySubscribe
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider

import io.reactivex.Completable
import io.reactivex.Observer

import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

class TypingNotificationsHandler(
    private val schedulerProvider: SchedulerProvider,
    private val emitter: Observer<TypingNotifications>,
) : Destroyable {

    private val destroyer = Destroyer()
    /**
     * Removal timers by notification id; any old timer under an id is destroyed before a new one
     * is stored.
     */
    private val removalTimers = ConcurrentHashMap<String, Destroyable>()
    private val typingNotificationsList = Collections.synchronizedList(mutableListOf<TypingNotification>())

    /**
     * Created on first use from the destroyer, so handle and timer callbacks only touch the list
     * on this one thread.
     */
    private val singleThreadScheduler by lazy { schedulerProvider.createSingleThreadWorker(destroyer) }

    fun handle(typingNotification: TypingNotification) {
        // Remove before add: if user A typed under id "1" and now sends id "2", entry "1" and its
        // timer are dropped, "2" gets a fresh timer, and the emitted list holds A once.
        Completable.fromCallable {
            removeTypingNotification(typingNotification)
            addTypingNotification(typingNotification)
            scheduleTypingNotificationRemoval(typingNotification)
            emitTypingNotificationsList()
        }
            .subscribeOn(singleThreadScheduler)
            .emptySubscribe()
            .ownedBy(destroyer)
    }

    private fun addTypingNotification(typingNotification: TypingNotification) {
        typingNotificationsList.add(typingNotification)
    }

    private fun scheduleTypingNotificationRemoval(typingNotification: TypingNotification) {
        val id = typingNotification.id
        removalTimers[id] =
            Completable.complete()
                .delay(TypingNotification.TTL, schedulerProvider.computation())
                .observeOn(singleThreadScheduler)
                .subscribe(
                    {
                        // Emits only when an entry was actually removed, so an unchanged list is
                        // not sent again.
                        if (removeTypingNotification(typingNotification)) {
                            emitTypingNotificationsList()
                        }
                    },
                    {
                        logException(it)
                    }
                )
                .ownedBy(destroyer)
    }

    /**
     * Matches list entries by user and cancels the timer of each matched entry as well as the one
     * under this id, so an entry is found whatever id the earlier notification from that user carried.
     */
    private fun removeTypingNotification(typingNotification: TypingNotification): Boolean {
        removalTimers[typingNotification.id]?.destroy()
        removalTimers.remove(typingNotification.id)
        return typingNotificationsList.removeAll {
            (it.user == typingNotification.user).also { sameUser ->
                if (sameUser) removalTimers.remove(it.id)?.destroy()
            }
        }
    }

    private fun emitTypingNotificationsList() {
        // Sends a snapshot copy, so observers never hold the live synchronized list.
        emitter.onNext(TypingNotifications(typingNotificationsList.toList()))
    }

    override fun destroy() {
        // An empty list is emitted only when someone was listed, telling observers that typing has
        // stopped; the timers themselves stay registered with the destroyer until it is destroyed
        // below.
        if (typingNotificationsList.isNotEmpty()) {
            typingNotificationsList.clear()
            removalTimers.clear()
            emitTypingNotificationsList()
        }
        destroyer.destroy()
    }
}
