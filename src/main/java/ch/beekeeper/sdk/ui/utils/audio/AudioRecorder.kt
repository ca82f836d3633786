/*
 * Records a voice message into a new .opus cache file through OpusAudioRecorder and times it with
 * a one-second ticker. startRecording() creates and prepares the file, starts the ticker and
 * returns the recorder's start Completable. stopRecording() freezes the elapsed time and stops
 * both the ticker and the recorder. Each tick emits an AudioRecordingTickEvent on an untyped
 * subject, or, once the elapsed time passes maxRecordingLength, stops the recording and emits
 * AudioRecordingTimeExceededEvent.
 */
package ch.beekeeper.sdk.ui.utils.audio

import android.content.Context
import android.net.Uri
import ch.beekeeper.sdk.core.utils.CacheFileManager
import ch.beekeeper.sdk.core.utils.FileUtils
import ch.beekeeper.sdk.core.utils.UUIDUtils
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.ui.utils.audio.events.AudioRecordingTickEvent
import ch.beekeeper.sdk.ui.utils.audio.events.AudioRecordingTimeExceededEvent
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.time.Duration

internal class AudioRecorder(
    private val context: Context,
    private val maxRecordingLength: Duration,
) : Destroyable {

    private val voiceMessageRecorder = OpusAudioRecorder()
    private var currentRecordingFile: File? = null
    private val eventsSubject = PublishSubject.create<Any>()
    private var tickerDisposable: Disposable? = null

    //STATE
    private var recordingStartTime: Long = 0
    private var recordingCurrentTime: Long = 0

    fun getEvents(): Observable<Any> = eventsSubject

    /**
     * Milliseconds between the ticker's start and the last tick or stop; it is 0 before any
     * recording.
     */
    fun getTotalDuration(): Long {
        return recordingCurrentTime - recordingStartTime
    }

    fun startRecording(): Completable {
        initializeRecorder()
        startTicker()
        return voiceMessageRecorder.start()
    }

    fun stopRecording(): Completable {
        recordingCurrentTime = System.currentTimeMillis()
        stopTicker()
        return voiceMessageRecorder.stop()
    }

    /**
     * Valid only after startRecording() has created a file; before that, the !! on
     * currentRecordingFile throws.
     */
    fun getCurrentFileUri(): Uri {
        return FileUtils.fromFile(context, currentRecordingFile!!)
    }

    private fun initializeRecorder() {
        currentRecordingFile =
            CacheFileManager.createCacheFile(context, "voice_" + UUIDUtils.createUUID() + VOICE_RECORDING_FORMAT)
        voiceMessageRecorder.prepare(currentRecordingFile!!)
    }

    private fun startTicker() {
        if (tickerDisposable == null) {
            //fill recording start time
            recordingStartTime = System.currentTimeMillis()
            recordingCurrentTime = System.currentTimeMillis()
            //notify on recording start
            eventsSubject.onNext(AudioRecordingTickEvent())

            //start ticker
            tickerDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribe {
                    //update recording time
                    recordingCurrentTime = System.currentTimeMillis()
                    // The limit must be strictly exceeded: with a 60 s limit, a tick at exactly
                    // 60000 ms still counts as a normal tick.
                    if (isMaximumRecordingTimeExceeded()) {
                        // The stop Completable is subscribed here because no caller receives it;
                        // stopping also disposes this ticker.
                        stopRecording().subscribe()
                        eventsSubject.onNext(AudioRecordingTimeExceededEvent())
                    } else {
                        eventsSubject.onNext(AudioRecordingTickEvent())
                    }
                }
        }
    }

    private fun isMaximumRecordingTimeExceeded(): Boolean {
        return getTotalDuration() > maxRecordingLength.inWholeMilliseconds
    }

    private fun stopTicker() {
        tickerDisposable?.dispose()
        tickerDisposable = null
    }

    fun deleteRecordingFile() {
        currentRecordingFile?.delete()
    }

    /**
     * Stops the ticker and the recorder but leaves the recording file in place;
     * deleteRecordingFile() removes it.
     */
    override fun destroy() {
        stopTicker()
        voiceMessageRecorder.stop().subscribe()
    }

    companion object {
        private const val VOICE_RECORDING_FORMAT = ".opus"
    }

}
