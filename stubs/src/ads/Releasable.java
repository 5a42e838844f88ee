// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk: releasable resource); only what
// cast.framework.CallbackAdapter uses.
package ads;

public interface Releasable {
    void release();
}
