// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk: failure callback); only what
// cast.framework.CallbackAdapter uses.
package ads;

public interface FailureCallback {
    void onFailure();
}
