/*
 * Tracks whether any Rx work wrapped by its transformers is running and publishes that as a
 * Boolean. Each transformer adds an id to a shared set on subscribe and removes it in doFinally.
 * After each change, onChange recomputes isInProgress from whether the set is non-empty. The
 * isInProgress delegate pushes to a BehaviorSubject only on real changes, so onChanged replays the
 * current state to new subscribers without repeats.
 */
package ch.beekeeper.sdk.ui.utils

import ch.beekeeper.sdk.core.utils.UUIDUtils
import io.reactivex.CompletableTransformer
import io.reactivex.MaybeTransformer
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.SingleTransformer
import io.reactivex.subjects.BehaviorSubject
import kotlin.properties.Delegates

class LoadingIndicator {

    val onChanged: Observable<Boolean> get() = onChangedSubject

    /**
     * Example: with two wrapped streams running the set holds two ids; finishing one leaves one id
     * and emits nothing, finishing the other sets false and emits once.
     */
    var isInProgress by Delegates.observable(false) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            onChangedSubject.onNext(newValue)
        }
    }

    private val onChangedSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    private val inProgress = mutableSetOf<String>()

    /**
     * The id is made once when the transformer is applied, so resubscribing the same composed
     * stream reuses it and the set holds it only once.
     */
    fun transformer() = CompletableTransformer { upstream ->
        val uuid = UUIDUtils.createUUID()
        upstream
            .doOnSubscribe {
                inProgress.add(uuid)
                onChange()
            }
            .doFinally {
                inProgress.remove(uuid)
                onChange()
            }
    }

    fun <T : Any> singleTransformer(): SingleTransformer<T, T> = SingleTransformer { upstream ->
        val uuid = UUIDUtils.createUUID()
        upstream
            .doOnSubscribe {
                inProgress.add(uuid)
                onChange()
            }
            .doFinally {
                inProgress.remove(uuid)
                onChange()
            }
    }

    fun <T> maybeTransformer() = MaybeTransformer<T, T> { upstream ->
        val uuid = UUIDUtils.createUUID()
        upstream
            .doOnSubscribe {
                inProgress.add(uuid)
                onChange()
            }
            .doFinally {
                inProgress.remove(uuid)
                onChange()
            }
    }

    fun <T: Any> observableTransformer(waitOnlyForFirstItem: Boolean): ObservableTransformer<T, T> = ObservableTransformer { upstream ->
        val uuid = UUIDUtils.createUUID()
        // Optionally stop counting as in progress as soon as the first item arrives
        if (waitOnlyForFirstItem) {
            // Removing on every item is harmless since removing an absent id does nothing;
            // doFinally removes it again in the same way.
            upstream.doOnNext {
                inProgress.remove(uuid)
                onChange()
            }
        } else {
            upstream
        }
            .doOnSubscribe {
                inProgress.add(uuid)
                onChange()
            }
            .doFinally {
                inProgress.remove(uuid)
                onChange()
            }
    }

    private fun onChange() {
        isInProgress = inProgress.isNotEmpty()
    }

}
