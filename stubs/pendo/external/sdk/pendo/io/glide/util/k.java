/*
 * Stand-in for external.sdk.pendo.io.glide.util.k (Glide utilities bundled, renamed, in Pendo's Android
 * SDK; not served by Maven Central): only a(int), the queue factory that the decompiled
 * external/sdk/pendo/io/glide/util/d in the tree uses for its pool.
 */
package external.sdk.pendo.io.glide.util;

import java.util.ArrayDeque;
import java.util.Queue;

public final class k {

    private k() {
    }

    public static <T> Queue<T> a(int size) {
        return new ArrayDeque<>(size);
    }
}
