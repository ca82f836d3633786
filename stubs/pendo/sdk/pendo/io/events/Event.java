/*
 * Stand-in for sdk.pendo.io.events.Event (Pendo's Android SDK, not served by Maven Central): only the
 * type, which the decompiled sdk/pendo/io/callback/EventCallback in the tree names.
 */
package sdk.pendo.io.events;

public interface Event {
}
