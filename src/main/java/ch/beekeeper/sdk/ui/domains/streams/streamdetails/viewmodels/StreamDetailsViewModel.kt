/*
 * Drives the stream details screen once initialize receives a stream id. It observes the stored
 * stream and the shared loading indicator and turns each emission into a partial state for the
 * reducer. When the update-if-needed use case emits, it fetches the stream from the network. It
 * also handles clicks on the notifications button and the cover image. Fetches and subscription
 * changes share one LoadingIndicator, so the loading flag covers both. Every subscription is owned
 * by destroyer.
 */
package ch.beekeeper.sdk.ui.domains.streams.streamdetails.viewmodels

import android.app.Application

import ch.beekeeper.sdk.core.domains.streams.StreamRepository
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.toObservableWithValue
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.ImagesActivity
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.usecases.ChangeStreamSubscriptionUseCase
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.usecases.UpdateStreamIfNeededUseCase
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.viewstate.PartialStreamDetailsViewState
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.viewstate.StreamDetailsViewState
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.viewstate.StreamDetailsViewStateReducer
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.integer
import ch.beekeeper.sdk.ui.viewmodels.BaseActivityViewModel

import javax.inject.Inject

internal class StreamDetailsViewModel @Inject constructor(
    application: Application,
    private val streamRepository: StreamRepository,
    private val changeStreamSubscriptionUseCase: ChangeStreamSubscriptionUseCase,
    private val updateStreamIfNeededUseCase: UpdateStreamIfNeededUseCase
) : BaseActivityViewModel<StreamDetailsViewState, PartialStreamDetailsViewState>(application) {

    override val viewStateReducer get() = StreamDetailsViewStateReducer

    /**
     * Starts with no stream and loading off, and later partial states replace these two parts.
     */
    override fun initNewViewState() = StreamDetailsViewState(
        stream = PartialStreamDetailsViewState.Stream(stream = null),
        loading = PartialStreamDetailsViewState.Loading(loading = false)
    )

    private val loadingIndicator = LoadingIndicator()
    /**
     * Lazy, so streamId is read on first access, which in initialize comes after the id is
     * assigned.
     */
    private val stream by lazy { streamRepository.getObservableStream(streamId).toObservableWithValue() }

    /**
     * Zero means not initialized, and the checks in initialize rely on that.
     */
    private var streamId: Int = 0

    fun initialize(streamId: Int) {
        // Repeating the same id does nothing, so observers are never registered twice.
        // initialize(0) on a fresh instance also returns here, because the field starts at 0.
        if (streamId == this@StreamDetailsViewModel.streamId) return
        if (this@StreamDetailsViewModel.streamId != 0) throw IllegalStateException("Already initialized")
        this@StreamDetailsViewModel.streamId = streamId

        initDataObserver()
        updateStreamIfNeeded()
    }

    private fun initDataObserver() {
        stream.subscribe(::onStreamChanged)
            .ownedBy(destroyer)

        loadingIndicator.onChanged.subscribe { isLoading ->
            updatePartialViewState(
                PartialStreamDetailsViewState.Loading(isLoading)
            )
        }.ownedBy(destroyer)
    }

    private fun updateStreamIfNeeded() {
        // Each emission triggers updateStream, and the emitted value is not inspected here.
        updateStreamIfNeededUseCase(UpdateStreamIfNeededUseCase.Params(streamId))
            .subscribe { updateStream() }
            .ownedBy(destroyer)
    }

    private fun updateStream() {
        // The success callback is empty, so new data reaches the view state only through the
        // stream observer.
        streamRepository.fetchStream(streamId)
            .bindLoadingIndicator(loadingIndicator)
            .subscribe({}, {
                handleError(it, R.string.error_failed_to_load_stream)
            })
            .ownedBy(destroyer)
    }

    private fun onStreamChanged(streamRealmModel: StreamRealmModel) {
        updatePartialViewState(
            PartialStreamDetailsViewState.Stream(
                stream = streamRealmModel.toStream()
            )
        )
    }

    fun onNotificationsButtonClicked() {
        // Clicks are ignored while no stream value is available.
        val stream = stream.value ?: return
        // Requests the opposite of the stored flag. If the use case returns null because a change
        // is already running, the ?. chain skips binding and subscribing.
        changeStreamSubscriptionUseCase(ChangeStreamSubscriptionUseCase.Params(streamId, !stream.isSubscribed))
            ?.bindLoadingIndicator(loadingIndicator)
            ?.subscribe({}, {
                handleError(it, R.string.error_failed_to_change_stream_notification_settings)
            })
            ?.ownedBy(destroyer)
    }

    fun onStreamImageClicked() {
        val stream = stream.value ?: return
        // Without a cover image there is nothing to open, so no intent is sent.
        val coverImage = stream.coverImage ?: return
        sendIntent(
            ImagesActivity.IntentBuilder()
                .image(coverImage, context.integer(R.integer.stream_compress_size_in_pixels))
                .title(stream.name)
                .subtitle(stream.description)
                .build(context)
        )
    }
}
