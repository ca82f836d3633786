/*
 * Records a voice message into a new cache file and reports progress as a stream of statuses
 * delivered on the main thread. On subscription it creates a recorder, starts it and emits a
 * Recording status about once a second. A call to stop(), or reaching the tenant's maximum voice
 * length, fires the shared stop subject, which stops the recorder and emits Finished with the file
 * URI and duration. The stream completes right after Finished, and a short vibration marks both
 * subscription and completion.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import android.net.Uri
import ch.beekeeper.features.chat.ui.chat.usecases.AudioRecorderUseCase.RecordingStatus
import ch.beekeeper.features.chat.ui.chat.usecases.AudioRecorderUseCase.RecordingStatus.Finished
import ch.beekeeper.features.chat.ui.chat.usecases.AudioRecorderUseCase.RecordingStatus.Recording
import ch.beekeeper.sdk.core.domains.config.models.maxVoiceRecordingLength
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.CacheFileManager
import ch.beekeeper.sdk.core.utils.Clock
import ch.beekeeper.sdk.core.utils.UUIDUtils
import ch.beekeeper.sdk.core.utils.extensions.observableWithDestroyer
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.file.FileUtils
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.ui.utils.VibrationUtils
import ch.beekeeper.sdk.ui.utils.audio.AudioRecorderFactory
import ch.beekeeper.sdk.ui.viewmodels.usecases.UseCase
import io.reactivex.Observable
import io.reactivex.functions.Predicate
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

class AudioRecorderUseCase @Inject constructor(
    private val audioRecorderFactory: AudioRecorderFactory,
    private val cacheFileManager: CacheFileManager,
    private val fileUtils: FileUtils,
    private val vibrationUtils: VibrationUtils,
    private val schedulerProvider: SchedulerProvider,
    private val preferences: UserPreferences,
    private val clock: Clock,
) : UseCase<Observable<RecordingStatus>>() {

    /**
     * Shared by all subscriptions of this instance; as a PublishSubject it only reaches current
     * subscribers, so a stop sent before a recording has subscribed is lost.
     */
    private val stopSignal: PublishSubject<Unit> = PublishSubject.create()

    override fun buildUseCase(): Observable<RecordingStatus> {
        return observableWithDestroyer<RecordingStatus> { emitter, destroyer ->
            val file = cacheFileManager.createCacheFile("voice_${UUIDUtils.createUUID()}$VOICE_RECORDING_FORMAT")
            val audioRecorder = audioRecorderFactory.create()
            // Set at subscription so durations are defined early, then reset when start()
            // completes so reported durations leave out recorder start-up time.
            var recordingStartTimestamp = clock.elapsedRealtime()

            fun recordingDuration(): Duration =
                (clock.elapsedRealtime() - recordingStartTimestamp).milliseconds

            // A zero-length status goes out before the recorder is prepared, so observers can show
            // the recording state immediately.
            emitter.onNext(Recording(0.milliseconds))
            audioRecorder.prepare(file)
            audioRecorder.start()
                .doOnComplete { recordingStartTimestamp = clock.elapsedRealtime() }
                .andThen(Observable.interval(1, TimeUnit.SECONDS, schedulerProvider.computation())
                    .map { Recording(recordingDuration()) }
                )
                .doOnNext {
                    // Checked on every tick: with a 60 s tenant limit, the tick near 60 s finds
                    // the duration at or above the limit and calls stop(), the same path as a user
                    // stop.
                    val duration = recordingDuration()
                    val recordingExceedsMaxLength = duration >= preferences.getTenantConfig().maxVoiceRecordingLength
                    if (recordingExceedsMaxLength) {
                        stop()
                    }
                }
                .doOnDispose { audioRecorder.stop().subscribe() }
                .subscribe({ emitter.onNext(it) }, { emitter.onError(it) })
                .ownedBy(destroyer)

            // Only the first stop signal is used; once the recorder has stopped, Finished carries
            // the file and the duration measured at that moment.
            stopSignal.firstOrError()
                .flatMapCompletable { audioRecorder.stop() }
                .subscribe(
                    {
                        emitter.onNext(
                            Finished(
                                file = fileUtils.fromFile(file),
                                duration = recordingDuration(),
                            )
                        )
                    },
                    { emitter.onError(it) },
                )
                .ownedBy(destroyer)
        }
            .distinctUntilChanged()
            .observeOn(schedulerProvider.mainThread())
            .takeUntil(Predicate { it is Finished })
            .doOnSubscribe { vibrate() }
            .doOnComplete { vibrate() }
    }

    /**
     * Takes effect only while a recording stream is subscribed, since the subject keeps no earlier
     * signals.
     */
    fun stop() = stopSignal.onNext(Unit)

    private fun vibrate() {
        // Uses HAPTIC_FEEDBACK_DURATION, a 50 ms pulse, at both the start and the end of a
        // recording.
        vibrationUtils.vibrateOnce(HAPTIC_FEEDBACK_DURATION)
    }

    /**
     * Every status carries the elapsed duration, and Finished also carries the URI of the recorded
     * file.
     */
    interface RecordingStatus {
        val duration: Duration

        data class Recording(override val duration: Duration) : RecordingStatus
        data class Finished(override val duration: Duration, val file: Uri) : RecordingStatus
    }

    companion object {
        /**
         * Appended after a random UUID, giving cache file names of the form voice_<uuid>.opus.
         */
        private const val VOICE_RECORDING_FORMAT = ".opus"

        private val HAPTIC_FEEDBACK_DURATION = 50.milliseconds
    }
}
