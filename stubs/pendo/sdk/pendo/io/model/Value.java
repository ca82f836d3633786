/*
 * Stand-in for sdk.pendo.io.model.Value (Pendo's Android SDK, not served by Maven Central): only the type,
 * which the decompiled sdk/pendo/io/callback interfaces in the tree name.
 */
package sdk.pendo.io.model;

public interface Value {
}
