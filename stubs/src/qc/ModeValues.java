// Compile stand-in for an opaque SDK internal (play-services-cast, shrunk protobuf: enum verifier of a generated
// message whose schema the copy blanked); only what app.async.SessionConfig uses.
package qc;

public final class ModeValues {
    public static final Object VERIFIER = new Object();
}
