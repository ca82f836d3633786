package external.sdk.pendo.io.glide.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

/**
 * Pooled wrapper around an InputStream that remembers the last IOException thrown while reading or skipping.
 */
public final class d extends InputStream {
    /**
     * Pool of released wrappers. Every access locks the queue itself, because wrappers may be
     * acquired and released from different threads.
     */
    private static final Queue<d> a = k.a(0);
    private InputStream b;
    private IOException c;

    d() {
    }

    /**
     * Reuses a pooled wrapper when one is free and allocates otherwise. The caller should hand it
     * back through d() when finished.
     */
    public static d a(InputStream stream) {
        d result;
        synchronized (a) {
            result = a.poll();
        }
        if (result == null) {
            result = new d();
        }
        result.b(stream);
        return result;
    }

    /**
     * Null unless a read or skip has failed since this wrapper was last acquired.
     */
    public IOException a() {
        return c;
    }

    @Override
    public int available() throws IOException {
        return b.available();
    }

    void b(InputStream stream) {
        this.b = stream;
    }

    @Override
    public void close() throws IOException {
        b.close();
    }

    // Clears this wrapper and returns it to the pool.
    public void d() {
        // Clearing both fields keeps a pooled wrapper from holding the old stream or error. The
        // stream is not closed here, and stream calls fail with NullPointerException until the
        // wrapper is reacquired.
        c = null;
        b = null;
        synchronized (a) {
            a.offer(this);
        }
    }

    @Override
    public void mark(int readLimit) {
        b.mark(readLimit);
    }

    @Override
    public boolean markSupported() {
        return b.markSupported();
    }

    @Override
    public int read() throws IOException {
        try {
            return b.read();
        } catch (IOException e) {
            // Kept before rethrowing so callers that swallow the exception can still query a().
            c = e;
            throw e;
        }
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        try {
            return b.read(buffer);
        } catch (IOException e) {
            c = e;
            throw e;
        }
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        try {
            return b.read(buffer, byteOffset, byteCount);
        } catch (IOException e) {
            c = e;
            throw e;
        }
    }

    @Override
    public synchronized void reset() throws IOException {
        b.reset();
    }

    @Override
    public long skip(long byteCount) throws IOException {
        try {
            return b.skip(byteCount);
        } catch (IOException e) {
            c = e;
            throw e;
        }
    }
}
