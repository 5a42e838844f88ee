// Compile stand-in for an opaque SDK internal (a shaded copy of Tink under a renamed package; Tink is not on
// the build path): the registry protobuf parses run with.
package internal;

public final class ExtensionRegistry {
    public static final ExtensionRegistry DEFAULT = new ExtensionRegistry();
    public static final ExtensionRegistry EMPTY = new ExtensionRegistry();
}
