/*
 * Exposes whether any inbox load is running as a boolean stream. Each wrapped Completable adds an
 * id to an in-progress set on subscribe and removes it when it ends, and every change republishes
 * whether the set is non-empty.
 */
package ch.beekeeper.features.chat.workers.sync

import ch.beekeeper.features.chat.dagger.scopes.ChatScope
import ch.beekeeper.sdk.core.utils.UUIDUtils
import io.reactivex.CompletableTransformer
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

@ChatScope
class LoadingInboxMonitor @Inject constructor() {

    private val onChangedSubject = BehaviorSubject.createDefault(false)
    private val inProgress: MutableSet<String> = mutableSetOf()

    fun getInboxLoadingState(): Observable<Boolean> {
        // Two separately wrapped, overlapping loads report true once; it turns false only after
        // both finish.
        return onChangedSubject.distinctUntilChanged()
    }

    fun loadingTransformer(): CompletableTransformer {
        return CompletableTransformer {
            // Each transformed upstream is tracked under its own id
            val uuid = UUIDUtils.createUUID()
            it.doOnSubscribe {
                inProgress.add(uuid)
                onChange()
            }.doFinally {
                inProgress.remove(uuid)
                onChange()
            }
        }
    }

    private fun onChange() {
        onChangedSubject.onNext(inProgress.isNotEmpty())
    }
}
