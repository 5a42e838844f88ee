// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk: flag key); only what
// cast.framework.CallbackAdapter uses.
package ads;

public final class FlagKey {
}
