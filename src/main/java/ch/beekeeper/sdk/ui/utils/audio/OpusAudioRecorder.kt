/*
 * Records mono 16-bit microphone audio and feeds it to a native Opus encoder that writes to a
 * file. prepare must run before start, because the recording thread uses the lateinit encoder.
 * start spawns a thread that reads fixed frames until it is interrupted. stop interrupts and joins
 * that thread, whose finally block releases both the recorder and the encoder.
 */
package ch.beekeeper.sdk.ui.utils.audio

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import io.beekeeper.opus.recorder.NativeOpusRecorder
import io.beekeeper.opus.recorder.OpusRecorder
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.io.File

class OpusAudioRecorder {

    private var audioRecordingThread: Thread? = null
    private lateinit var opusRecorder: OpusRecorder

    fun prepare(recordedFile: File) {
        // 2049 is the Opus "audio" application mode
        opusRecorder = NativeOpusRecorder(recordedFile, SAMPLE_RATE, 1, 2049, BIT_RATE)
    }

    fun start(): Completable {
        // Completes as soon as the thread has started, not when recording ends, and it runs on the
        // io scheduler.
        return Completable.fromAction {
            audioRecordingThread = Thread {
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_DEFAULT)

                val bufferSize = AudioRecord.getMinBufferSize(
                    SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_DEFAULT,
                    AudioFormat.ENCODING_PCM_16BIT
                )

                val recorder = AudioRecord(
                    MediaRecorder.AudioSource.MIC,
                    SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_DEFAULT,
                    AudioFormat.ENCODING_PCM_16BIT,
                    bufferSize
                )
                recorder.startRecording()
                val buf = ShortArray(BUFFER_SIZE)

                try {
                    while (!Thread.interrupted()) {
                        var toRead = buf.size
                        var noOffset = 0
                        // read can return fewer samples than asked, so this loops until the frame
                        // is full, advancing the offset. A negative result is an error code and
                        // ends recording through the finally block.
                        while (toRead > 0) {
                            val read = recorder.read(buf, noOffset, toRead)
                            if (read < 0)
                                throw RuntimeException("recorder.read() returned error " + read)
                            toRead -= read
                            noOffset += read
                        }
                        opusRecorder.writeAudioData(buf, buf.size)
                    }
                } finally {
                    recorder.stop()
                    recorder.release()
                    opusRecorder.release()
                }
            }.also { it.start() }
        }.subscribeOn(Schedulers.io())
    }

    fun stop(): Completable {
        return Completable.fromAction {
            audioRecordingThread?.let {
                if (it.isAlive) {
                    it.interrupt()
                    // Joining means the recorder and encoder have been released before the
                    // returned Completable completes.
                    it.join()
                }
            }
        }.subscribeOn(Schedulers.io())
    }

    companion object {
        private const val SAMPLE_RATE = 48_000
        /**
         * At 48 kHz mono, 240 samples make one 5 ms frame for each encoder write.
         */
        private const val BUFFER_SIZE = 240
        private const val BIT_RATE = 20_000
    }
}
