// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk: error handler marker); only what
// cast.framework.CallbackAdapter uses.
package ads;

public interface ErrorHandler {
}
