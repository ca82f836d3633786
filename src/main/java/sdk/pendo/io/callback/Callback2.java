package sdk.pendo.io.callback;

/**
 * Marker interface shared by the callback types in this package.
 */
public interface Callback2 {}
