// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk: binder converter); only what
// app.ads.internal.AdsServiceAdapter uses.
package client;

public interface BinderConverter {
    Object convert(Object binder);
}
