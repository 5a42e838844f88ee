// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk: flag keys); only what
// cast.framework.CallbackAdapter uses.
package ads;

public final class Flags {
    public static final FlagKey rejectWithException = new FlagKey();
}
