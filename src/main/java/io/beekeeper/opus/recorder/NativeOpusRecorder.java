/*
 * Records PCM audio to an Opus file through JNI: the constructor opens the native encoder on the
 * file, writeAudioData feeds samples, and release ends the native side. Each init and write status
 * goes through OpusError, so a negative code becomes an unchecked exception.
 */
package io.beekeeper.opus.recorder;

import android.util.Log;

import io.beekeeper.opus.OpusError;

import java.io.File;

public class NativeOpusRecorder implements OpusRecorder {
    // Handle used by the native code.
    private long address;

    static {
        System.loadLibrary("opusenc");
    }

    public NativeOpusRecorder(final File file,
                              final int sampleRate,
                              final int channelConfig,
                              final int opusApplication,
                              final int bitRate) {
        // A failed init throws from the constructor, so the caller never receives the recorder
        // object.
        OpusError.throwIfError(
                init(file.getAbsolutePath(),
                        sampleRate,
                        channelConfig,
                        opusApplication,
                        bitRate),
                "Could not initialize native opus recorder"
        );
    }

    @Override
    public void writeAudioData(final short[] pcmData, final int dataSize) {
        OpusError.throwIfError(
                writeDataToRecorder(pcmData, dataSize),
                "Could not write pcm data to encoder."
        );
    }

    @Override
    public void release() {
        Log.d(NativeOpusRecorder.class.getName(), "Releasing native recorder/encoder");
        native_release();
    }

    private native int init(final String outFile,
                            final int sampleRate,
                            final int channels,
                            final int opusApplication,
                            final int bitRate);
    private native int writeDataToRecorder(final short[] pcmData, final int dataSize);
    private native int native_release();
}
