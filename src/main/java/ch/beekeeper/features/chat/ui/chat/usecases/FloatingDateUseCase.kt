package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.ui.chat.models.MessageListItem
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.ui.utils.localization.FormattedTimestampLocalizable
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.viewmodels.usecases.UseCase
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The date shown over the list while it scrolls: the day of the oldest visible message. It
 * appears when scrolling starts and is cleared (hidden) a moment after scrolling stops.
 */
class FloatingDateUseCase @Inject constructor(
    private val schedulerProvider: SchedulerProvider,
) : UseCase<Observable<Localizable>>() {

    private val isScrolling = BehaviorSubject.createDefault(false)
    private val oldestVisibleDate = BehaviorSubject.create<Date>()

    override fun buildUseCase(): Observable<Localizable> {
        return Observable.combineLatest(isScrolling, oldestVisibleDate) { scrolling, date -> scrolling to date }
            .switchMap { (scrolling, date) ->
                if (scrolling) {
                    Observable.just<Localizable>(FormattedTimestampLocalizable(date))
                } else {
                    Observable.just(Localizable.EMPTY)
                        .delay(HIDE_DELAY_MILLISECONDS, TimeUnit.MILLISECONDS, schedulerProvider.computation())
                }
            }
            .distinctUntilChanged()
            .observeOn(schedulerProvider.mainThread())
    }

    fun onScrollingStateChanged(isScrolling: Boolean) {
        this.isScrolling.onNext(isScrolling)
    }

    fun setOldestVisibleMessage(message: MessageListItem.WithTime) {
        oldestVisibleDate.onNext(message.created)
    }

    companion object {
        private const val HIDE_DELAY_MILLISECONDS = 1500L
    }
}
