package app.async;

/**
 * The running cast support, once started: its discovery callback is given to every route chooser.
 */
public final class CastRuntime {
    public static CastRuntime instance;
    public final DiscoveryCallback discoveryCallback;

    public CastRuntime(DiscoveryCallback discoveryCallback) {
        this.discoveryCallback = discoveryCallback;
    }
}
