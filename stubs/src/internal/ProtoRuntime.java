// Compile stand-in for an opaque SDK internal (a shaded copy of Tink under a renamed package; Tink is not on
// the build path): the protobuf runtime instance.
package internal;

public final class ProtoRuntime {
    public static final ProtoRuntime DEFAULT = new ProtoRuntime();
}
