/*
 * Static JNI bindings to a native Opus repacketizer held by a long handle: create it, pass it to
 * the operations, then destroy it.
 */
package io.beekeeper.opus.codec;

public class OpusRepacketizer {
    static {
        // Runs on first class use; a load failure leaves every native method here unusable.
        System.loadLibrary("opus");
    }

    /* === Allocation === */
    public static native int nativeGetSize();
    public static native long nativeCreate();
    public static native void nativeDestroy(long repacketizer);

    /* === Operations === */
    public static native long nativeInit(long repacketizer);
    public static native int nativeGetNbFrames(long repacketizer);
    public static  native int nativeCat(long repacketizer, byte[] packet, long len);
    public static native int nativeOut(long repacketizer, byte[] destBuffer, long maxLen);
    public static native long nativeOutRange(long reapcketizer, int begin, int end,
                                             byte[] destBuffer, long maxLen);
}
