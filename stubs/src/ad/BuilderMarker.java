// Compile stand-in for an opaque SDK internal (shrunk protobuf: marker argument of generated builder
// constructors); only what app.async builders uses.
package ad;

public final class BuilderMarker {
}
