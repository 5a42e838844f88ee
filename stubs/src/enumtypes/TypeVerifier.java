// Compile stand-in for an opaque SDK internal (play-services-cast, shrunk protobuf: enum verifier of a generated
// message whose schema the copy blanked); only what app.async.Message3 uses.
package enumtypes;

public final class TypeVerifier {
    public static final Object INSTANCE = new Object();
}
