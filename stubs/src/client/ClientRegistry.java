// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk: client singletons; the ad service is
// not rebuilt, its flags read false); only what cast.framework.CallbackAdapter uses.
package client;

public final class ClientRegistry {
    public static final ClientRegistry instance = new ClientRegistry();
    public final FlagReader flags = new FlagReader();

    public static final class FlagReader {
        public Object get(ads.FlagKey flag) {
            return Boolean.FALSE;
        }
    }
}
