package sdk.pendo.io.holder;

/**
 * Holds the single shared {@link Delegate} instance.
 */
final class InstanceHolder {

    public static final InstanceHolder INSTANCE = new InstanceHolder();

    /**
     * Created once when the class initializes, so every caller of getDelegate shares this
     * instance.
     */
    private static final Delegate delegate = new Delegate();

    /**
     * Private so INSTANCE stays the only InstanceHolder.
     */
    private InstanceHolder() {}

    public final Delegate getDelegate() {
        return delegate;
    }
}
