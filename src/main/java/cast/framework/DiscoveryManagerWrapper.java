package cast.framework;

import logging.CastLogger;

/**
 * Holds a DiscoveryManager reference next to a shared logger tagged DiscoveryManager. It does
 * nothing beyond storing them.
 */
public final class DiscoveryManagerWrapper {
    public static final CastLogger LOGGER = new CastLogger("DiscoveryManager", null);
    public final DiscoveryManager discoveryManager;

    public DiscoveryManagerWrapper(DiscoveryManager discoveryManager) {
        this.discoveryManager = discoveryManager;
    }

}
