/*
 * Keeps a growing set of user ids and streams their simple profiles through one shared subject.
 * requestProfiles adds ids, fetches new ones and re-subscribes a repository observer on a single
 * worker thread. Each emission refreshes the id-keyed cache behind getProfile, and ending the
 * built stream tears the observer and owned work down.
 */
package ch.beekeeper.sdk.ui.domains.profiles.usecases

import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel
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

class SimpleProfileLookupUseCase @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val schedulerProvider: SchedulerProvider,
) : UseCase<Observable<List<SimpleProfileRealmModel>>>() {
    private var observeProfileDisposable: Disposable? = null
    private val destroyer = Destroyer()
    private val subject = PublishSubject.create<List<SimpleProfileRealmModel>>()

    private var loadedProfiles: Map<String, SimpleProfileRealmModel> = emptyMap()

    private var observedUserIds: Set<String> = emptySet()

    /**
     * Created lazily and bound to destroyer; request handling and observer emissions both run on
     * this one thread.
     */
    private val scheduler: Scheduler by destroyableLazy(destroyer) {
        schedulerProvider.createSingleThreadWorker(destroyer)
    }

    override fun buildUseCase(): Observable<List<SimpleProfileRealmModel>> {
        // When the stream ends or is disposed, the observer, pending fetches and the worker are
        // all released.
        return subject.doFinally {
            observeProfileDisposable?.dispose()
            destroyer.destroy()
        }
    }

    fun requestProfiles(userIds: Collection<String>): Completable {
        return Completable.fromAction {
            // Only unobserved ids are fetched: with {a,b} observed, a request for [b,c] fetches
            // {c}.
            val newUserIds = userIds - observedUserIds
            if (newUserIds.isNotEmpty()) {
                profileRepository.fetchAndStoreSimpleProfilesIfNeeded(newUserIds.toSet(), true)
                    .subscribeWithExceptionLogging()
                    .ownedBy(destroyer)
            }

            val previousObservedUserIds = observedUserIds
            observedUserIds = observedUserIds + userIds
            // Re-subscribing only when the set grew avoids redundant observers, and an empty first
            // request still emits an empty list.
            if (observedUserIds != previousObservedUserIds) {
                refreshProfilesObserver()
            } else if (observedUserIds.isEmpty()) {
                subject.onNext(emptyList())
            }
        }.subscribeOn(scheduler)
    }

    private fun refreshProfilesObserver() {
        observeProfileDisposable?.dispose()
        observeProfileDisposable = profileRepository.getObservableSimpleProfiles(observedUserIds)
            .observeOn(scheduler)
            .subscribe { profiles ->
                loadedProfiles = profiles.associateByTo(LinkedHashMap()) { it.userId }
                subject.onNext(profiles)
            }
    }

    fun getProfile(userId: String): SimpleProfileRealmModel? {
        return loadedProfiles[userId]
    }

    operator fun invoke(userIds: Collection<String>): Observable<List<SimpleProfileRealmModel>> {
        // The request runs once the returned Observable is subscribed, alongside the profile
        // stream.
        return invoke().mergeWith(requestProfiles(userIds))
    }
}
