package external.sdk.pendo.io.glide.util;

import com.bumptech.glide.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

/**
 * Pooled wrapper around an InputStream that remembers the last IOException thrown while reading or skipping.
 */
public final class ExceptionCatchingInputStream extends InputStream {
    /**
     * Pool of released wrappers. Every access locks the queue itself, because wrappers may be
     * acquired and released from different threads.
     */
    private static final Queue<ExceptionCatchingInputStream> pool = Util.createQueue(0);
    private InputStream stream;
    private IOException exception;

    ExceptionCatchingInputStream() {
    }

    /**
     * Reuses a pooled wrapper when one is free and allocates otherwise. The caller should hand it
     * back through release() when finished.
     */
    public static ExceptionCatchingInputStream obtain(InputStream stream) {
        ExceptionCatchingInputStream result;
        synchronized (pool) {
            result = pool.poll();
        }
        if (result == null) {
            result = new ExceptionCatchingInputStream();
        }
        result.setStream(stream);
        return result;
    }

    /**
     * Null unless a read or skip has failed since this wrapper was last acquired.
     */
    public IOException getException() {
        return exception;
    }

    @Override
    public int available() throws IOException {
        return stream.available();
    }

    void setStream(InputStream stream) {
        this.stream = stream;
    }

    @Override
    public void close() throws IOException {
        stream.close();
    }

    // Clears this wrapper and returns it to the pool.
    public void release() {
        // Clearing both fields keeps a pooled wrapper from holding the old stream or error. The
        // stream is not closed here, and stream calls fail with NullPointerException until the
        // wrapper is reacquired.
        exception = null;
        stream = null;
        synchronized (pool) {
            pool.offer(this);
        }
    }

    @Override
    public void mark(int readLimit) {
        stream.mark(readLimit);
    }

    @Override
    public boolean markSupported() {
        return stream.markSupported();
    }

    @Override
    public int read() throws IOException {
        try {
            return stream.read();
        } catch (IOException e) {
            // Kept before rethrowing so callers that swallow the exception can still query getException().
            exception = e;
            throw e;
        }
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        try {
            return stream.read(buffer);
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        try {
            return stream.read(buffer, byteOffset, byteCount);
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }

    @Override
    public synchronized void reset() throws IOException {
        stream.reset();
    }

    @Override
    public long skip(long byteCount) throws IOException {
        try {
            return stream.skip(byteCount);
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }
}
