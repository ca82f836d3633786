/*
 * Stand-in for sdk.pendo.io.holder.Delegate (Pendo's Android SDK, not served by Maven Central): the
 * object the decompiled sdk/pendo/io/holder/InstanceHolder in the tree creates and hands out.
 */
package sdk.pendo.io.holder;

public class Delegate {
}
