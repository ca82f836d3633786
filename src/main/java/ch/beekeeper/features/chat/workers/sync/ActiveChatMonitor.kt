/*
 * Counts activations per chat so callers can ask which chats are active. Each activateChat call
 * adds one and returns a Destroyable that takes that one back, and getActiveChats snapshots the
 * chats still counted.
 */
package ch.beekeeper.features.chat.workers.sync

import ch.beekeeper.features.chat.dagger.scopes.ChatScope
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import io.reactivex.Single
import javax.inject.Inject

@ChatScope
class ActiveChatMonitor @Inject constructor(
    private val schedulerProvider: SchedulerProvider,
) {

    private val activeChatCounters = mutableMapOf<ChatId, Int>()

    fun activateChat(chatId: ChatId): Destroyable {
        val currentCount = activeChatCounters[chatId] ?: 0
        activeChatCounters[chatId] = currentCount + 1

        return object : Destroyable {
            override fun destroy() {
                val latestCount = activeChatCounters[chatId]
                if (latestCount != null) {
                    // Two activations give a count of 2; one destroy leaves 1, and the next
                    // removes the key so the chat leaves the active set.
                    if (latestCount > 1) {
                        activeChatCounters[chatId] = latestCount - 1
                    } else {
                        activeChatCounters.remove(chatId)
                    }
                }
            }
        }
    }

    fun getActiveChats(): Single<Set<ChatId>> {
        // The key snapshot is taken on the main-thread scheduler and delivered on the io
        // scheduler.
        return Single
            .fromCallable { activeChatCounters.keys.toSet() }
            .subscribeOn(schedulerProvider.mainThread())
            .observeOn(schedulerProvider.io())
    }
}
