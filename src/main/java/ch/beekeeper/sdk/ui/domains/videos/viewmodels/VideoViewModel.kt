/*
 * Drives a video screen. It tries a list of URLs one at a time, asks the screen through events to
 * load each one, and moves on to the next when the player reports an error. The loading flag and
 * the error dialog go into the view state through the reducer. With a file id, the stored position
 * is read after each load to seek there, and progress is written back. Without an id, nothing is
 * stored.
 */
package ch.beekeeper.sdk.ui.domains.videos.viewmodels

import android.app.Application
import android.net.Uri
import ch.beekeeper.sdk.core.network.ConnectivityService
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dialogs.configs.AlertDialogConfig
import ch.beekeeper.sdk.ui.domains.videos.events.VideoEvent
import ch.beekeeper.sdk.ui.domains.videos.usecases.RestoreVideoPositionUseCase
import ch.beekeeper.sdk.ui.domains.videos.usecases.StoreVideoPositionUseCase
import ch.beekeeper.sdk.ui.domains.videos.viewstate.PartialVideoViewState
import ch.beekeeper.sdk.ui.domains.videos.viewstate.VideoViewState
import ch.beekeeper.sdk.ui.domains.videos.viewstate.VideoViewStateReducer
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import ch.beekeeper.sdk.ui.viewmodels.BaseActivityViewModel
import ch.beekeeper.sdk.ui.viewmodels.WithDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import kotlin.time.Duration

/**
 * Plays the first of the video's urls that works (the others are fallbacks) and resumes a stored
 * file at the position it was left at.
 */
internal class VideoViewModel @Inject constructor(
    application: Application,
    private val network: ConnectivityService,
    private val restoreVideoPositionUseCase: RestoreVideoPositionUseCase,
    private val storeVideoPositionUseCase: StoreVideoPositionUseCase
) : BaseActivityViewModel<VideoViewState, PartialVideoViewState>(application), WithDialog {

    override val viewStateReducer = VideoViewStateReducer

    override fun initNewViewState() = VideoViewState(
        loading = PartialVideoViewState.Loading(true),
        dialog = PartialVideoViewState.Dialog(null)
    )

    private var urls: List<Uri> = emptyList()
    private var currentUrlIndex = 0
    private var fileId: Int? = null
    /**
     * Makes initialize run only once, so later calls keep the URLs, index and file id of the first
     * call.
     */
    private var initialized = false

    fun initialize(urls: List<Uri>, fileId: Int?) {
        if (initialized) return
        initialized = true
        this.urls = urls
        this.fileId = fileId
        loadCurrentUrl()
    }

    private fun loadCurrentUrl() {
        // An empty list, or an index past the end, goes straight to the error dialog.
        val url = urls.getOrNull(currentUrlIndex) ?: return showError()
        updatePartialViewState(PartialVideoViewState.Loading(true))
        emitEvent(VideoEvent.LoadVideo(url))
        // Runs for each URL that is tried, so a fallback URL also resumes at the stored position.
        restorePosition()
    }

    private fun restorePosition() {
        val fileId = fileId ?: return
        // Only a positive stored position seeks. Zero, as written when a video finished, leaves
        // playback at the start.
        restoreVideoPositionUseCase(fileId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { position -> if (position > Duration.ZERO) emitEvent(VideoEvent.SeekTo(position)) },
                { /* Nothing stored yet: the video starts from the beginning. */ }
            )
            .ownedBy(destroyer)
    }

    fun onVideoBuffering() {
        updatePartialViewState(PartialVideoViewState.Loading(true))
    }

    fun onVideoReady() {
        updatePartialViewState(PartialVideoViewState.Loading(false))
    }

    /**
     * A video watched to its end starts from the beginning next time.
     */
    fun onVideoFinishedPlaying() {
        updatePartialViewState(PartialVideoViewState.Loading(false))
        storePosition(Duration.ZERO)
    }

    fun onPlayerPositionChanged(position: Duration) {
        // Zero is skipped here, so a report at the start of playback does not overwrite a saved
        // position. Only onVideoFinishedPlaying writes zero.
        if (position > Duration.ZERO) storePosition(position)
    }

    /**
     * Tries the next url; when none is left the error is shown.
     */
    fun onPlayerError(error: Throwable) {
        logException(error)
        // Advanced before the check. For example, with 2 URLs a first error moves to index 1 and
        // loads it, and a second error makes the index 2, equal to the size, so the error is
        // shown.
        currentUrlIndex++
        if (currentUrlIndex < urls.size) {
            loadCurrentUrl()
        } else {
            showError()
        }
    }

    private fun showError() {
        // The message depends on connectivity at the time of the error: offline shows the
        // no-connection text, and online shows the generic load failure.
        val message = if (network.isConnected) R.string.error_failed_to_load else R.string.error_no_connection
        // Loading and dialog are updated in one call, so the spinner stops along with the dialog
        // appearing.
        updatePartialViewState(
            PartialVideoViewState.Loading(false),
            PartialVideoViewState.Dialog(
                AlertDialogConfig(
                    message = StringResLocalizable(message),
                    positiveButtonLabel = StringResLocalizable(R.string.btn_ok)
                )
            )
        )
    }

    private fun storePosition(position: Duration) {
        val fileId = fileId ?: return
        // Errors are only logged and have no effect on playback.
        storeVideoPositionUseCase(StoreVideoPositionUseCase.Params(fileId, position))
            .subscribe({}, { logException(it) })
            .ownedBy(destroyer)
    }

    override fun onDialogEvent(event: WithDialog.DialogEvent) {
        closeAfterError()
    }

    override fun onDialogCancelled() {
        closeAfterError()
    }

    /**
     * Clears the dialog from the state and then hides the window, both when the user presses a
     * button and when they cancel.
     */
    private fun closeAfterError() {
        updatePartialViewState(PartialVideoViewState.Dialog(null))
        hideWindow()
    }
}
