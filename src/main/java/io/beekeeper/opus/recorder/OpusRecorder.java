/*
 * Contract for writing PCM sample batches to an encoder, then releasing it.
 */
package io.beekeeper.opus.recorder;

public interface OpusRecorder {
    void writeAudioData(final short[] pcmData, final int dataSize);
    void release();
}
