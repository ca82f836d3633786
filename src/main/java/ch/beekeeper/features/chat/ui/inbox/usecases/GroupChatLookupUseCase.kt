/*
 * Resolves group chats by id into one stream. requestGroupChats adds ids to an accumulated set,
 * fetches ids not seen before, and resubscribes the repository observer for the whole set. Each
 * result is pushed through a PublishSubject and cached by id for getGroupChat. State changes and
 * observer results run on a single-thread worker.
 */
package ch.beekeeper.features.chat.ui.inbox.usecases

import ch.beekeeper.features.chat.data.models.GroupChat
import ch.beekeeper.features.chat.data.repositories.GroupChatRepository
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.destroyer.destroyableLazy
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.subscribeWithExceptionLogging
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.ui.viewmodels.usecases.UseCase
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class GroupChatLookupUseCase @Inject constructor(
    private val groupChatRepository: GroupChatRepository,
    private val schedulerProvider: SchedulerProvider
) : UseCase<Observable<List<GroupChat>>>() {

    private val destroyer = Destroyer()
    /**
     * Created lazily and bound to destroyer, so destroyer.destroy() releases the worker.
     */
    private val scheduler: Scheduler by destroyableLazy(destroyer) { schedulerProvider.createSingleThreadWorker(destroyer) }
    private val subject: PublishSubject<List<GroupChat>> = PublishSubject.create()
    /**
     * This set only grows through requestGroupChats, and reset() empties it.
     */
    private var observedGroupChatIds: Set<String> = emptySet()

    private var loadedGroupChats: Map<String, GroupChat> = emptyMap()

    private var observeChatsDisposable: Disposable? = null

    override fun buildUseCase(): Observable<List<GroupChat>> =
        subject
            .doFinally { destroy() }

    fun requestGroupChats(groupChatIds: Collection<String>): Completable {
        return Completable.fromAction {
            // The snapshot is taken before the union below so that the when can tell whether any
            // new id arrived.
            val lastObservedChatIds = observedGroupChatIds
            val notObservedGroupChatIds = (groupChatIds - lastObservedChatIds).toSet()

            if (notObservedGroupChatIds.isNotEmpty()) {
                groupChatRepository.fetchAndStoreGroupChatsIfNeeded(notObservedGroupChatIds)
                    .subscribeWithExceptionLogging()
                    .ownedBy(destroyer)
            }

            // For example, with observed {a,b} and a request for {b,c}, a fetch runs for {c}. The
            // set becomes {a,b,c}, which differs from the snapshot, so the observer is refreshed.
            observedGroupChatIds = observedGroupChatIds + groupChatIds

            when {
                observedGroupChatIds != lastObservedChatIds -> {
                    refreshGroupChatsObserver()
                }
                // This branch is reached only when nothing changed and the set is empty. Then an
                // empty request on a fresh or reset state still emits an empty list.
                observedGroupChatIds.isEmpty() -> {
                    subject.onNext(emptyList())
                }
            }
        }.subscribeOn(scheduler)
    }

    /**
     * mergeWith subscribes to the invoke() stream first, so the PublishSubject has a subscriber
     * before the request can make it emit.
     */
    operator fun invoke(groupChatIds: Collection<String>): Observable<List<GroupChat>> =
        invoke()
            .mergeWith(requestGroupChats(groupChatIds))

    private fun refreshGroupChatsObserver() {
        // The previous observer is disposed so that only one repository subscription, covering the
        // current id set, feeds the subject.
        observeChatsDisposable?.dispose()
        observeChatsDisposable = groupChatRepository.getObservableGroupChats(observedGroupChatIds)
            .observeOn(scheduler)
            .subscribe { groupChats ->
                loadedGroupChats = groupChats.associateBy { it.id }
                subject.onNext(groupChats)
            }
    }

    fun getGroupChat(id: String): GroupChat? = loadedGroupChats[id]

    /**
     * loadedGroupChats and the subject are left untouched, so getGroupChat still answers from the
     * last result.
     */
    fun reset() {
        observeChatsDisposable?.dispose()
        observeChatsDisposable = null
        observedGroupChatIds = emptySet()
    }

    private fun destroy() {
        reset()

        // Disposes fetches owned by the destroyer and releases the lazy worker scheduler.
        destroyer.destroy()
    }

}
