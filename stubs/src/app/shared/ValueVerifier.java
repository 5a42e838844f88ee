// Compile stand-in for an opaque SDK internal (play-services-cast, shrunk protobuf: enum verifier of a generated
// message whose schema the copy blanked); only what app.async.ConfigMessage2 uses.
package app.shared;

public final class ValueVerifier {
    public static final Object INSTANCE = new Object();
}
