/*
 * Tracks which chats have a load running toward the top or bottom and publishes that state per
 * chat. The transformers mark a chat in the map for their direction on subscribe and clear it when
 * the stream ends, each time pinging a shared change subject. getChatLoadingState recomputes a
 * chat's state on every ping and drops repeats.
 */
package ch.beekeeper.features.chat.workers.sync

import ch.beekeeper.features.chat.dagger.scopes.ChatScope
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import io.reactivex.Observable
import io.reactivex.CompletableTransformer
import io.reactivex.SingleTransformer
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

@ChatScope
class LoadingChatMonitor @Inject constructor() {

    private val loadingTop = ConcurrentHashMap<ChatId, Unit>()
    private val loadingBottom = ConcurrentHashMap<ChatId, Unit>()
    /**
     * Starts with a value so a new observer of getChatLoadingState gets the current state at once.
     */
    private val onChangedSubject = BehaviorSubject.createDefault(Unit)

    enum class LoadingDirection {
        TOP, BOTTOM
    }

    data class LoadingState(
        val loadingTop: Boolean,
        val loadingBottom: Boolean,
    )

    fun loadingTransformer(
        chatId: ChatId,
        loadingDirection: LoadingDirection = LoadingDirection.BOTTOM,
    ): CompletableTransformer {
        return CompletableTransformer {
            it.doOnSubscribe {
                getMap(loadingDirection)[chatId] = Unit
                onChange()
            }.doFinally {
                getMap(loadingDirection).remove(chatId)
                onChange()
            }
        }
    }

    fun <T : Any> singleLoadingTransformer(
        chatId: ChatId,
        loadingDirection: LoadingDirection = LoadingDirection.BOTTOM,
    ): SingleTransformer<T, T> {
        return SingleTransformer {
            it.doOnSubscribe {
                getMap(loadingDirection)[chatId] = Unit
                onChange()
            }.doFinally {
                getMap(loadingDirection).remove(chatId)
                onChange()
            }
        }
    }

    private fun getMap(loadingDirection: LoadingDirection): MutableMap<ChatId, Unit> {
        return when (loadingDirection) {
            LoadingDirection.TOP -> loadingTop
            LoadingDirection.BOTTOM -> loadingBottom
        }
    }

    private fun onChange() {
        onChangedSubject.onNext(Unit)
    }

    fun getChatLoadingState(chatId: ChatId): Observable<LoadingState> {
        return onChangedSubject
            .map {
                LoadingState(
                    loadingTop = loadingTop.containsKey(chatId),
                    loadingBottom = loadingBottom.containsKey(chatId),
                )
            }
            .distinctUntilChanged()
    }
}
